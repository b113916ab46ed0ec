/*
 * Holds one sub-category's id and name for Gson and passes the pair between components as a
 * Parcelable, writing and reading the two Strings in one fixed order.
 */
package com.beltalix.shop.businesslogic.category.subcategories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one sub-category of a CategoryInfo; its keys are capitalised like CategoryInfo's.
 */
public class SubCategory implements Parcelable {

    /**
     * SerializedName matches the key exactly, case included, so JSON that sends category_id in
     * lower case would leave this field null.
     */
    @SerializedName("Category_Id")
    @Expose
    private String categoryId;
    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<SubCategory> CREATOR = new Creator<SubCategory>() {

        @SuppressWarnings({
                "unchecked"
        })
        public SubCategory createFromParcel(Parcel in) {
            // If the id and name reads were swapped, nothing would fail at run time; the name
            // would simply land in categoryId.
            SubCategory instance = new SubCategory();
            instance.categoryId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public SubCategory[] newArray(int size) {
            return (new SubCategory[size]);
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

    /**
     * flags is ignored; null values are written with a null tag and come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(name);
    }

    public int describeContents() {
        return 0;
    }

}
