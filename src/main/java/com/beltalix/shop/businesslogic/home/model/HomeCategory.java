/*
 * Carries one home page category tile, with its id, name and thumbnail, as Gson reads them. It
 * passes the tile between components as a Parcelable by writing and reading the three Strings in
 * one fixed order.
 */
package com.beltalix.shop.businesslogic.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one category tile in a home page section.
 */
public class HomeCategory implements Parcelable {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The picture is read from the thumb key, not the image key that MainCategory uses, so the two
     * models cannot read each other's JSON for this value.
     */
    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<HomeCategory> CREATOR = new Creator<HomeCategory>() {

        @SuppressWarnings({
                "unchecked"
        })
        public HomeCategory createFromParcel(Parcel in) {
            // All three fields are Strings, so a reordered read would swap values without any
            // error, for example putting the thumbnail text into name.
            HomeCategory instance = new HomeCategory();
            instance.categoryId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.thumb = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public HomeCategory[] newArray(int size) {
            return (new HomeCategory[size]);
        }

    };

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * flags is ignored; a null thumb is written and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(name);
        dest.writeValue(thumb);
    }

    public int describeContents() {
        return 0;
    }

}
