/*
 * Holds one customer's first name, last name and email, filled by Gson from the keys named on each
 * field, and passes them between Android components as a Parcelable. writeToParcel and CREATOR
 * must stay in step: each writes or reads the three values in the same order, so a field added to
 * one needs the same position in the other.
 */
package com.beltalix.shop.businesslogic.authentication.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a shop customer; it is also what LocalSettings stores as the logged-in user.
 */
public class Customer implements Parcelable {

    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<Customer> CREATOR = new Creator<Customer>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Customer createFromParcel(Parcel in) {
            // Starts from an instance whose three fields are all null; each readValue then fills
            // one field, and a null that writeValue wrote comes back as null.
            Customer instance = new Customer();
            instance.firstname = ((String) in.readValue((String.class.getClassLoader())));
            instance.lastname = ((String) in.readValue((String.class.getClassLoader())));
            instance.email = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Customer[] newArray(int size) {
            return (new Customer[size]);
        }

    };

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * flags is ignored; changing the order of these three writes without changing createFromParcel
     * would put, say, the email into lastname.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstname);
        dest.writeValue(lastname);
        dest.writeValue(email);
    }

    public int describeContents() {
        return 0;
    }

}
