/*
 * Holds a cart reply decoded by Gson: an error object, the product list, a voucher list of untyped
 * entries and the totals list. The three lists start as empty ArrayLists, and Gson keeps them when
 * a key is absent because it goes through the default constructor, so those getters return an
 * empty list rather than null. writeToParcel and the CREATOR carry all four fields across a Parcel
 * and must visit them in the same order.
 */
package com.MidaRel.shop.businesslogic.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.beltalix.shop.businesslogic.cart.model.CartProduct;
import com.beltalix.shop.businesslogic.cart.model.CartTotal;

public class CartProductsResponse implements Parcelable {

    public final static Parcelable.Creator<CartProductsResponse> CREATOR = new Creator<CartProductsResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public CartProductsResponse createFromParcel(Parcel in) {
            // Reads in the order written: error, products, vouchers, totals. The error comes back
            // through CartError's own CREATOR because writeValue stores a Parcelable together with
            // its class name. Each readList appends into the list the new instance already holds
            // from its field initializer, which is why those initializers must stay non-null.
            CartProductsResponse instance = new CartProductsResponse();
            instance.cartError = ((CartError) in.readValue((CartError.class.getClassLoader())));
            in.readList(instance.cartProducts, (CartProduct.class.getClassLoader()));
            in.readList(instance.vouchers, (Object.class.getClassLoader()));
            in.readList(instance.cartTotals, (CartTotal.class.getClassLoader()));
            return instance;
        }

        @Override
        public CartProductsResponse[] newArray(int size) {
            return (new CartProductsResponse[size]);
        }

    };
    @SerializedName("error")
    @Expose
    private CartError cartError;
    @SerializedName("products")
    @Expose
    private ArrayList<CartProduct> cartProducts = new ArrayList<CartProduct>();
    @SerializedName("vouchers")
    @Expose
    private List<Object> vouchers = new ArrayList<Object>();
    @SerializedName("totals")
    @Expose
    private List<CartTotal> cartTotals = new ArrayList<CartTotal>();

    /**
     * @return The cartError
     */
    public CartError getCartError() {
        return cartError;
    }

    /**
     * @param cartError The error
     */
    public void setCartError(CartError cartError) {
        this.cartError = cartError;
    }

    /**
     * @return The cartProducts
     */
    public ArrayList<CartProduct> getCartProducts() {
        return cartProducts;
    }

    /**
     * @param cartProducts The products
     */
    public void setCartProducts(ArrayList<CartProduct> cartProducts) {
        this.cartProducts = cartProducts;
    }

    /**
     * @return The vouchers
     */
    public List<Object> getVouchers() {
        return vouchers;
    }

    /**
     * @param vouchers The vouchers
     */
    public void setVouchers(List<Object> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * @return The cartTotals
     */
    public List<CartTotal> getCartTotals() {
        return cartTotals;
    }

    /**
     * @param cartTotals The totals
     */
    public void setCartTotals(List<CartTotal> cartTotals) {
        this.cartTotals = cartTotals;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing or reordering any of these four writes needs the same change in
        // createFromParcel, or every later field is read from the wrong position.
        dest.writeValue(cartError);
        dest.writeList(cartProducts);
        dest.writeList(vouchers);
        dest.writeList(cartTotals);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
