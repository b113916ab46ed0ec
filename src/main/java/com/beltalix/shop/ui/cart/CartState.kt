package com.beltalix.shop.ui.cart

import android.os.Parcel
import android.os.Parcelable

import com.beltalix.shop.businesslogic.cart.model.CartProductsResponse

class CartState(override val lastCartProducts: CartProductsResponse?) : CartContract.State {

    /**
     * Reads the response back with CartProductsResponse's own class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CartProductsResponse>(CartProductsResponse::class.java.classLoader))

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null response is written as null and is read back as null.
        dest?.writeParcelable(lastCartProducts, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartState> = object : Parcelable.Creator<CartState> {
            override fun createFromParcel(parcel: Parcel): CartState {
                return CartState(parcel)
            }

            override fun newArray(size: Int): Array<CartState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
