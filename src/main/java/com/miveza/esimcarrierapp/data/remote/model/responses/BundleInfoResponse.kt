/*
 * Maps a bundle record from a JSON response and turns it into a global, region or countries
 * bundle, passing the same fourteen values in the same order. Each conversion uses a random UUID
 * when the bundle code is missing. The record can also travel in a Parcel: writeToParcel and the
 * Creator must handle fields in the same order, and each nullable number carries a presence flag
 * before its value so both sides stay aligned.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import app.bundle.CountriesBundle
import app.bundle.GlobalBundle
import app.bundle.RegionBundle
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every field is nullable, since Gson leaves absent or null JSON keys as null; the
 * alternative_country key fills countrySearchKey.
 */
data class BundleInfoResponse(
    @field:SerializedName("bundle_name") val bundleName: String?,
    @field:SerializedName("bundle_code") val bundleCode: String?,
    @field:SerializedName("region_name") val regionName: String?,
    @field:SerializedName("country_code") val countryCode: List<String>?,
    val country: List<String>?,
    @field:SerializedName("alternative_country") val countrySearchKey: List<String>?,
    @field:SerializedName("count_countries") val countriesCount: Int?,
    val price: Float?,
    val validity: Int?,
    @field:SerializedName("gprs_limit") val gprsLimit: Float?,
    @field:SerializedName("data_unit") val dataUnit: String?,
    @field:SerializedName("currency_code") val currencyCode: String?,
    @field:SerializedName("region_code") val regionCode: String?,
    @field:SerializedName("bundle_marketing_name") val bundleMarketingName: String?
) : Parcelable
{
    // A null bundleCode becomes a fresh random UUID on every call, so converting the same record
    // twice yields two different codes.
    fun toGlobalBundle(): GlobalBundle {
        return GlobalBundle(
            bundleCode ?: UUID.randomUUID().toString(),
            bundleName,
            regionName,
            countryCode,
            country,
            countrySearchKey,
            countriesCount,
            price,
            validity,
            gprsLimit,
            dataUnit,
            currencyCode,
            regionCode,
            bundleMarketingName
        )
    }

    // Uses the same mapping and UUID fallback as toGlobalBundle, but builds a RegionBundle.
    fun toRegionBundle(): RegionBundle {
        return RegionBundle(
            bundleCode ?: UUID.randomUUID().toString(),
            bundleName,
            regionName,
            countryCode,
            country,
            countrySearchKey,
            countriesCount,
            price,
            validity,
            gprsLimit,
            dataUnit,
            currencyCode,
            regionCode,
            bundleMarketingName
        )
    }

    // Uses the same mapping and fallback again, producing a CountriesBundle.
    fun toCountriesBundle(): CountriesBundle {
        return CountriesBundle(
            bundleCode ?: UUID.randomUUID().toString(),
            bundleName,
            regionName,
            countryCode,
            country,
            countrySearchKey,
            countriesCount,
            price,
            validity,
            gprsLimit,
            dataUnit,
            currencyCode,
            regionCode,
            bundleMarketingName
        )
    }


    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int = 0

    // Strings and lists are written directly, because Parcel can carry their nulls, but the Int
    // and Float fields need a 0 or 1 flag first. For example, a null price writes only 0, while a
    // price of 4.5 writes 1 and then 4.5.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bundleName)
        out.writeString(bundleCode)
        out.writeString(regionName)
        out.writeStringList(countryCode)
        out.writeStringList(country)
        out.writeStringList(countrySearchKey)
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        if (countriesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countriesCount)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(price)
        }
        if (validity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(validity)
        }
        if (gprsLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(gprsLimit)
        }
        out.writeString(dataUnit)
        out.writeString(currencyCode)
        out.writeString(regionCode)
        out.writeString(bundleMarketingName)
    }

    // Reads values in exactly the order writeToParcel wrote them. Each numeric field reads its
    // flag first, so a 0 flag leaves that field null and skips reading a value.
    class Creator : Parcelable.Creator<BundleInfoResponse> {
        override fun createFromParcel(parcel: Parcel): BundleInfoResponse {
            return BundleInfoResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<BundleInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleInfoResponse> = Creator()
    }
}
