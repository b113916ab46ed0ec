/*
 * Holds the strings of one information section as decoded by Gson. These are a code name, an
 * inquiry title with four inquiry texts and three inquiry links, two contact blocks of title,
 * label, details and description, and four social network strings. Most fields are private behind
 * plain getters and setters, while the three inquiry link fields are public and have no accessors.
 * writeToParcel flattens all twenty-one strings in declaration order and the creator reads them
 * back in that same order, so a field added to one method must go in at the same position in the
 * other.
 */
package com.beltalix.shop.businesslogic.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Section  implements Parcelable {

    @SerializedName("SectionCodeName")
    @Expose
    private String SectionCodeName;

    /**
     * The inquiry title, the four inquiry texts and the three inquiry links are separate strings,
     * and nothing here checks that a text has a matching link.
     */
    @SerializedName("inquirytitle")
    @Expose
    private String inquirytitle;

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
     * The first contact block is title, label, details and description, mirrored by the second
     * block that starts at secondcontacttitle. In the parcel the two blocks form eight consecutive
     * values, the seventh to the fourteenth.
     */
    @SerializedName("firstcontacttitle")
    @Expose
    private String firstcontacttitle;

    @SerializedName("firstcontactlabel")
    @Expose
    private String firstcontactlabel;

    /**
     * Gson matches keys character for character, so firstcontacdetails and firstcontacdescription
     * must keep the spelling the payload uses. The accessor names repeat that spelling.
     */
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

    /**
     * Each social string stands alone. A key missing from the JSON leaves its field null, and
     * writeValue and readValue carry that null through the parcel.
     */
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
     * Unlike the fields above, these three are public with no accessors, so callers read and
     * assign them directly. They are still parcelled, as the last three values.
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

    public String getSectionCodeName() {
        return SectionCodeName;
    }

    public void setSectionCodeName(String SectionCodeName) {
        this.SectionCodeName = SectionCodeName;
    }

    public String getInquirytitle() {
        return inquirytitle;
    }

    public void setInquirytitle(String inquirytitle) {
        this.inquirytitle = inquirytitle;
    }

    public String getFirstinquirytext() {
        return firstinquirytext;
    }

    public void setFirstinquirytext(String firstinquirytext) {
        this.firstinquirytext = firstinquirytext;
    }

    public String getSecondinquirytext() {
        return secondinquirytext;
    }

    public void setSecondinquirytext(String secondinquirytext) {
        this.secondinquirytext = secondinquirytext;
    }

    public String getThirdinquirytext() {
        return thirdinquirytext;
    }

    public void setThirdinquirytext(String thirdinquirytext) {
        this.thirdinquirytext = thirdinquirytext;
    }

    public String getFourthinquirytext() {
        return fourthinquirytext;
    }

    public void setFourthinquirytext(String fourthinquirytext) {
        this.fourthinquirytext = fourthinquirytext;
    }


    public String getFirstcontacttitle() {
        return firstcontacttitle;
    }

    public void setFirstcontacttitle(String firstcontacttitle) {
        this.firstcontacttitle = firstcontacttitle;
    }

    public String getFirstcontactlabel() {
        return firstcontactlabel;
    }

    public void setFirstcontactlabel(String firstcontactlabel) {
        this.firstcontactlabel = firstcontactlabel;
    }

    public String getFirstcontacdetails() {
        return firstcontacdetails;
    }

    public void setFirstcontacdetails(String firstcontacdetails) {
        this.firstcontacdetails = firstcontacdetails;
    }

    public String getFirstcontacdescription() {
        return firstcontacdescription;
    }

    public void setFirstcontacdescription(String firstcontacdescription) {
        this.firstcontacdescription = firstcontacdescription;
    }


    public String getSecondcontacttitle() {
        return secondcontacttitle;
    }

    public void setSecondcontacttitle(String secondcontacttitle) {
        this.secondcontacttitle = secondcontacttitle;
    }

    public String getSecondcontactlabel() {
        return secondcontactlabel;
    }

    public void setSecondcontactlabel(String secondcontactlabel) {
        this.secondcontactlabel = secondcontactlabel;
    }

    public String getSecondcontacdetails() {
        return secondcontacdetails;
    }

    public void setSecondcontacdetails(String secondcontacdetails) {
        this.secondcontacdetails = secondcontacdetails;
    }

    public String getSecondcontacdescription() {
        return secondcontacdescription;
    }

    public void setSecondcontacdescription(String secondcontacdescription) {
        this.secondcontacdescription = secondcontacdescription;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }


    /**
     * Reads twenty-one values in the order writeToParcel wrote them: the code name, the inquiry
     * title and texts, the first and then the second contact block, the social strings, then the
     * inquiry links. The parcel stores no field names, so reading one value out of place would
     * shift every later string into its neighbour's field.
     */
    public static final Creator<Section> CREATOR = new Creator<Section>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public Section createFromParcel(Parcel in) {
            Section instance = new Section();
            // readValue with the String loader returns the written String or null, so the cast
            // matches every value that writeValue stored from a String field.
            instance.SectionCodeName = ((String) in.readValue((String.class.getClassLoader())));
            instance.inquirytitle= ((String) in.readValue((String.class.getClassLoader())));
            instance.firstinquirytext= ((String) in.readValue((String.class.getClassLoader())));
            instance.secondinquirytext= ((String) in.readValue((String.class.getClassLoader())));
            instance.thirdinquirytext= ((String) in.readValue((String.class.getClassLoader())));
            instance.fourthinquirytext= ((String) in.readValue((String.class.getClassLoader())));
            instance.firstcontacttitle= ((String) in.readValue((String.class.getClassLoader())));
            instance.firstcontactlabel= ((String) in.readValue((String.class.getClassLoader())));
            instance.firstcontacdetails= ((String) in.readValue((String.class.getClassLoader())));
            instance.firstcontacdescription= ((String) in.readValue((String.class.getClassLoader())));
            instance.secondcontacttitle= ((String) in.readValue((String.class.getClassLoader())));
            instance.secondcontactlabel= ((String) in.readValue((String.class.getClassLoader())));
            instance.secondcontacdetails= ((String) in.readValue((String.class.getClassLoader())));
            instance.secondcontacdescription= ((String) in.readValue((String.class.getClassLoader())));
            // The social strings start at the fifteenth value: one code name, one title and four
            // texts make six, and the two contact blocks add eight.
            instance.facebook= ((String) in.readValue((String.class.getClassLoader())));
            instance.twitter= ((String) in.readValue((String.class.getClassLoader())));
            instance.youtube= ((String) in.readValue((String.class.getClassLoader())));
            instance.instagram= ((String) in.readValue((String.class.getClassLoader())));
            // The inquiry links are values nineteen to twenty-one. They follow the social strings
            // rather than the inquiry texts, because the parcel keeps declaration order.
            instance.firstinquirylink= ((String) in.readValue((String.class.getClassLoader())));
            instance.secondinquirylink= ((String) in.readValue((String.class.getClassLoader())));
            instance.thirdinquirylink= ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public Section[] newArray(int size) {
            return (new Section[size]);
        }

    };


    /**
     * Writes each field through writeValue, which records a type tag before the value so nulls
     * come back as null. This order is the contract the creator depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeValue(firstinquirylink);
        dest.writeValue(secondinquirylink);
        dest.writeValue(thirdinquirylink);
    }

    /**
     * Returns 0 because none of the values written above is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
