/*
 * Carries the list of wishlist products that Gson reads from the JSON "products" array, and makes
 * it parcelable. writeToParcel flattens the list with writeList. CREATOR.createFromParcel refills
 * the list of a freshly constructed instance in the same order.
 */
package com.MidaRel.shop.businesslogic.wishlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import com.beltalix.shop.businesslogic.wishlist.model.WishListProduct;

public class WishListResponse implements Parcelable {

    @SerializedName("products")
    @Expose
    private ArrayList<WishListProduct> wishListProducts = new ArrayList<WishListProduct>();
    public final static Parcelable.Creator<WishListResponse> CREATOR = new Creator<WishListResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public WishListResponse createFromParcel(Parcel in) {
            WishListResponse instance = new WishListResponse();
            // readList appends into the list it is given rather than returning a new one. That is
            // why the field is initialised and not assigned here.
            in.readList(instance.wishListProducts, (WishListProduct.class.getClassLoader()));
            return instance;
        }

        public WishListResponse[] newArray(int size) {
            return (new WishListResponse[size]);
        }

    }
            ;


    /**
     * @return The wishListProducts
     */
    public ArrayList<WishListProduct> getWishListProducts() {
        return wishListProducts;
    }

    /**
     * @param wishListProducts The products
     */
    public void setWishListProducts(ArrayList<WishListProduct> wishListProducts) {
        this.wishListProducts = wishListProducts;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Written elements come back in the same order; a list of 3 products reads back as 3
        // entries.
        dest.writeList(wishListProducts);
    }

    public int describeContents() {
        return 0;
    }

}
