/*
 * Models a cart response parsed by Gson: an optional error, the cart's products, vouchers and
 * total lines. It makes the whole response parcelable. writeToParcel writes the four fields in a
 * fixed order and CREATOR.createFromParcel reads them back in that same order. The three lists
 * start empty, so missing JSON arrays still give non-null lists and readList has lists to append
 * into.
 */
package com.beltalix.shop.businesslogic.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartProductsResponse implements Parcelable{

    /**
     * Set only when the response has an "error" object; otherwise it stays null.
     */
    @SerializedName("error")
    @Expose
    private CartError cartError;
    @SerializedName("products")
    @Expose
    private ArrayList<CartProduct> cartProducts = new ArrayList<CartProduct>();
    /**
     * Element type is left as Object, so Gson fills it with its generic JSON representations
     * rather than a dedicated model class.
     */
    @SerializedName("vouchers")
    @Expose
    private List<Object> vouchers = new ArrayList<Object>();
    @SerializedName("totals")
    @Expose
    private List<CartTotal> cartTotals = new ArrayList<CartTotal>();
    /**
     * Reads fields positionally. For a cart with 2 products, 0 vouchers and 3 totals, the parcel
     * holds the error value, a list of 2, an empty list, then a list of 3. Reordering any read
     * would mis-assign these.
     */
    public final static Parcelable.Creator<CartProductsResponse> CREATOR = new Creator<CartProductsResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CartProductsResponse createFromParcel(Parcel in) {
            CartProductsResponse instance = new CartProductsResponse();
            // A null cartError is written as a null value and reads back as null.
            instance.cartError = ((CartError) in.readValue((CartError.class.getClassLoader())));
            in.readList(instance.cartProducts, (CartProduct.class.getClassLoader()));
            // Object's class loader is passed here, so list elements must be types that parcel
            // reading can resolve without the app's own loader.
            in.readList(instance.vouchers, (Object.class.getClassLoader()));
            in.readList(instance.cartTotals, (CartTotal.class.getClassLoader()));
            return instance;
        }

        public CartProductsResponse[] newArray(int size) {
            return (new CartProductsResponse[size]);
        }

    }
            ;

    /**
     * @return The error
     */
    public CartError getCartError() {
        return cartError;
    }

    /**
     * @param cartError
     *            The error
     */
    public void setCartError(CartError cartError) {
        this.cartError = cartError;
    }

    /**
     * @return The products
     */
    public ArrayList<CartProduct> getCartProducts() {
        return cartProducts;
    }

    /**
     * @param cartProducts
     *            The products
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
     * @param vouchers
     *            The vouchers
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
     * @param cartTotals
     *            The cartTotals
     */
    public void setCartTotals(List<CartTotal> cartTotals) {
        this.cartTotals = cartTotals;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract createFromParcel depends on: error, products,
        // vouchers, totals.
        dest.writeValue(cartError);
        dest.writeList(cartProducts);
        dest.writeList(vouchers);
        dest.writeList(cartTotals);
    }

    public int describeContents() {
        return 0;
    }

}
