/*
 * Holds the list of orders that Gson reads from the JSON field "orders" and passes it between
 * Android components as a Parcelable. writeToParcel writes the whole list in one writeList call,
 * and the CREATOR reads it back with the matching readList.
 */
package com.beltalix.shop.businesslogic.orders.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrdersResponse implements Parcelable {

    @SerializedName("orders")
    @Expose
    private List<Order> orders = new ArrayList<>();
    public final static Parcelable.Creator<OrdersResponse> CREATOR = new Creator<OrdersResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public OrdersResponse createFromParcel(Parcel in) {
            OrdersResponse instance = new OrdersResponse();
            // readList appends to the list it is given, which here is the empty list from the
            // field initializer. Order's class loader lets the parcel rebuild each item.
            in.readList(instance.orders, (Order.class.getClassLoader()));
            return instance;
        }

        public OrdersResponse[] newArray(int size) {
            return (new OrdersResponse[size]);
        }
    };

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(orders);
    }
}
