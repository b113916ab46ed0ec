/*
 * Wraps an optional categories response so it can be written to a Parcel and restored from one.
 * writeToParcel writes the response as one nested parcelable. The Parcel constructor, reached
 * through CREATOR, reads it back from that same slot, and a null response comes back as null.
 */
package com.beltalix.shop.ui.main.categories

import android.os.Parcel
import android.os.Parcelable

import com.beltalix.shop.businesslogic.category.model.CategoriesScreenResponse

class CategoriesState(
    private val categoriesScreenResponse: CategoriesScreenResponse?
) : CategoriesContract.State {
    /**
     * Reads the response back with its own class's loader.
     */
    constructor(parcel: Parcel) : this(
        (parcel.readParcelable<CategoriesScreenResponse>(CategoriesScreenResponse::class.java.classLoader)))

    override fun getLastCategories(): CategoriesScreenResponse? = categoriesScreenResponse

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeParcelable(categoriesScreenResponse, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesState> = object : Parcelable.Creator<CategoriesState> {
            override fun createFromParcel(parcel: Parcel): CategoriesState {
                return CategoriesState(parcel)
            }

            override fun newArray(size: Int): Array<CategoriesState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
