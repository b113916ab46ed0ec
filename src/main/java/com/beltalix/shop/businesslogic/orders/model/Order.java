/*
 * Holds one order's id, date, status and total as the server's text and passes it between
 * components as a Parcelable. None of the values are parsed, so date_added is not a date object
 * and total is not a number here; formatting and comparisons are left to the code that reads them.
 * The four Strings are written and read by position.
 */
package com.beltalix.shop.businesslogic.orders.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one order of the logged-in customer; every value is text as the server sends it.
 */
public class Order implements Parcelable {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Kept as text, so comparing two of these Strings orders them by characters rather than by
     * time unless the caller parses them first.
     */
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("total")
    @Expose
    private String total;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public final static Parcelable.Creator<Order> CREATOR = new Creator<Order>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Order createFromParcel(Parcel in) {
            // All four fields are Strings, so reading them out of turn would not fail; status and
            // total, for example, would swap values.
            Order instance = new Order();
            instance.orderId = ((String) in.readValue((String.class.getClassLoader())));
            instance.dateAdded = ((String) in.readValue((String.class.getClassLoader())));
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            instance.total = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Order[] newArray(int size) {
            return (new Order[size]);
        }

    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderId);
        dest.writeValue(dateAdded);
        dest.writeValue(status);
        dest.writeValue(total);
    }

    public int describeContents() {
        return 0;
    }

}
