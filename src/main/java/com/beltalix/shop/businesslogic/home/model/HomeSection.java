/*
 * Models one page section as decoded by Gson: a code name, a title, three lists (collections,
 * categories, products), and three sets of banner image, link, link type and link id strings. One
 * set is unprefixed and the other two are prefixed first and second. Every one of the seventeen
 * fields has a plain getter and setter, and list getters return the live instances. writeToParcel
 * flattens all seventeen fields in declaration order and the creator reads them back in that same
 * order, so a new field must go in at the same position in both.
 */
package com.beltalix.shop.businesslogic.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeSection  implements Parcelable {

    @SerializedName("SectionCodeName")
    @Expose
    private String SectionCodeName;
    /**
     * Collection here resolves to the model class in this package, since java.util.Collection is
     * not imported. This list and the two below start empty, so a missing JSON key leaves an empty
     * list and each readList in the creator has a list to append to.
     */
    @SerializedName("Collections")
    @Expose
    private List<Collection> Collections = new ArrayList<>();
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("categories")
    @Expose
    private List<HomeCategory> categories = new ArrayList<>();
    @SerializedName("products")
    @Expose
    private List<HomeProduct> homeProducts = new ArrayList<>();
    /**
     * The twelve banner, link, type and id strings are independent. Nothing here ties a banner to
     * its link, and any of them stays null when its key is missing from the JSON.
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

    public String getImagelinkType() {
        return imagelinkType;
    }

    public void setImagelinkType(String imagelinkType) {
        this.imagelinkType = imagelinkType;
    }

    public String getFirstimagelinkType() {
        return firstimagelinkType;
    }

    public void setFirstimagelinkType(String firstimagelinkType) {
        this.firstimagelinkType = firstimagelinkType;
    }

    public String getSecondimagelinkType() {
        return secondimagelinkType;
    }

    public void setSecondimagelinkType(String secondimagelinkType) {
        this.secondimagelinkType = secondimagelinkType;
    }

    public String getImagelinkId() {
        return imagelinkId;
    }

    public void setImagelinkId(String imagelinkId) {
        this.imagelinkId = imagelinkId;
    }

    public String getFirstimagelinkId() {
        return firstimagelinkId;
    }

    public void setFirstimagelinkId(String firstimagelinkId) {
        this.firstimagelinkId = firstimagelinkId;
    }

    public String getSecondimagelinkId() {
        return secondimagelinkId;
    }

    public void setSecondimagelinkId(String secondimagelinkId) {
        this.secondimagelinkId = secondimagelinkId;
    }



    public String getSectionCodeName() {
        return SectionCodeName;
    }

    public void setSectionCodeName(String SectionCodeName) {
        this.SectionCodeName = SectionCodeName;
    }



    /**
     * Returns the live list, so a caller's changes show up in this section and in anything it
     * later writes to a parcel.
     */
    public List<Collection> getCollections() {
        return Collections;
    }

    /**
     * Accepts null. writeList then records the list as absent, and after a parcel round trip the
     * field holds an empty list instead of null.
     */
    public void setCollections(List<Collection> Collections) {
        this.Collections = Collections;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<HomeCategory> categories) {
        this.categories = categories;
    }

    public List<HomeProduct> getHomeProducts() {
        return homeProducts;
    }

    public void setHomeProducts(List<HomeProduct> homeProducts) {
        this.homeProducts = homeProducts;
    }

    public String getBannerimage() {
        return bannerimage;
    }

    public void setBannerimage(String bannerimage) {
        this.bannerimage = bannerimage;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public String getFirstbannerimage() {
        return firstbannerimage;
    }

    public void setFirstbannerimage(String firstbannerimage) {
        this.firstbannerimage = firstbannerimage;
    }

    public String getFirstimagelink() {
        return firstimagelink;
    }

    public void setFirstimagelink(String firstimagelink) {
        this.firstimagelink = firstimagelink;
    }

    public String getSecondbannerimage() {
        return secondbannerimage;
    }

    public void setSecondbannerimage(String secondbannerimage) {
        this.secondbannerimage = secondbannerimage;
    }

    public String getSecondimagelink() {
        return secondimagelink;
    }

    public void setSecondimagelink(String secondimagelink) {
        this.secondimagelink = secondimagelink;
    }



    /**
     * Rebuilds a section by taking values in exactly the order writeToParcel produced them. The
     * lists are filled by readList appending to the empty lists from the field initializers, and
     * each string comes back through readValue as the String or null that was written.
     */
    public static final Creator<HomeSection> CREATOR = new Creator<HomeSection>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public HomeSection createFromParcel(Parcel in) {
            HomeSection instance = new HomeSection();
            instance.SectionCodeName = ((String) in.readValue((String.class.getClassLoader())));
            // writeList stores each element through writeValue, so readList needs a loader that
            // can find the element class; one is supplied per list.
            in.readList(instance.Collections, (com.beltalix.shop.businesslogic.home.model.Collection.class.getClassLoader()));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.categories, (HomeCategory.class.getClassLoader()));
            in.readList(instance.homeProducts, (HomeProduct.class.getClassLoader()));
            instance.bannerimage = ((String) in.readValue((String.class.getClassLoader())));
            instance.imagelink = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstbannerimage = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstimagelink = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondbannerimage = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondimagelink = ((String) in.readValue((String.class.getClassLoader())));
            // The type and id strings come after all banner and link strings, matching
            // writeToParcel. The parcel holds no field names, so reading one value out of place
            // would shift every later value into the wrong field.
            instance.imagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstimagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondimagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.imagelinkId = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstimagelinkId = ((String) in.readValue((String.class.getClassLoader())));
            instance.secondimagelinkId = ((String) in.readValue((String.class.getClassLoader())));

            return instance;
        }

        @Override
        public HomeSection[] newArray(int size) {
            return (new HomeSection[size]);
        }

    };


    /**
     * Writes the same seventeen values, in the same order, that the creator reads: the code name,
     * the collections list, the title, the categories and products lists, then the twelve strings.
     * writeValue tags each string with its type, so null strings survive the round trip.
     */
    @Override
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
     * Returns 0 because none of the values written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
