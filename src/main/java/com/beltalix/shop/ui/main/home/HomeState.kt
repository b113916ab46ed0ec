/*
 * Keeps the last home screen response across a saved instance state: writeToParcel stores it and
 * CREATOR rebuilds the state through the Parcel constructor, so getLastHomeScreenContent returns
 * the same response, or null if none was held.
 */
package com.beltalix.shop.ui.main.home

import android.os.Parcel
import android.os.Parcelable

import com.beltalix.shop.businesslogic.home.model.HomeResponse

class HomeState(
    private val homeResponse: HomeResponse?
) : HomeContract.State {
    /**
     * Reads the response back with HomeResponse's own class loader, which can resolve it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<HomeResponse>(HomeResponse::class.java.classLoader))

    override fun getLastHomeScreenContent(): HomeResponse? = homeResponse

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null response is written as null and read back as null.
        dest?.writeParcelable(homeResponse, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeState> = object : Parcelable.Creator<HomeState> {
            override fun createFromParcel(parcel: Parcel): HomeState {
                return HomeState(parcel)
            }

            override fun newArray(size: Int): Array<HomeState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
