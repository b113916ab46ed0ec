/*
 * Wraps the one CategoryInfo object that Gson reads from the "CategoryInfo" key, and passes it
 * through a Parcel as a single nested Parcelable value.
 */
package com.MidaRel.shop.businesslogic.category.subcategories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryInfoResponse implements Parcelable {

    public final static Parcelable.Creator<CategoryInfoResponse> CREATOR = new Creator<CategoryInfoResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public CategoryInfoResponse createFromParcel(Parcel in) {
            CategoryInfoResponse instance = new CategoryInfoResponse();
            // readValue rebuilds the nested object through CategoryInfo's CREATOR, because
            // writeValue records its class. A null CategoryInfo is written and read back as null.
            instance.CategoryInfo = ((CategoryInfo) in.readValue((CategoryInfo.class.getClassLoader())));
            return instance;
        }

        @Override
        public CategoryInfoResponse[] newArray(int size) {
            return (new CategoryInfoResponse[size]);
        }

    };

    @SerializedName("CategoryInfo")
    @Expose
    private CategoryInfo CategoryInfo;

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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(CategoryInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
