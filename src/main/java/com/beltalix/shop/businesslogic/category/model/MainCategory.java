/*
 * Carries one category's id, name, description and image as Gson reads them from the category
 * list, and lets it travel between components as a Parcelable. The four Strings are written and
 * read by position, so writeToParcel and createFromParcel must match field for field. The id stays
 * text and is not parsed here.
 */
package com.beltalix.shop.businesslogic.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one top-level category on the categories screen.
 */
public class MainCategory implements Parcelable {

    /**
     * The JSON key is snake_case while the Java field is camelCase, so SerializedName fixes the
     * key; renaming the field does not change it.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<MainCategory> CREATOR = new Creator<MainCategory>() {

        @SuppressWarnings({
                "unchecked"
        })
        public MainCategory createFromParcel(Parcel in) {
            MainCategory instance = new MainCategory();
            instance.categoryId = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.description = ((String) in.readValue((String.class.getClassLoader())));
            instance.image = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public MainCategory[] newArray(int size) {
            return (new MainCategory[size]);
        }

    };

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * flags is ignored; each writeValue writes a type tag before the value, so a null description
     * reads back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryId);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(image);
    }

    public int describeContents() {
        return 0;
    }

}
