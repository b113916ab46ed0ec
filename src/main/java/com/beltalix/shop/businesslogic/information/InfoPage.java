/*
 * Holds the about-us page's title and description as Gson reads them and passes both between
 * components as a Parcelable, writing and reading the two Strings in one fixed order.
 */
package com.beltalix.shop.businesslogic.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the about-us page; description is HTML.
 */
public class InfoPage implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as raw text; nothing here strips or renders the markup, so that is left to whatever
     * displays it.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<InfoPage> CREATOR = new Creator<InfoPage>() {

        @SuppressWarnings({
                "unchecked"
        })
        public InfoPage createFromParcel(Parcel in) {
            // Reading description before title would not fail, since both are Strings; the page
            // would then show its body as its title.
            InfoPage instance = new InfoPage();
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.description = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public InfoPage[] newArray(int size) {
            return (new InfoPage[size]);
        }

    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(description);
    }

    public int describeContents() {
        return 0;
    }

}
