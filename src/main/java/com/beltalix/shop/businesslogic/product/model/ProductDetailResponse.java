/*
 * Wraps a single product detail that Gson reads from the JSON field "Product" and passes it
 * between Android components as a Parcelable. writeToParcel writes it with one writeValue call,
 * and the CREATOR reads it back with the matching readValue.
 */
package com.beltalix.shop.businesslogic.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailResponse implements Parcelable {

    @SerializedName("Product")
    @Expose
    private ProductDetail ProductDetail;
    public final static Parcelable.Creator<ProductDetailResponse> CREATOR = new Creator<ProductDetailResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public ProductDetailResponse createFromParcel(Parcel in) {
            ProductDetailResponse instance = new ProductDetailResponse();
            // readValue must mirror the writeValue in writeToParcel. The result is cast to
            // ProductDetail, and the class loader lets the parcel recreate it.
            instance.ProductDetail = ((ProductDetail) in.readValue((ProductDetail.class.getClassLoader())));
            return instance;
        }

        public ProductDetailResponse[] newArray(int size) {
            return (new ProductDetailResponse[size]);
        }
    };

    public ProductDetail getProductDetail() {
        return ProductDetail;
    }

    public void setProductDetail(ProductDetail ProductDetail) {
        this.ProductDetail = ProductDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue stores a type tag with the value, so a null field is written and read back as
        // null.
        parcel.writeValue(ProductDetail);
    }
}
