/*
 * Represents a categories screen response from Gson: a page code name string and a list of main
 * categories. It makes the response parcelable by writing the string and then the list.
 * CREATOR.createFromParcel reads them back in that order into a new instance.
 */
package com.beltalix.shop.businesslogic.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoriesScreenResponse implements Parcelable {

    /**
     * Gson fills this field from the JSON key "PageCodeName".
     */
    @SerializedName("PageCodeName")
    @Expose
    private String PageCodeName;
    /**
     * Initialised empty so the getter never returns null when the key is absent, and so
     * createFromParcel can append into it.
     */
    @SerializedName("Categories")
    @Expose
    private List<MainCategory> Categories = new ArrayList<MainCategory>();
    public final static Parcelable.Creator<CategoriesScreenResponse> CREATOR = new Creator<CategoriesScreenResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CategoriesScreenResponse createFromParcel(Parcel in) {
            CategoriesScreenResponse instance = new CategoriesScreenResponse();
            instance.PageCodeName = ((String) in.readValue((String.class.getClassLoader())));
            // Must come after the string read, matching writeToParcel, which writes PageCodeName
            // first.
            in.readList(instance.Categories, (MainCategory.class.getClassLoader()));
            return instance;
        }

        public CategoriesScreenResponse[] newArray(int size) {
            return (new CategoriesScreenResponse[size]);
        }

    }
            ;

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
     * @return The Categories
     */
    public List<MainCategory> getCategories() {
        return Categories;
    }

    /**
     * @param Categories The Categories
     */
    public void setCategories(List<MainCategory> Categories) {
        this.Categories = Categories;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null PageCodeName is written as a tagged null and restored as null.
        dest.writeValue(PageCodeName);
        dest.writeList(Categories);
    }

    public int describeContents() {
        return 0;
    }

}
