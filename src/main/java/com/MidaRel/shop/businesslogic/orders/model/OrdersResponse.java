/*
 * Gson fills a list of Order from the "orders" key, and Parcel carries that list so the response
 * can pass between Android components.
 */
package com.MidaRel.shop.businesslogic.orders.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.beltalix.shop.businesslogic.orders.model.Order;

public class OrdersResponse implements Parcelable {

    @SerializedName("orders")
    @Expose
    private List<Order> orders = new ArrayList<Order>();

    /**
     * @return The orders
     */
    public List<Order> getOrders()
    {
        return orders;
    }

    /**
     * @param orders The orders
     */
    public void setOrders (List<Order> orders)
    {
        this.orders = orders;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeList(orders);
    }

    public OrdersResponse () {
    }

    private OrdersResponse (Parcel in) {
        // readList uses Order's class loader to find the CREATOR for each parceled element.
        in.readList(orders, Order.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrdersResponse> CREATOR = new Parcelable.Creator<OrdersResponse>() {
        @Override
        public OrdersResponse createFromParcel (Parcel source) {
            return new OrdersResponse(source);
        }

        @Override
        public OrdersResponse[] newArray (int size) {
            return new OrdersResponse[ size ];
        }
    };
}
