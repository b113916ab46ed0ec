/*
 * Holds one product's id, name, regular price, special price and image as text from the server,
 * and passes it between components as a Parcelable. Both prices are kept as the server's strings,
 * so telling a real special price from the "false" marker, and any numeric work, is left to the
 * code that reads them. The five fields are written and read strictly by position.
 */
package com.beltalix.shop.businesslogic.category.subcategories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one product of a category page or a search. special is the text "false" when
 * the product has no special price.
 */
public class Product implements Parcelable {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * If the server sends the JSON boolean false here, Gson still fills this String field, with
     * the text "false", because its String adapter turns booleans into their text.
     */
    @SerializedName("special")
    @Expose
    private String special;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<Product> CREATOR = new Creator<Product>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Product createFromParcel(Parcel in) {
            // Every field is a String, so a read in the wrong position would not throw; price and
            // special, which sit next to each other, would just swap.
            Product instance = new Product();
            instance.productId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.price = ((String) in.readValue((String.class.getClassLoader())));
            instance.special = ((String) in.readValue((String.class.getClassLoader())));
            instance.image = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Product[] newArray(int size) {
            return (new Product[size]);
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(special);
        dest.writeValue(image);
    }

    public int describeContents() {
        return 0;
    }

}
