/*
 * Wraps a single nullable version number. It is parceled as a presence flag followed by the int
 * only when the number is present, for example 1 then 7 for version 7, and just 0 for null.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionTokenResponse (
        @SerializedName("version_number") val versionNumber: Int?
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it!=0 }?.let {
                // This second read happens only when the flag was nonzero, so a version number of
                // 0 itself is still read correctly.
                parcel.readInt()
            }
    ) {
    }

    /**
     * The flag is written first so the reader knows whether an int follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (versionNumber == null) 0 else 1).also {
            if (versionNumber != null) {
                parcel.writeInt(versionNumber)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionTokenResponse> {
        override fun createFromParcel(parcel: Parcel): VersionTokenResponse {
            return VersionTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<VersionTokenResponse?> {
            return arrayOfNulls(size)
        }
    }


}
