/*
 * Keeps a category screen's last info response and products response so they survive activity
 * recreation through a Bundle. writeToParcel writes the info response first and the products
 * response second, and the Parcel constructor reads them in that order. CREATOR is the entry point
 * Android uses to rebuild the object.
 */
package com.beltalix.shop.ui.category

import android.os.Parcel
import android.os.Parcelable

import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfoResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryProductsResponse

class CategoryState(
    override val lastCategoryInfo: CategoryInfoResponse?,
    override val lastCategoryProducts: CategoryProductsResponse?
) : CategoryContract.State {

    /**
     * Reads the two responses in writeToParcel's order, each with its own class's loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CategoryInfoResponse>(CategoryInfoResponse::class.java.classLoader),
        parcel.readParcelable<CategoryProductsResponse>(
            CategoryProductsResponse::class.java.classLoader)
    )

    /**
     * dest is nullable in this signature, and with a null dest nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Null responses are written as null and read back as null.
        dest?.writeParcelable(lastCategoryInfo, flags)
        dest?.writeParcelable(lastCategoryProducts, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryState> = object : Parcelable.Creator<CategoryState> {
            override fun createFromParcel(parcel: Parcel): CategoryState {
                return CategoryState(parcel)
            }

            // Returns an array of nulls, since Parcelable.Creator.newArray leaves the slots to be
            // filled later.
            override fun newArray(size: Int): Array<CategoryState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
