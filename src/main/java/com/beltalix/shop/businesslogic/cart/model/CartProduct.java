/*
 * Carries one cart line's product id, name, unit and line prices, quantity and image, all kept as
 * the text the server sends, and passes it between components as a Parcelable. Nothing here parses
 * or checks the values, so a quantity such as "2" stays a String and any arithmetic is left to the
 * caller. createFromParcel and writeToParcel pair up by position over the six fields.
 */
package com.beltalix.shop.businesslogic.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one cart line. price is the unit price and total the line total, both as text.
 */
public class CartProduct implements Parcelable {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * If the server sends a JSON number under this key, Gson still fills this String field, with
     * the number's text.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<CartProduct> CREATOR = new Creator<CartProduct>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CartProduct createFromParcel(Parcel in) {
            // Starts all-null. Reading the six values out of turn would swap them without any
            // error, for example price taking the line total's text, because every value is a
            // String and no cast would fail.
            CartProduct instance = new CartProduct();
            instance.productId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.price = ((String) in.readValue((String.class.getClassLoader())));
            instance.total = ((String) in.readValue((String.class.getClassLoader())));
            instance.quantity = ((String) in.readValue((String.class.getClassLoader())));
            instance.image = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CartProduct[] newArray(int size) {
            return (new CartProduct[size]);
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * flags is ignored; each value is written with a type tag, so a null image or price comes back
     * as null, not as an empty string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(total);
        dest.writeValue(quantity);
        dest.writeValue(image);
    }

    public int describeContents() {
        return 0;
    }

}
