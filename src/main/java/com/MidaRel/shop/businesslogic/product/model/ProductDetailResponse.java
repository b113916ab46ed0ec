/*
 * Holds the product-detail object that Gson reads from a JSON response and lets that wrapper be
 * passed between Android components in a Parcel. writeToParcel writes the single field as one
 * tagged value. CREATOR.createFromParcel reads it back the same way into a new instance built with
 * the default constructor.
 */
package com.MidaRel.shop.businesslogic.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beltalix.shop.businesslogic.product.model.ProductDetail;

public class ProductDetailResponse implements Parcelable {

    public final static Parcelable.Creator<ProductDetailResponse> CREATOR = new Creator<ProductDetailResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ProductDetailResponse createFromParcel(Parcel in) {
            ProductDetailResponse instance = new ProductDetailResponse();
            // readValue needs a class loader that can resolve the nested type, so the
            // product-detail class's own loader is passed.
            instance.ProductDetail = ((ProductDetail) in.readValue((ProductDetail.class.getClassLoader())));
            return instance;
        }

        public ProductDetailResponse[] newArray(int size) {
            return (new ProductDetailResponse[size]);
        }

    }
            ;
    @SerializedName("Product")
    @Expose
    private ProductDetail ProductDetail;

    public ProductDetail getProductDetail() {
        return ProductDetail;
    }

    public void setProductDetail(ProductDetail ProductDetail) {
        this.ProductDetail = ProductDetail;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with createFromParcel, which reads exactly one value.
        dest.writeValue(ProductDetail);
    }

    public int describeContents() {
        return 0;
    }

}
