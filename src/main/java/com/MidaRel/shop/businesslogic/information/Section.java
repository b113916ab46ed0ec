/*
 * Carries one contact-page section decoded by Gson: a code name, an inquiry title with four texts
 * and three links, two contact blocks of title, label, details and description, and four
 * social-media strings. Every field is a String keyed by the exact JSON name in its annotation,
 * and it stays null when that key is missing. writeToParcel and the private Parcel constructor
 * move all 21 values in one fixed order, so adding, removing or reordering a field means changing
 * both in step.
 */
package com.MidaRel.shop.businesslogic.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Section implements Parcelable
{

  @SerializedName("SectionCodeName")
  @Expose
  private String SectionCodeName;
  @SerializedName("inquirytitle")
  @Expose
  private String inquirytitle;
  /**
   * The four inquiry texts are independent strings, and none is required for another to be read.
   */
  @SerializedName("firstinquirytext")
  @Expose
  private String firstinquirytext;
  @SerializedName("secondinquirytext")
  @Expose
  private String secondinquirytext;
  @SerializedName("thirdinquirytext")
  @Expose
  private String thirdinquirytext;
  @SerializedName("fourthinquirytext")
  @Expose
  private String fourthinquirytext;
  /**
   * The first and second contact blocks share the same four-string shape, and the parcel writes
   * each block's four strings together.
   */
  @SerializedName("firstcontacttitle")
  @Expose
  private String firstcontacttitle;
  @SerializedName("firstcontactlabel")
  @Expose
  private String firstcontactlabel;
  @SerializedName("firstcontacdetails")
  @Expose
  private String firstcontacdetails;
  @SerializedName("firstcontacdescription")
  @Expose
  private String firstcontacdescription;
  @SerializedName("secondcontacttitle")
  @Expose
  private String secondcontacttitle;
  @SerializedName("secondcontactlabel")
  @Expose
  private String secondcontactlabel;
  @SerializedName("secondcontacdetails")
  @Expose
  private String secondcontacdetails;
  @SerializedName("secondcontacdescription")
  @Expose
  private String secondcontacdescription;
  @SerializedName("facebook")
  @Expose
  private String facebook;
  @SerializedName("twitter")
  @Expose
  private String twitter;
  @SerializedName("youtube")
  @Expose
  private String youtube;
  @SerializedName("instagram")
  @Expose
  private String instagram;

  /**
   * These three link fields are public and have no accessors, so other code reads and assigns them
   * directly. They are still parceled, last in the order.
   */
  @SerializedName("firstinquirylink")
  @Expose
  public String firstinquirylink;
  @SerializedName("secondinquirylink")
  @Expose
  public String secondinquirylink;
  @SerializedName("thirdinquirylink")
  @Expose
  public String thirdinquirylink;
  /**
   * @return The SectionCodeName
   */
  public String getSectionCodeName()
  {
    return SectionCodeName;
  }

  /**
   * @param SectionCodeName The SectionCodeName
   */
  public void setSectionCodeName (String SectionCodeName)
  {
    // Setters replace the stored reference and do nothing else: they do not trim, do not reject
    // null and do not affect the parcel order.
    this.SectionCodeName = SectionCodeName;
  }


  /**
   * Returns the inquiry title as Gson or the Parcel constructor set it, or null when the JSON
   * lacked the key.
   */
  public String getInquirytitle()
  {
    return inquirytitle;
  }

  /**
   * @param inquirytitle The inquirytitle
   */
  public void setInquirytitle (String inquirytitle)
  {
    this.inquirytitle = inquirytitle;
  }

  /**
   * @return The firstinquirytext
   */
  public String getFirstinquirytext()
  {
    return firstinquirytext;
  }

  /**
   * @param firstinquirytext The firstinquirytext
   */
  public void setFirstinquirytext (String firstinquirytext)
  {
    this.firstinquirytext = firstinquirytext;
  }

  /**
   * @return The secondinquirytext
   */
  public String getSecondinquirytext()
  {
    return secondinquirytext;
  }

  /**
   * @param secondinquirytext The secondinquirytext
   */
  public void setSecondinquirytext (String secondinquirytext)
  {
    this.secondinquirytext = secondinquirytext;
  }

  /**
   * @return The thirdinquirytext
   */
  public String getThirdinquirytext()
  {
    return thirdinquirytext;
  }

  /**
   * @param thirdinquirytext The thirdinquirytext
   */
  public void setThirdinquirytext (String thirdinquirytext)
  {
    this.thirdinquirytext = thirdinquirytext;
  }

  /**
   * @return The fourthinquirytext
   */
  public String getFourthinquirytext()
  {
    return fourthinquirytext;
  }

  /**
   * @param fourthinquirytext The fourthinquirytext
   */
  public void setFourthinquirytext (String fourthinquirytext)
  {
    this.fourthinquirytext = fourthinquirytext;
  }

  /**
   * @return The firstcontacttitle
   */
  public String getFirstcontacttitle()
  {
    // For any contact block the JSON omitted, these getters return null, not an empty string.
    return firstcontacttitle;
  }

  /**
   * @param firstcontacttitle The firstcontacttitle
   */
  public void setFirstcontacttitle (String firstcontacttitle)
  {
    this.firstcontacttitle = firstcontacttitle;
  }

  /**
   * @return The firstcontactlabel
   */
  public String getFirstcontactlabel()
  {
    return firstcontactlabel;
  }

  /**
   * @param firstcontactlabel The firstcontactlabel
   */
  public void setFirstcontactlabel (String firstcontactlabel)
  {
    this.firstcontactlabel = firstcontactlabel;
  }

  /**
   * @return The firstcontacdetails
   */
  public String getFirstcontacdetails()
  {
    return firstcontacdetails;
  }

  /**
   * @param firstcontacdetails The firstcontacdetails
   */
  public void setFirstcontacdetails (String firstcontacdetails)
  {
    this.firstcontacdetails = firstcontacdetails;
  }

  /**
   * @return The firstcontacdescription
   */
  public String getFirstcontacdescription()
  {
    return firstcontacdescription;
  }

  /**
   * @param firstcontacdescription The firstcontacdescription
   */
  public void setFirstcontacdescription (String firstcontacdescription)
  {
    this.firstcontacdescription = firstcontacdescription;
  }

  /**
   * @return The secondcontacttitle
   */
  public String getSecondcontacttitle()
  {
    return secondcontacttitle;
  }

  /**
   * @param secondcontacttitle The secondcontacttitle
   */
  public void setSecondcontacttitle (String secondcontacttitle)
  {
    this.secondcontacttitle = secondcontacttitle;
  }

  /**
   * @return The secondcontactlabel
   */
  public String getSecondcontactlabel()
  {
    return secondcontactlabel;
  }

  /**
   * @param secondcontactlabel The secondcontactlabel
   */
  public void setSecondcontactlabel (String secondcontactlabel)
  {
    this.secondcontactlabel = secondcontactlabel;
  }

  /**
   * @return The secondcontacdetails
   */
  public String getSecondcontacdetails()
  {
    return secondcontacdetails;
  }

  /**
   * @param secondcontacdetails The secondcontacdetails
   */
  public void setSecondcontacdetails (String secondcontacdetails)
  {
    this.secondcontacdetails = secondcontacdetails;
  }

  /**
   * @return The secondcontacdescription
   */
  public String getSecondcontacdescription()
  {
    return secondcontacdescription;
  }

  /**
   * @param secondcontacdescription The secondcontacdescription
   */
  public void setSecondcontacdescription (String secondcontacdescription)
  {
    this.secondcontacdescription = secondcontacdescription;
  }

  /**
   * @return The facebook
   */
  public String getFacebook()
  {
    // The social strings are returned exactly as received; nothing here checks their format.
    return facebook;
  }

  /**
   * @param facebook The facebook
   */
  public void setFacebook (String facebook)
  {
    this.facebook = facebook;
  }

  /**
   * @return The twitter
   */
  public String getTwitter()
  {
    return twitter;
  }

  /**
   * @param twitter The twitter
   */
  public void setTwitter (String twitter)
  {
    this.twitter = twitter;
  }

  /**
   * @return The youtube
   */
  public String getYoutube()
  {
    return youtube;
  }

  /**
   * @param youtube The youtube
   */
  public void setYoutube (String youtube)
  {
    this.youtube = youtube;
  }

  /**
   * @return The instagram
   */
  public String getInstagram()
  {
    return instagram;
  }

  /**
   * @param instagram The instagram
   */
  public void setInstagram (String instagram)
  {
    this.instagram = instagram;
  }

  @Override
  public int describeContents () {
    // Zero means no file descriptors are among the parceled values.
    return 0;
  }

  @Override
  public void writeToParcel (Parcel dest, int flags) {
    // Each writeValue writes a type tag before the string, so a null field is kept and read back
    // as null rather than as an empty string.
    dest.writeValue(SectionCodeName);
    dest.writeValue(inquirytitle);
    dest.writeValue(firstinquirytext);
    dest.writeValue(secondinquirytext);
    dest.writeValue(thirdinquirytext);
    dest.writeValue(fourthinquirytext);
    dest.writeValue(firstcontacttitle);
    dest.writeValue(firstcontactlabel);
    dest.writeValue(firstcontacdetails);
    dest.writeValue(firstcontacdescription);
    dest.writeValue(secondcontacttitle);
    dest.writeValue(secondcontactlabel);
    dest.writeValue(secondcontacdetails);
    dest.writeValue(secondcontacdescription);
    dest.writeValue(facebook);
    dest.writeValue(twitter);
    dest.writeValue(youtube);
    dest.writeValue(instagram);
    // The public link fields follow the social strings here and must follow them in the
    // constructor as well.
    dest.writeValue(firstinquirylink);
    dest.writeValue(secondinquirylink);
    dest.writeValue(thirdinquirylink);
  }

  /**
   * Gson uses this no-arg constructor to create the object before setting its fields. Callers can
   * also build a Section and fill it through the setters.
   */
  public Section () {
  }

  /**
   * Reads the 21 values in the exact order writeToParcel wrote them. Position alone identifies
   * each field, so a mismatch would put text in the wrong field, or fail the String cast if a
   * different type sits at that position.
   */
  private Section (Parcel in) {
    // The class loader does not matter for strings, because readValue decodes them directly from
    // their type tag.
    SectionCodeName = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    inquirytitle = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    firstinquirytext = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    secondinquirytext = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    thirdinquirytext = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    fourthinquirytext = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    firstcontacttitle = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    firstcontactlabel = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    firstcontacdetails = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    firstcontacdescription = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    secondcontacttitle = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    secondcontactlabel = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    secondcontacdetails = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    secondcontacdescription = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    facebook = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    twitter = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    youtube = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    instagram = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    // In this order the 19th value read is firstinquirylink, the 20th secondinquirylink and the
    // 21st thirdinquirylink, matching the last three writes.
    firstinquirylink = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    secondinquirylink= (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
    thirdinquirylink= (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
  }

  /**
   * Android looks up this static CREATOR field to rebuild a Section from a Parcel, including when
   * it is an element read back into a ContactUsResponse list.
   */
  public static final Creator<Section> CREATOR = new Creator<Section>() {
    @Override
    public Section createFromParcel (Parcel source) {
      return new Section(source);
    }

    @Override
    public Section[] newArray (int size) {
      // The returned array has the requested length, with every slot starting as null.
      return new Section[ size ];
    }
  };
}
