/*
 * Describes one section of the home screen as Gson decodes it: a code name, a title, lists of
 * Collection, HomeCategory and HomeProduct entries, and three banner groups. The groups are
 * unprefixed, "first" and "second", and each holds an image, a link, a link type and a link id.
 * Fourteen strings and three lists travel through a Parcel in one fixed order shared by
 * writeToParcel and the CREATOR. HomeResponse parcels a list of these sections.
 */
package com.MidaRel.shop.businesslogic.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.beltalix.shop.businesslogic.home.model.HomeCategory;
import com.beltalix.shop.businesslogic.home.model.HomeProduct;

public class HomeSection implements Parcelable {

    public final static Parcelable.Creator<HomeSection> CREATOR = new Creator<HomeSection>() {

        @SuppressWarnings({
                "unchecked"
        })
        public HomeSection createFromParcel(Parcel in) {
            // Reads seventeen values in the order writeToParcel writes them. The parcel groups
            // banner data by kind rather than by banner, so a new field must be placed by its
            // position in writeToParcel, not next to related fields.
            HomeSection instance = new HomeSection();
            instance.SectionCodeName = ((String) in.readValue((String.class.getClassLoader())));
            // Collection here is the class in this package, since java.util.Collection is not
            // imported. Each element is rebuilt through its CREATOR and appended to the instance's
            // empty list.
            in.readList(instance.Collections, (Collection.class.getClassLoader()));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            // Categories come before products, matching writeToParcel; both append into the lists
            // created by the field initializers.
            in.readList(instance.categories, (HomeCategory.class.getClassLoader()));
            in.readList(instance.homeProducts, (HomeProduct.class.getClassLoader()));
            // The six image and link strings follow, as image then link for the unprefixed, first
            // and second groups in turn.
            instance.bannerimage = ((String) in.readValue((String.class.getClassLoader())));
            instance.imagelink = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstbannerimage = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstimagelink = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondbannerimage = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondimagelink = ((String) in.readValue((String.class.getClassLoader())));
            // The three link types and then the three link ids come last, each in unprefixed,
            // first, second order. Fourteen of the seventeen values are plain Strings, so a
            // misplaced read shifts data into the wrong field without throwing.
            instance.imagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstimagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondimagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.imagelinkId = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstimagelinkId = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondimagelinkId = ((String) in.readValue((String.class.getClassLoader())));


            return instance;
        }

        // The slots in the returned array start null; Parcel fills them when it reads an array of
        // sections.
        public HomeSection[] newArray(int size) {
            return (new HomeSection[size]);
        }

    };
    @SerializedName("SectionCodeName")
    @Expose
    private String SectionCodeName;
    /**
     * Starts as an empty ArrayList, as do categories and homeProducts. A fresh instance and a
     * reply without the key both expose an empty list, and readList in the CREATOR always has a
     * non-null list to fill.
     */
    @SerializedName("Collections")
    @Expose
    private List<Collection> Collections = new ArrayList<Collection>();
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("categories")
    @Expose
    private List<HomeCategory> categories = new ArrayList<HomeCategory>();
    /**
     * The JSON key "products" maps to the field homeProducts, so the key name alone will not find
     * this field.
     */
    @SerializedName("products")
    @Expose
    private List<HomeProduct> homeProducts = new ArrayList<HomeProduct>();
    /**
     * The twelve banner strings stay null when their JSON keys are absent, unlike the three lists,
     * which start empty.
     */
    @SerializedName("bannerimage")
    @Expose
    private String bannerimage;
    @SerializedName("imagelink")
    @Expose
    private String imagelink;
    @SerializedName("firstbannerimage")
    @Expose
    private String firstbannerimage;
    @SerializedName("firstimagelink")
    @Expose
    private String firstimagelink;
    @SerializedName("secondbannerimage")
    @Expose
    private String secondbannerimage;
    @SerializedName("secondimagelink")
    @Expose
    private String secondimagelink;
    @SerializedName("imagelinkType")
    @Expose
    private String imagelinkType;
    @SerializedName("firstimagelinkType")
    @Expose
    private String firstimagelinkType;
    @SerializedName("secondimagelinkType")
    @Expose
    private String secondimagelinkType;
    @SerializedName("imagelinkId")
    @Expose
    private String imagelinkId;
    @SerializedName("firstimagelinkId")
    @Expose
    private String firstimagelinkId;
    @SerializedName("secondimagelinkId")
    @Expose
    private String secondimagelinkId;

    /**
     * @return The imagelinkType
     */
    public String getImagelinkType() {
        return imagelinkType;
    }

    /**
     * @param imagelinkType The imagelinkType
     */
    public void setImagelinkType(String imagelinkType) {
        this.imagelinkType = imagelinkType;
    }
    public String getFirstimagelinkType() {
        return firstimagelinkType;
    }

    /**
     * @param firstimagelinkType The firstimagelinkType
     */
    public void setFirstimagelinkType(String firstimagelinkType) {
        this.firstimagelinkType = firstimagelinkType;
    }
    public String getSecondimagelinkType() {
        return secondimagelinkType;
    }

    /**
     * @param secondimagelinkType The secondimagelinkType
     */
    public void setSecondimagelinkType(String secondimagelinkType) {
        this.secondimagelinkType = secondimagelinkType;
    }

    /**
     * @return The imagelinkId
     */
    public String getImagelinkId() {
        return imagelinkId;
    }

    /**
     * @param imagelinkId The imagelinkId
     */
    public void setImagelinkId(String imagelinkId) {
        this.imagelinkId = imagelinkId;
    }

    /**
     * @return The firstimagelinkId
     */
    public String getFirstimagelinkId() {
        return firstimagelinkId;
    }

    /**
     * @param firstimagelinkId The firstimagelinkId
     */
    public void setFirstimagelinkId(String firstimagelinkId) {
        this.firstimagelinkId = firstimagelinkId;
    }
    /**
     * @return The secondimagelinkId
     */
    public String getSecondimagelinkId() {
        return secondimagelinkId;
    }

    /**
     * @param secondimagelinkId The secondimagelinkId
     */
    public void setSecondimagelinkId(String secondimagelinkId) {
        this.secondimagelinkId = secondimagelinkId;
    }
    /**
     * @return The SectionCodeName
     */
    public String getSectionCodeName() {
        return SectionCodeName;
    }

    /**
     * @param SectionCodeName The SectionCodeName
     */
    public void setSectionCodeName(String SectionCodeName) {
        this.SectionCodeName = SectionCodeName;
    }

    /**
     * @return The Collections
     */
    public List<Collection> getCollections() {
        return Collections;
    }

    /**
     * @param collectionsList The Collections
     */
    public void setCollections(List<Collection> collectionsList) {
        // Stores the caller's list itself, so later changes the caller makes to it appear in
        // getCollections and in the next writeToParcel.
        this.Collections = collectionsList;
    }


    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The categories
     */
    public List<HomeCategory> getCategories() {
        return categories;
    }

    /**
     * @param categories The categories
     */
    public void setCategories(List<HomeCategory> categories) {
        this.categories = categories;
    }

    /**
     * @return The products
     */
    public List<HomeProduct> getHomeProducts() {
        return homeProducts;
    }

    /**
     * @param homeProducts The products
     */
    public void setHomeProducts(List<HomeProduct> homeProducts) {
        // Like setCollections, keeps the given list rather than a copy.
        this.homeProducts = homeProducts;
    }

    /**
     * @return The bannerimage
     */
    public String getBannerimage() {
        return bannerimage;
    }

    /**
     * @param bannerimage The bannerimage
     */
    public void setBannerimage(String bannerimage) {
        this.bannerimage = bannerimage;
    }

    /**
     * @return The imagelink
     */
    public String getImagelink() {
        return imagelink;
    }

    /**
     * @param imagelink The imagelink
     */
    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    /**
     * @return The firstbannerimage
     */
    public String getFirstbannerimage() {
        return firstbannerimage;
    }

    /**
     * @param firstbannerimage The firstbannerimage
     */
    public void setFirstbannerimage(String firstbannerimage) {
        this.firstbannerimage = firstbannerimage;
    }

    /**
     * @return The firstimagelink
     */
    public String getFirstimagelink() {
        return firstimagelink;
    }

    /**
     * @param firstimagelink The firstimagelink
     */
    public void setFirstimagelink(String firstimagelink) {
        this.firstimagelink = firstimagelink;
    }

    /**
     * @return The secondbannerimage
     */
    public String getSecondbannerimage() {
        return secondbannerimage;
    }

    /**
     * @param secondbannerimage The secondbannerimage
     */
    public void setSecondbannerimage(String secondbannerimage) {
        this.secondbannerimage = secondbannerimage;
    }

    /**
     * @return The secondimagelink
     */
    public String getSecondimagelink() {
        return secondimagelink;
    }

    /**
     * @param secondimagelink The secondimagelink
     */
    public void setSecondimagelink(String secondimagelink) {
        this.secondimagelink = secondimagelink;
    }

    /**
     * Defines the parcel layout: three lists interleaved with fourteen strings. Any field added to
     * this class must be written here and read at the same position in createFromParcel, or every
     * value after it is read from the wrong place.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(SectionCodeName);
        dest.writeList(Collections);
        dest.writeValue(title);
        dest.writeList(categories);
        dest.writeList(homeProducts);
        dest.writeValue(bannerimage);
        dest.writeValue(imagelink);
        dest.writeValue(firstbannerimage);
        dest.writeValue(firstimagelink);
        dest.writeValue(secondbannerimage);
        dest.writeValue(secondimagelink);
        dest.writeValue(imagelinkType);
        dest.writeValue(firstimagelinkType);
        dest.writeValue(secondimagelinkType);
        dest.writeValue(imagelinkId);
        dest.writeValue(firstimagelinkId);
        dest.writeValue(secondimagelinkId);
    }

    /**
     * Returns 0, declaring no file descriptors among the values this method's writeToParcel
     * writes.
     */
    public int describeContents() {
        return 0;
    }

}
