/*
 * Describes one category for the subcategories screen: its id, image, name, short description and
 * SubCategory list, filled by Gson from the keys in the annotations. The id is read from the
 * "Category_Id" key, not "CategoryId". All five fields go to and from a Parcel in one fixed order,
 * and CategoryInfoResponse nests an instance of this class inside its own parcel.
 */
package com.MidaRel.shop.businesslogic.category.subcategories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.beltalix.shop.businesslogic.category.subcategories.SubCategory;

public class CategoryInfo implements Parcelable {

    public final static Parcelable.Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            // Reads four strings and then the list, in the exact order writeToParcel writes them:
            // CategoryId, Image, Name, ShortDescription, SubCategories. Because each of the four
            // values is a String, swapping two reads would raise no error. It would silently put,
            // for example, the name into Image.
            CategoryInfo instance = new CategoryInfo();
            instance.CategoryId = ((String) in.readValue((String.class.getClassLoader())));
            instance.Image = ((String) in.readValue((String.class.getClassLoader())));
            instance.Name = ((String) in.readValue((String.class.getClassLoader())));
            instance.ShortDescription = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.SubCategories, (SubCategory.class.getClassLoader()));
            return instance;
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return (new CategoryInfo[size]);
        }

    };
    /**
     * Only the annotation value ties this field to the underscored JSON key. The Java name can
     * change without affecting decoding, but the annotation value cannot.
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
    @SerializedName("SubCategories")
    @Expose
    private List<SubCategory> SubCategories = new ArrayList<SubCategory>();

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as createFromParcel; a new field must be added at the same position in both.
        dest.writeValue(CategoryId);
        dest.writeValue(Image);
        dest.writeValue(Name);
        dest.writeValue(ShortDescription);
        dest.writeList(SubCategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
