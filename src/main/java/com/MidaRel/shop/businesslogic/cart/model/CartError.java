/*
 * Holds the single stock string that Gson fills from the "stock" key, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes that one value and the CREATOR reads it
 * back.
 */
package com.MidaRel.shop.businesslogic.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartError implements Parcelable {

    public final static Parcelable.Creator<CartError> CREATOR = new Creator<CartError>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public CartError createFromParcel(Parcel in) {
            // Reads exactly one value, matching the single writeValue in writeToParcel. A null
            // stock round-trips as null because writeValue and readValue both encode null.
            CartError instance = new CartError();
            instance.stock = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public CartError[] newArray(int size) {
            return (new CartError[size]);
        }

    };
    @SerializedName("stock")
    @Expose
    private String stock;

    /**
     * @return The stock
     */
    public String getStock() {
        return stock;
    }

    /**
     * @param stock The stock
     */
    public void setStock(String stock) {
        this.stock = stock;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(stock);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
