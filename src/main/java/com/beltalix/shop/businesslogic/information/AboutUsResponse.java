/*
 * Wraps a single InfoPage object that Gson decodes from the InfoPage key, and lets the wrapper
 * travel between Android components as a Parcelable.
 */
package com.beltalix.shop.businesslogic.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsResponse implements Parcelable {

    @SerializedName("InfoPage")
    @Expose
    private InfoPage InfoPage;

    public InfoPage getInfoPage() {
        return InfoPage;
    }

    public void setInfoPage(InfoPage InfoPage) {
        this.InfoPage = InfoPage;
    }

    public static final Creator<AboutUsResponse> CREATOR = new Creator<AboutUsResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public AboutUsResponse createFromParcel(Parcel in) {
            AboutUsResponse instance = new AboutUsResponse();
            // readValue returns whatever object writeValue stored, loading its class with
            // InfoPage's loader. The cast gives null when the field was null at write time.
            instance.InfoPage = ((InfoPage) in.readValue((InfoPage.class.getClassLoader())));
            return instance;
        }

        @Override
        public AboutUsResponse[] newArray(int size) {
            return (new AboutUsResponse[size]);
        }

    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts the object only if it is a type Parcel can marshal, such as a
        // Parcelable; otherwise it throws when writing.
        dest.writeValue(InfoPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
