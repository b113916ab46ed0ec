/*
 * Wraps the last ContactUsResponse, which may be null, as a Parcelable presenter state that can be
 * put in a Bundle and rebuilt from it. writeToParcel writes the response as one nested parcelable,
 * and the Parcel constructor reads it back, so both sides must keep the same single entry.
 */
package com.beltalix.shop.ui.main.contactus

import android.os.Parcel
import android.os.Parcelable

import com.beltalix.shop.businesslogic.information.ContactUsResponse

class ContactUsState(private val contactUsResponse: ContactUsResponse?) :
    ContactUsContract.State {

    override fun getLastScreenContent() = contactUsResponse

    /**
     * ContactUsResponse's class loader lets the nested parcelable's class be found while
     * unparcelling; a written null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ContactUsResponse::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null dest writes nothing.
        dest?.writeParcelable(contactUsResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUsState> = object : Parcelable.Creator<ContactUsState> {
            override fun createFromParcel(parcel: Parcel): ContactUsState {
                return ContactUsState(parcel)
            }

            override fun newArray(size: Int): Array<ContactUsState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
