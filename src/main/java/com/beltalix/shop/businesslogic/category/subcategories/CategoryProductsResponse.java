/*
 * Wraps a list of Product objects read by Gson and passes the whole list between components as a
 * Parcelable; writeList and readList handle each Product in turn.
 */
package com.beltalix.shop.businesslogic.category.subcategories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one page of a category's products; a missing "products" array gives an empty list.
 */
public class CategoryProductsResponse implements Parcelable {

    /**
     * The initialiser runs in the no-argument constructor, so every new instance, including the
     * one createFromParcel builds, starts with an empty list rather than null.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = new ArrayList<>();

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<CategoryProductsResponse> CREATOR = new Creator<CategoryProductsResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CategoryProductsResponse createFromParcel(Parcel in) {
            CategoryProductsResponse instance = new CategoryProductsResponse();
            // readList appends to the list passed in, so this fills the fresh empty list; the
            // Product class loader lets the stored Product entries be recreated.
            in.readList(instance.products, (Product.class.getClassLoader()));
            return instance;
        }

        public CategoryProductsResponse[] newArray(int size) {
            return (new CategoryProductsResponse[size]);
        }

    };

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(products);
    }

    public int describeContents() {
        return 0;
    }

}
