/*
 * Wraps the single CategoryInfo object found under the JSON key "CategoryInfo" and makes it
 * parcelable by writing it as one tagged value. Because CategoryInfo is itself Parcelable, that
 * value is flattened through CategoryInfo's own writeToParcel and restored through its CREATOR.
 */
package com.beltalix.shop.businesslogic.category.subcategories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryInfoResponse implements Parcelable {

    /**
     * Null if the response has no "CategoryInfo" key; the null is kept across parcelling.
     */
    @SerializedName("CategoryInfo")
    @Expose
    private CategoryInfo CategoryInfo;
    public final static Parcelable.Creator<CategoryInfoResponse> CREATOR = new Creator<CategoryInfoResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CategoryInfoResponse createFromParcel(Parcel in) {
            CategoryInfoResponse instance = new CategoryInfoResponse();
            // CategoryInfo's class loader is passed so readValue can find that class's CREATOR
            // when rebuilding the nested object.
            instance.CategoryInfo = ((CategoryInfo) in.readValue((CategoryInfo.class.getClassLoader())));
            return instance;
        }

        public CategoryInfoResponse[] newArray(int size) {
            return (new CategoryInfoResponse[size]);
        }

    }
            ;

    /**
     * @return The CategoryInfo
     */
    public CategoryInfo getCategoryInfo() {
        return CategoryInfo;
    }

    /**
     * @param CategoryInfo The CategoryInfo
     */
    public void setCategoryInfo(CategoryInfo CategoryInfo) {
        this.CategoryInfo = CategoryInfo;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the object's class name before its fields, which is what lets
        // readValue above rebuild it.
        dest.writeValue(CategoryInfo);
    }

    public int describeContents() {
        return 0;
    }

}
