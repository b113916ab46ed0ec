/*
 * Holds one InfoPage that Gson decodes from the "InfoPage" key, and lets it pass between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * field the same way.
 */
package com.MidaRel.shop.businesslogic.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beltalix.shop.businesslogic.information.InfoPage;

public class AboutUsResponse implements Parcelable
{

  @SerializedName("InfoPage")
  @Expose
  private InfoPage InfoPage;

  /**
   * @return The InfoPage
   */
  public InfoPage getInfoPage()
  {
    return InfoPage;
  }

  /**
   * @param InfoPage The InfoPage
   */
  public void setInfoPage (InfoPage InfoPage)
  {
    this.InfoPage = InfoPage;
  }

  @Override
  public int describeContents () {
    return 0;
  }

  @Override
  public void writeToParcel (Parcel dest, int flags) {
    // writeValue writes a type tag before the value, so a null page survives the trip. A non-null
    // page must be a type Parcel can marshal, such as a Parcelable, or writing fails.
    dest.writeValue(InfoPage);
  }

  public AboutUsResponse () {
  }

  private AboutUsResponse (Parcel in) {
    InfoPage = (InfoPage) in.readValue(InfoPage.class.getClassLoader());
  }

  public static final Creator<AboutUsResponse> CREATOR = new Creator<AboutUsResponse>() {
    @Override
    public AboutUsResponse createFromParcel (Parcel source) {
      return new AboutUsResponse(source);
    }

    @Override
    public AboutUsResponse[] newArray (int size) {
      return new AboutUsResponse[ size ];
    }
  };
}
