/*
 * Holds one entry that Gson decodes from JSON with the keys slideimage, imagelinkId and
 * imagelinkType, and lets that entry travel between Android components as a Parcelable. Gson fills
 * the private fields by their serialized names and plain accessors expose them. The creator
 * rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it.
 */
package com.beltalix.shop.businesslogic.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Collection implements Parcelable {


    @SerializedName("slideimage")
    @Expose
    private String slideimage;

    @SerializedName("imagelinkId")
    @Expose
    private String imagelinkId;

    @SerializedName("imagelinkType")
    @Expose
    private String imagelinkType;

    public String getSlideImage() {
        return slideimage;
    }

    public void setSlideImage(String slideImage) {
        this.slideimage = slideImage;
    }

    public String getImageLinkId() {
        return imagelinkId;
    }

    public void setImageLinkId(String imageLinkId) {
        this.imagelinkId = imageLinkId;
    }

    public String getImageLinkType() {
        return imagelinkType;
    }

    public void setImageLinkType(String imageLinkType) {
        this.imagelinkType = imageLinkType;
    }



    public static final Creator<Collection> CREATOR = new Creator<Collection>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public Collection createFromParcel(Parcel in) {
            Collection instance = new Collection();
            // The read order is imagelinkType, imagelinkId, slideimage. This is the reverse of the
            // field declarations but the same as writeToParcel, and changing one order without the
            // other would swap the strings between fields.
            instance.imagelinkType = ((String) in.readValue((String.class.getClassLoader())));
            instance.imagelinkId = ((String) in.readValue((String.class.getClassLoader())));
            instance.slideimage = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public Collection[] newArray(int size) {
            return (new Collection[size]);
        }

    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each string, so a null field reads back as null.
        dest.writeValue(imagelinkType);
        dest.writeValue(imagelinkId);
        dest.writeValue(slideimage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
