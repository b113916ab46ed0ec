/*
 * Holds one image URL that Gson reads from the "url" key, and carries it between Android
 * components as a Parcelable. writeToParcel and CREATOR both move only the single url value, with
 * writeValue and readValue, so the two must change together.
 */
package com.beltalix.shop.businesslogic.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one extra image of a product.
 */
public class ProductImage implements Parcelable {

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<ProductImage> CREATOR = new Creator<ProductImage>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ProductImage createFromParcel(Parcel in) {
            ProductImage instance = new ProductImage();
            // readValue returns Object, so the cast is needed. A url that was null when written
            // comes back as null.
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public ProductImage[] newArray(int size) {
            return (new ProductImage[size]);
        }

    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(url);
    }

    public int describeContents() {
        return 0;
    }

}
