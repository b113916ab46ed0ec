/*
 * Holds the wish list products that Gson reads from the JSON field "products" and makes them
 * Parcelable. An instance initializer gives every new object an empty list before the CREATOR or
 * any caller uses it. The list goes through the parcel as one writeList/readList pair.
 */
package com.beltalix.shop.businesslogic.wishlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WishListResponse implements Parcelable {

    @SerializedName("products")
    @Expose
    private ArrayList<WishListProduct> wishListProducts;
    public final static Parcelable.Creator<WishListResponse> CREATOR = new Creator<WishListResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public WishListResponse createFromParcel(Parcel in) {
            WishListResponse instance = new WishListResponse();
            // This works only because the instance initializer has already set wishListProducts to
            // an empty list by the time new WishListResponse() returns. readList then adds the
            // parcelled items into that list.
            in.readList(instance.wishListProducts, (WishListProduct.class.getClassLoader()));
            return instance;
        }

        public WishListResponse[] newArray(int size) {
            return (new WishListResponse[size]);
        }

    };

    public ArrayList<WishListProduct> getWishListProducts() {
        return wishListProducts;
    }

    public void setWishListProducts(ArrayList<WishListProduct> wishListProducts) {
        this.wishListProducts = wishListProducts;
    }

    {
        // Runs as part of every construction, before the constructor body, so the field is never
        // null on a freshly created object.
        wishListProducts = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(wishListProducts);
    }
}
