package com.beltalix.shop.businesslogic.authentication.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the customer login, register and edit answers. customer stays null when the
 * server answers with an error instead.
 */
public class LoginResponse implements Parcelable {

    @SerializedName("customer")
    @Expose
    private Customer customer;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public LoginResponse createFromParcel(Parcel in) {
            LoginResponse instance = new LoginResponse();
            instance.customer = ((Customer) in.readValue((Customer.class.getClassLoader())));
            return instance;
        }

        public LoginResponse[] newArray(int size) {
            return (new LoginResponse[size]);
        }

    };

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customer);
    }

    public int describeContents() {
        return 0;
    }

}
