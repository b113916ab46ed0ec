/*
 * Holds a product's detail: text fields for id, name, prices, description and main image, plus
 * lists of images, options and related products. It passes the whole tree between components as a
 * Parcelable. The related list holds the same class, so parcelling a product also parcels each
 * related product with its own lists in turn. Six Strings are written first, then the three lists,
 * and createFromParcel reads them back in that order. Prices are kept as server text and are not
 * parsed.
 */
package com.beltalix.shop.businesslogic.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for a product's detail page; its related products use the same class. special is the
 * text "false" when the product has no special price.
 */
public class ProductDetail implements Parcelable {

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
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The three list fields start as empty ArrayLists through their initialisers, so a key missing
     * from the JSON leaves an empty list instead of null.
     */
    @SerializedName("images")
    @Expose
    private List<ProductImage> productImages = new ArrayList<>();
    @SerializedName("options")
    @Expose
    private List<ProductOption> productOptions = new ArrayList<>();
    /**
     * Each related entry is itself a ProductDetail, so its own related list is read and written
     * the same way, one level for each level of nesting in the JSON.
     */
    @SerializedName("related")
    @Expose
    private List<ProductDetail> relatedProduct = new ArrayList<>();

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ProductDetail createFromParcel(Parcel in) {
            ProductDetail instance = new ProductDetail();
            instance.productId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.price = ((String) in.readValue((String.class.getClassLoader())));
            instance.special = ((String) in.readValue((String.class.getClassLoader())));
            instance.description = ((String) in.readValue((String.class.getClassLoader())));
            instance.image = ((String) in.readValue((String.class.getClassLoader())));
            // readList adds to the list it is given, so these three calls rely on the empty lists
            // created by the field initialisers; the class loaders let the stored Parcelable
            // entries be recreated.
            in.readList(instance.productImages, (ProductImage.class.getClassLoader()));
            in.readList(instance.productOptions, (ProductOption.class.getClassLoader()));
            in.readList(instance.relatedProduct, (ProductDetail.class.getClassLoader()));
            return instance;
        }

        public ProductDetail[] newArray(int size) {
            return (new ProductDetail[size]);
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public List<ProductOption> getProductOptions() {
        return productOptions;
    }

    public void setProductOptions(List<ProductOption> productOptions) {
        this.productOptions = productOptions;
    }

    /**
     * Returns the live list, so items added or removed through it change this object and whatever
     * is parcelled next.
     */
    public List<ProductDetail> getRelatedProduct() {
        return relatedProduct;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setRelatedProduct(List<ProductDetail> relatedProduct) {
        this.relatedProduct = relatedProduct;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productId);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(special);
        dest.writeValue(description);
        dest.writeValue(image);
        // flags is ignored. writeList writes each element as a tagged value, so the images,
        // options and related products must themselves be values writeValue can handle, such as
        // Parcelables, for this to succeed.
        dest.writeList(productImages);
        dest.writeList(productOptions);
        dest.writeList(relatedProduct);
    }

    public int describeContents() {
        return 0;
    }

}
