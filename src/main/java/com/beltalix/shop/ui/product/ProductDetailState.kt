/*
 * Holds the last product detail response so that a product detail presenter can be restored from
 * it, and carries that response through an Android Parcel. writeToParcel writes the single
 * nullable response. The Parcel constructor, reached through CREATOR, reads it back the same way,
 * so a null response comes back as null.
 */
package com.beltalix.shop.ui.product

import android.os.Parcel
import android.os.Parcelable

import com.beltalix.shop.businesslogic.product.model.ProductDetailResponse

import kotlin.jvm.JvmField

class ProductDetailState(private val productDetailResponse: ProductDetailResponse?) : ProductContract.State {

    /**
     * Reads with ProductDetailResponse's own class loader; writeToParcel stores it as a single
     * parcelable.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<ProductDetailResponse>(ProductDetailResponse::class.java.classLoader))

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeParcelable(productDetailResponse, flags)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written, so there are no content flags to
        // report.
        return 0
    }

    override fun getLastProduct(): ProductDetailResponse? {
        return productDetailResponse
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailState> = object : Parcelable.Creator<ProductDetailState> {
            override fun createFromParcel(parcel: Parcel): ProductDetailState {
                return ProductDetailState(parcel)
            }

            override fun newArray(size: Int): Array<ProductDetailState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
