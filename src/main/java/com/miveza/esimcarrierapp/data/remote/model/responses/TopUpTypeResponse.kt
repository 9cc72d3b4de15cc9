/*
 * Describes one top-up package, with its cost, data code, megabytes and validity, parsed from JSON
 * and made Parcelable. Each nullable field is written as an int flag, 0 for null or 1 for present,
 * followed by the value only when it is present. createFromParcel reads the flag and then the
 * value in the same field order, so both sides must change together.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopUpTypeResponse(
    val cost: Float?,
    @SerializedName("data_code") val dataCode: Int?,
    @SerializedName("package_mb") val packageMb: Int?,
    val validity: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a cost of 4.5 with the other fields null, the parcel holds 1, 4.5, 0, 0, 0.
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cost)
        }

        if (dataCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataCode)
        }

        if (packageMb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packageMb)
        }

        if (validity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(validity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TopUpTypeResponse> {
        override fun createFromParcel(parcel: Parcel): TopUpTypeResponse {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // value.
            return TopUpTypeResponse(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TopUpTypeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopUpTypeResponse> = Creator()
    }
}
