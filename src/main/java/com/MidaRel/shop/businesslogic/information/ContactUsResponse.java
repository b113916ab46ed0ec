/*
 * Gson fills PageCodeName and a list of Section entries from the "PageCodeName" and "Sections"
 * keys. Parcel carries both in a fixed order: the string first, then the list. Gson can build the
 * object through the public no-arg constructor, which runs the field initializers, so an absent
 * "Sections" key leaves an empty list rather than null.
 */
package com.MidaRel.shop.businesslogic.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContactUsResponse implements Parcelable
{

  @SerializedName("PageCodeName")
  @Expose
  private String PageCodeName;
  @SerializedName("Sections")
  @Expose
  private List<Section> Sections = new ArrayList<Section>();

  /**
   * @return The PageCodeName
   */
  public String getPageCodeName()
  {
    return PageCodeName;
  }

  /**
   * @param PageCodeName The PageCodeName
   */
  public void setPageCodeName (String PageCodeName)
  {
    this.PageCodeName = PageCodeName;
  }

  /**
   * @return The Sections
   */
  public List<Section> getSections()
  {
    // Returns the stored list itself, not a copy, so any change a caller makes shows up in this
    // response.
    return Sections;
  }

  /**
   * @param Sections The Sections
   */
  public void setSections (List<Section> Sections)
  {
    this.Sections = Sections;
  }

  @Override
  public int describeContents () {
    return 0;
  }

  @Override
  public void writeToParcel (Parcel dest, int flags) {
    dest.writeValue(PageCodeName);
    dest.writeList(Sections);
  }

  public ContactUsResponse () {
  }

  private ContactUsResponse (Parcel in) {
    PageCodeName = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    // readList appends into the list made by the field initializer. A null list written by
    // writeList comes back as this empty list.
    in.readList(Sections, Section.class.getClassLoader());
  }

  public static final Creator<ContactUsResponse> CREATOR = new Creator<ContactUsResponse>() {
    @Override
    public ContactUsResponse createFromParcel (Parcel source) {
      return new ContactUsResponse(source);
    }

    @Override
    public ContactUsResponse[] newArray (int size) {
      return new ContactUsResponse[ size ];
    }
  };
}
