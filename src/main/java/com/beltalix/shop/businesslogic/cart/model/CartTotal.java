/*
 * Holds one labelled amount from the cart's totals, a title and its display text, as Gson reads
 * them. It passes the pair between components as a Parcelable by writing and reading both Strings
 * in the same order.
 */
package com.beltalix.shop.businesslogic.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one cart total row, such as "Sub-Total" or "Total", with its amount as text.
 */
public class CartTotal implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("text")
    @Expose
    private String text;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<CartTotal> CREATOR = new Creator<CartTotal>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CartTotal createFromParcel(Parcel in) {
            // Both fields are Strings, so reading them in the wrong order would not fail; the
            // title and the amount would just trade places.
            CartTotal instance = new CartTotal();
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.text = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CartTotal[] newArray(int size) {
            return (new CartTotal[size]);
        }

    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * flags is ignored; a null title or text is written as null and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(text);
    }

    public int describeContents() {
        return 0;
    }

}
