/*
 * Describes one category as Gson reads it: an id, an image, a name, a short description and its
 * list of subcategories. It also makes that record parcelable. writeToParcel writes the four
 * strings in a fixed order followed by the list. CREATOR.createFromParcel reads them back in
 * exactly that order into a new instance whose subcategory list starts empty.
 */
package com.beltalix.shop.businesslogic.category.subcategories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryInfo implements Parcelable {

    /**
     * Filled from the JSON key "Category_Id"; the underscore form exists only in the JSON, not in
     * the field name.
     */
    @SerializedName("Category_Id")
    @Expose
    private String CategoryId;
    @SerializedName("Image")
    @Expose
    private String Image;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("ShortDescription")
    @Expose
    private String ShortDescription;
    /**
     * Starts empty so categories without a "SubCategories" array still give a non-null list, and
     * so readList can fill it when unparcelling.
     */
    @SerializedName("SubCategories")
    @Expose
    private List<SubCategory> SubCategories = new ArrayList<SubCategory>();
    public final static Parcelable.Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CategoryInfo createFromParcel(Parcel in) {
            CategoryInfo instance = new CategoryInfo();
            // The four strings are read positionally with no field names, so order must match
            // writeToParcel. Swapping the Image and Name reads would not fail: an image value
            // would silently land in Name.
            instance.CategoryId = ((String) in.readValue((String.class.getClassLoader())));
            instance.Image = ((String) in.readValue((String.class.getClassLoader())));
            instance.Name = ((String) in.readValue((String.class.getClassLoader())));
            instance.ShortDescription = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends into the initialised list; a category with 4 subcategories is
            // restored as 4 entries in the same order.
            in.readList(instance.SubCategories, (SubCategory.class.getClassLoader()));
            return instance;
        }

        public CategoryInfo[] newArray(int size) {
            return (new CategoryInfo[size]);
        }

    }
            ;

    /**
     * @return The CategoryId
     */
    public String getCategoryId() {
        return CategoryId;
    }

    /**
     * @param CategoryId The Category_Id
     */
    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    /**
     * @return The Image
     */
    public String getImage() {
        return Image;
    }

    /**
     * @param Image The Image
     */
    public void setImage(String Image) {
        this.Image = Image;
    }

    /**
     * @return The Name
     */
    public String getName() {
        return Name;
    }

    /**
     * @param Name The Name
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * @return The ShortDescription
     */
    public String getShortDescription() {
        return ShortDescription;
    }

    /**
     * @param ShortDescription The ShortDescription
     */
    public void setShortDescription(String ShortDescription) {
        this.ShortDescription = ShortDescription;
    }

    /**
     * @return The SubCategories
     */
    public List<SubCategory> getSubCategories() {
        return SubCategories;
    }

    /**
     * @param SubCategories The SubCategories
     */
    public void setSubCategories(List<SubCategory> SubCategories) {
        this.SubCategories = SubCategories;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, image, name, description, then subcategories, and createFromParcel
        // relies on it.
        dest.writeValue(CategoryId);
        dest.writeValue(Image);
        dest.writeValue(Name);
        dest.writeValue(ShortDescription);
        dest.writeList(SubCategories);
    }

    /**
     * 0 means the flattened content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
