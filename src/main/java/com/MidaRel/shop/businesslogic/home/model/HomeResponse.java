/*
 * Top-level reply for the home screen: a page code string and a list of HomeSection objects, which
 * Gson maps from the "PageCodeName" and "Sections" keys. The sections field is named homeSections,
 * so only the annotation links it to the JSON. Writing to a Parcel and reading back both take the
 * string first and then the list, and each section is rebuilt through HomeSection's own CREATOR.
 */
package com.MidaRel.shop.businesslogic.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeResponse implements Parcelable {

    public final static Parcelable.Creator<HomeResponse> CREATOR = new Creator<HomeResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public HomeResponse createFromParcel(Parcel in) {
            HomeResponse instance = new HomeResponse();
            instance.PageCodeName = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends into the empty list from the field initializer, using HomeSection's
            // class loader to resolve each element.
            in.readList(instance.homeSections, (HomeSection.class.getClassLoader()));
            return instance;
        }

        public HomeResponse[] newArray(int size) {
            return (new HomeResponse[size]);
        }

    };
    @SerializedName("PageCodeName")
    @Expose
    private String PageCodeName;
    @SerializedName("Sections")
    @Expose
    private List<HomeSection> homeSections = new ArrayList<HomeSection>();

    /**
     * @return The PageCodeName
     */
    public String getPageCodeName() {
        return PageCodeName;
    }

    /**
     * @param PageCodeName The PageCodeName
     */
    public void setPageCodeName(String PageCodeName) {
        this.PageCodeName = PageCodeName;
    }

    /**
     * @return The homeSections
     */
    public List<HomeSection> getHomeSections() {
        return homeSections;
    }

    /**
     * @param homeSections The Sections
     */
    public void setHomeSections(List<HomeSection> homeSections) {
        this.homeSections = homeSections;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Must stay string-then-list to match createFromParcel.
        dest.writeValue(PageCodeName);
        dest.writeList(homeSections);
    }

    public int describeContents() {
        return 0;
    }

}
