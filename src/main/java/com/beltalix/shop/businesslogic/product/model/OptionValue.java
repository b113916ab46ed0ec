/*
 * Holds one choice of a product option, with its id, name, price change and the sign of that
 * change, as server text, and passes it between components as a Parcelable. Nothing here applies
 * the prefix to the price or parses either value; combining them is left to the caller. The four
 * Strings are written and read by position.
 */
package com.beltalix.shop.businesslogic.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one value of a product option. price is the text "false" when the value does
 * not change the price; pricePrefix tells whether it adds ("+") or subtracts ("-").
 * productOptionValueId is null for a date option.
 */
public class OptionValue implements Parcelable {

    @SerializedName("product_option_value_id")
    @Expose
    private String productOptionValueId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson turns a JSON boolean into text for a String field, so a false sent under this key
     * arrives as the text "false".
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("price_prefix")
    @Expose
    private String pricePrefix;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<OptionValue> CREATOR = new Creator<OptionValue>() {

        @SuppressWarnings({
                "unchecked"
        })
        public OptionValue createFromParcel(Parcel in) {
            // All four fields are Strings, so a reordered read would not throw; price and
            // pricePrefix would trade values without any error.
            OptionValue instance = new OptionValue();
            instance.productOptionValueId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.price = ((String) in.readValue((String.class.getClassLoader())));
            instance.pricePrefix = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public OptionValue[] newArray(int size) {
            return (new OptionValue[size]);
        }

    };

    /**
     * createFromParcel calls this no-argument constructor, and Gson uses it too, so every field
     * starts as null until it is filled.
     */
    public OptionValue() {
    }

    public String getProductOptionValueId() {
        return productOptionValueId;
    }

    public void setProductOptionValueId(String productOptionValueId) {
        this.productOptionValueId = productOptionValueId;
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

    public String getPricePrefix() {
        return pricePrefix;
    }

    public void setPricePrefix(String pricePrefix) {
        this.pricePrefix = pricePrefix;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productOptionValueId);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(pricePrefix);
    }

    public int describeContents() {
        return 0;
    }

}
