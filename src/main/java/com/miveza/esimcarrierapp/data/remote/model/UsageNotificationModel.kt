/*
 * Holds usage notification data that Gson fills from snake_case keys, every field nullable, and
 * implements Parcelable by hand so instances can be flattened into a Parcel and rebuilt.
 * writeToParcel and createFromParcel must agree on field order and types, because a Parcel is read
 * back by position rather than by name.
 */
package com.miveza.esimcarrierapp.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsageNotificationModel(
    @SerializedName("bundle_code")
    val bundleCode: String?,
    @SerializedName("bundle_marketing_name")
    val bundleMarketingName: String?,
    @SerializedName("bundle_name")
    val bundleName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("iccid")
    val iccid: String?,
    @SerializedName("searched_code_list")
    val searchedCodeList: List<String>?,
    @SerializedName("searched_countries")
    val searchedCountries: List<String>?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("transaction")
    val transaction: String?,
    @SerializedName("coverage")
    val coverage: String?,
    @SerializedName("display_name")
    val displayName: String?
) : Parcelable {

    /**
     * Writes the twelve fields in constructor order, the same order createFromParcel reads them,
     * so any added or moved field needs the same change in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bundleCode)
        parcel.writeString(bundleMarketingName)
        parcel.writeString(bundleName)
        parcel.writeString(email)
        parcel.writeString(expiryDate)
        parcel.writeString(iccid)
        // writeStringList accepts null lists, and createStringArrayList reads them back as null.
        parcel.writeStringList(searchedCodeList)
        parcel.writeStringList(searchedCountries)
        parcel.writeString(status)
        parcel.writeString(transaction)
        parcel.writeString(coverage)
        parcel.writeString(displayName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<UsageNotificationModel> {
        override fun createFromParcel(parcel: Parcel): UsageNotificationModel {
            return UsageNotificationModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<UsageNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
