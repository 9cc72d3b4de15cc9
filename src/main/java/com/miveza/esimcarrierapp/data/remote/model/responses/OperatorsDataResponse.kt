/*
 * Holds one country's name, code, operators and tadigs from JSON and lets the record cross Android
 * component boundaries as a Parcelable. writeToParcel writes the four fields in a fixed order, and
 * createFromParcel reads them back in that same order, so the two must change together.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperatorsDataResponse (
    val country: String?,
    @SerializedName("country_code") val countryCode: String?,
    val operators: List<String>?,
    val tadigs: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(countryCode)
        parcel.writeStringList(operators)
        parcel.writeStringList(tadigs)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OperatorsDataResponse> {
        override fun createFromParcel(parcel: Parcel): OperatorsDataResponse {
            return OperatorsDataResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<OperatorsDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatorsDataResponse> = Creator()
    }
}
