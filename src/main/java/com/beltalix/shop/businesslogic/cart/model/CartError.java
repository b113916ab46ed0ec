/*
 * Represents the error object of a cart response, holding only a stock message read by Gson from
 * the JSON key "stock". It is parcelable through a writeToParcel and createFromParcel pair that
 * moves that one string.
 */
package com.beltalix.shop.businesslogic.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartError implements Parcelable{

    /**
     * Null when the JSON has no "stock" key.
     */
    @SerializedName("stock")
    @Expose
    private String stock;
    public final static Parcelable.Creator<CartError> CREATOR = new Creator<CartError>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CartError createFromParcel(Parcel in) {
            CartError instance = new CartError();
            // A null stock written by writeValue is read back as null, so absence survives the
            // round trip.
            instance.stock = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CartError[] newArray(int size) {
            return (new CartError[size]);
        }

    }
            ;

    /**
     * @return The stock
     */
    public String getStock() {
        return stock;
    }

    /**
     * @param stock
     *            The stock
     */
    public void setStock(String stock) {
        this.stock = stock;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Must match the single readValue in createFromParcel.
        dest.writeValue(stock);
    }

    public int describeContents() {
        return 0;
    }

}
