/*
 * Wraps a categories screen reply: a page code string and a list of MainCategory entries, which
 * Gson maps from the "PageCodeName" and "Categories" keys. The list starts empty, so a reply
 * without that key still gives an empty list. writeToParcel and the CREATOR carry the same two
 * fields through a Parcel, string first and list second.
 */
package com.MidaRel.shop.businesslogic.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.beltalix.shop.businesslogic.category.model.MainCategory;

public class CategoriesScreenResponse implements Parcelable {

    public final static Parcelable.Creator<CategoriesScreenResponse> CREATOR = new Creator<CategoriesScreenResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public CategoriesScreenResponse createFromParcel(Parcel in) {
            // Reads the string before the list, mirroring writeToParcel. List entries are resolved
            // with MainCategory's class loader and appended to the empty list the new instance
            // already holds, so a parcel written with three categories yields a list of exactly
            // three.
            CategoriesScreenResponse instance = new CategoriesScreenResponse();
            instance.PageCodeName = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.Categories, (MainCategory.class.getClassLoader()));
            return instance;
        }

        @Override
        public CategoriesScreenResponse[] newArray(int size) {
            return (new CategoriesScreenResponse[size]);
        }

    };
    @SerializedName("PageCodeName")
    @Expose
    private String PageCodeName;
    @SerializedName("Categories")
    @Expose
    private List<MainCategory> Categories = new ArrayList<MainCategory>();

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these two writes fixes the read order in the CREATOR.
        dest.writeValue(PageCodeName);
        dest.writeList(Categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
