/*
 * Carries a page code name and a list of information Section objects, which Gson decodes from the
 * PageCodeName and Sections keys. The payload is passed between components as a Parcelable, with
 * the name parcelled before the list.
 */
package com.beltalix.shop.businesslogic.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContactUsResponse  implements Parcelable {

    @SerializedName("PageCodeName")
    @Expose
    private String PageCodeName;
    @SerializedName("Sections")
    @Expose
    private List<Section> Sections = new ArrayList<>();

    public String getPageCodeName() {
        return PageCodeName;
    }

    public void setPageCodeName(String PageCodeName) {
        this.PageCodeName = PageCodeName;
    }

    public List<Section> getSections() {
        return Sections;
    }

    public void setSections(List<Section> Sections) {
        this.Sections = Sections;
    }


    public static final Creator<ContactUsResponse> CREATOR = new Creator<ContactUsResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public ContactUsResponse createFromParcel(Parcel in) {
            ContactUsResponse instance = new ContactUsResponse();
            instance.PageCodeName = ((String) in.readValue((String.class.getClassLoader())));
            // A list that was null when written appends nothing here and leaves the initial empty
            // list. After a round trip the result is therefore an empty list, not null.
            in.readList(instance.Sections, (Section.class.getClassLoader()));
            return instance;
        }

        @Override
        public ContactUsResponse[] newArray(int size) {
            return (new ContactUsResponse[size]);
        }

    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(PageCodeName);
        dest.writeList(Sections);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
