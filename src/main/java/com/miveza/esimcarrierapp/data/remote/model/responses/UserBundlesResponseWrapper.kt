/*
 * Wraps a nullable list of UserBundlesResponse so the whole list can be parcelled as one object.
 * writeToParcel writes a presence flag, then the size, then each item through the item's own
 * writeToParcel; the Parcel constructor reads them back in the same order through
 * UserBundlesResponse.CREATOR.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class UserBundlesResponseWrapper(
    val bundles: List<UserBundlesResponse>?= emptyList()
) : Parcelable {
    // A presence flag (0 = null) is followed by the size and the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // An empty list writes 1 then 0 and comes back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<UserBundlesResponse>(size)
            // Items carry no presence flag of their own, so the list must not contain nulls.
            repeat(size) {
                list.add(UserBundlesResponse.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bundles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two bundles write 1, 2, then the full field sequence of each bundle in
            // turn.
            parcel.writeInt(bundles.size)
            for (response in bundles) {
                response.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBundlesResponseWrapper> {
        override fun createFromParcel(parcel: Parcel): UserBundlesResponseWrapper {
            return UserBundlesResponseWrapper(parcel)
        }

        override fun newArray(size: Int): Array<UserBundlesResponseWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
