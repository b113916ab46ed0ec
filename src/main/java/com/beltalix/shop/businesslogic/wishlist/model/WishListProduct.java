/*
 * Holds one wish list product as Gson reads it: id, name, price, special price and thumbnail URL,
 * all as strings. It is Parcelable so it can pass between Android components. writeToParcel writes
 * the five fields with writeValue, and CREATOR reads them back in that same order.
 */
package com.beltalix.shop.businesslogic.wishlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one product in the customer's wish list. special is the text "false" when the
 * product has no special price.
 */
public class WishListProduct implements Parcelable {

    /**
     * Gson also accepts a JSON number for a String field and stores its text, so a numeric id
     * still parses.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("special")
    @Expose
    private String special;
    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<WishListProduct> CREATOR = new Creator<WishListProduct>() {

        @SuppressWarnings({
                "unchecked"
        })
        public WishListProduct createFromParcel(Parcel in) {
            WishListProduct instance = new WishListProduct();
            instance.productId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.price = ((String) in.readValue((String.class.getClassLoader())));
            instance.special = ((String) in.readValue((String.class.getClassLoader())));
            instance.thumb = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public WishListProduct[] newArray(int size) {
            return (new WishListProduct[size]);
        }

    };

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * CREATOR relies on this order: productId, name, price, special, thumb.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(special);
        dest.writeValue(thumb);
    }

    public int describeContents() {
        return 0;
    }

}
