/*
 * Carries a page payload of a code name and a list of HomeSection objects, which Gson fills from
 * the PageCodeName and Sections keys. The payload can be passed between components as a
 * Parcelable. writeToParcel and the creator share one fixed order, the name first and then the
 * list.
 */
package com.beltalix.shop.businesslogic.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeResponse  implements Parcelable {

    @SerializedName("PageCodeName")
    @Expose
    private String PageCodeName;
    @SerializedName("Sections")
    @Expose
    private List<HomeSection> homeSections = new ArrayList<>();

    public String getPageCodeName() {
        return PageCodeName;
    }

    public void setPageCodeName(String PageCodeName) {
        this.PageCodeName = PageCodeName;
    }

    public List<HomeSection> getHomeSections() {
        return homeSections;
    }

    public void setHomeSections(List<HomeSection> homeSections) {
        this.homeSections = homeSections;
    }


    public static final Creator<HomeResponse> CREATOR = new Creator<HomeResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public HomeResponse createFromParcel(Parcel in) {
            HomeResponse instance = new HomeResponse();
            instance.PageCodeName = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends into the list built by the field initializer. A null list written
            // by writeList appends nothing, so it comes back as an empty list.
            in.readList(instance.homeSections, (HomeSection.class.getClassLoader()));
            return instance;
        }

        @Override
        public HomeResponse[] newArray(int size) {
            return (new HomeResponse[size]);
        }

    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(PageCodeName);
        dest.writeList(homeSections);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
