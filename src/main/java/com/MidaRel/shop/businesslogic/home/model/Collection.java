/*
 * Holds one entry of a home section's Collections list: an image link type, an image link id and a
 * slide image string, which Gson maps from the keys in the annotations. The getters and setters
 * use camel-cased names while the fields and JSON keys stay lowercase, so getSlideImage returns
 * slideimage. HomeSection parcels a list of these, and each entry writes and reads its three
 * strings in the same order.
 */
package com.MidaRel.shop.businesslogic.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Collection implements Parcelable {

    public final static Parcelable.Creator<Collection> CREATOR = new Creator<Collection>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Collection createFromParcel(Parcel in) {
            // Order is link type, link id, slide image, matching writeToParcel. All three are
            // Strings, so a mismatch would shift values between fields without an error.
            Collection instance = new Collection();
            instance.imagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.imagelinkId = ((String) in.readValue((String.class.getClassLoader())));
            instance.slideimage = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Collection[] newArray(int size) {
            return (new Collection[size]);
        }

    };
    @SerializedName("imagelinkType")
    @Expose
    private String imagelinkType;
    @SerializedName("imagelinkId")
    @Expose
    private String imagelinkId;
    @SerializedName("slideimage")
    @Expose
    private String slideimage;

    /**
     * @return The slideimage
     */
    public String getSlideImage() {
        return slideimage;
    }

    /**
     * @param slideimage The slideimage
     */
    public void setSlideImage(String slideimage) {
        this.slideimage = slideimage;
    }

    /**
     * @return The imagelinkId
     */
    public String getImageLinkId() {
        return imagelinkId;
    }

    /**
     * @param thumb The imagelinkId
     */
    public void setImageLinkId(String thumb) {
        // The value passed as thumb is stored in imagelinkId.
        this.imagelinkId = thumb;
    }

    /**
     * @return The imagelinkType
     */
    public String getImageLinkType() {
        return imagelinkType;
    }

    /**
     * @param name The imagelinkType
     */
    public void setImageLinkType(String name) {
        // The value passed as name is stored in imagelinkType.
        this.imagelinkType = name;
    }

    /**
     * Defines the order the CREATOR reads back; each writeValue also handles a null string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(imagelinkType);
        dest.writeValue(imagelinkId);
        dest.writeValue(slideimage);
    }

    public int describeContents() {
        return 0;
    }

}
