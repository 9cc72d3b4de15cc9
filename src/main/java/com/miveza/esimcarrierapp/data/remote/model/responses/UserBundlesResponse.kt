/*
 * Holds one bundle record that Gson fills from the JSON keys named in each SerializedName
 * annotation, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must visit the fields in the same order with the same encodings, and the
 * companion CREATOR rebuilds instances from that stream. toMyESimEntity copies every field into an
 * ESimBundleEntity along with a status string derived from MyESimBundleState. toQrCodeModel keeps
 * only the four QR and activation fields.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import com.google.gson.annotations.SerializedName
import esim.bundles.ESimBundleEntity
import qrcode.ItemListener

data class UserBundlesResponse(
    @SerializedName(value = "bundle_code")
    val bundleCode: String?,

    @SerializedName(value = "bundle_marketing_name")
    val bundleMarketingName: String?,

    val coverage: String?,

    @SerializedName(value = "data_amount")
    val dataAmount: Float?,

    @SerializedName(value = "payment_date")
    val paymentDate: String,

    @SerializedName(value = "data_unit")
    val dataUnit: String?,

    @SerializedName(value = "display_name")
    val displayName: String?,

    @SerializedName(value = "country_code_list")
    val countryCodeList: List<String>?,

    @SerializedName(value = "country_list")
    val countryList: List<String>?,

    @SerializedName(value = "history_log")
    val historyLog: String?,

    val iccid: String?,

    @SerializedName(value = "order_number")
    val orderNumber: String?,

    @SerializedName(value = "validity_amount")
    val validityAmount: String?,

    @SerializedName(value = "searched_code_list")
    val searchedCodeList: List<String>?,

    @SerializedName(value = "searched_countries")
    val searchedCountries: List<String>?,

    @SerializedName(value = "validity_date")
    val validityDate: String?,

    @SerializedName(value = "profile_availability")
    val profileAvailability: Boolean?,

    @SerializedName(value = "plan_started")
    var planStarted: Boolean?,

    @SerializedName(value = "qr_code_link")
    val qrCodeLink: String?,

    @SerializedName(value = "smdp_address")
    val smdpAddress: String?,

    @SerializedName(value = "activation_code")
    val activationCode: String?,

    @SerializedName(value = "qr_code_value")
    val qrCodeValue: String?
) : Parcelable {
    // Nullable primitives are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Field order here is a contract with the Parcel constructor: inserting, removing or
    // reordering a write without the matching read shifts every later value. The flags argument is
    // only forwarded nowhere and ignored.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(bundleCode)
            writeString(bundleMarketingName)
            writeString(coverage)
            // For example, dataAmount = 2.5f writes 1 then 2.5f, while null writes only 0, so the
            // reader checks the flag before reading a float.
            if (dataAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(dataAmount)
            }
            writeString(paymentDate)
            writeString(dataUnit)
            writeString(displayName)
            // A null list is encoded so that createStringArrayList reads it back as null, keeping
            // null distinct from an empty list.
            writeStringList(countryCodeList)
            writeStringList(countryList)
            writeString(historyLog)
            writeString(iccid)
            writeString(orderNumber)
            writeString(validityAmount)
            writeStringList(searchedCodeList)
            writeStringList(searchedCountries)
            writeString(validityDate)
            // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. For
            // example, false writes 1, 0 and null writes just 0.
            if (profileAvailability == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (profileAvailability) 1 else 0)
            }
            // planStarted is a var, so Kotlin cannot smart-cast it after the null check; the local
            // copy makes the check and the read use the same value.
            val started = planStarted
            if (started == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (started) 1 else 0)
            }
            writeString(qrCodeLink)
            writeString(smdpAddress)
            writeString(activationCode)
            writeString(qrCodeValue)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Passes 0L as the first argument, then every response field in declaration order. The when
    // has no else branch, so adding a state to MyESimBundleState will not compile until a branch
    // is added here.
    fun toMyESimEntity(status: MyESimBundleState): ESimBundleEntity {
        return ESimBundleEntity(
            0L,
            this.bundleCode,
            this.bundleMarketingName,
            this.coverage,
            this.dataAmount,
            this.paymentDate,
            this.dataUnit,
            this.displayName,
            this.countryCodeList,
            this.countryList,
            this.historyLog,
            this.iccid,
            this.orderNumber,
            this.validityAmount,
            this.searchedCodeList,
            this.searchedCountries,
            this.validityDate,
            this.profileAvailability,
            this.planStarted,
            when(status) {
                // CURRENT is stored as "used", not "active".
                MyESimBundleState.CURRENT -> "used"
                MyESimBundleState.EXPIRED -> "expired"
            },
            this.qrCodeLink,
            this.smdpAddress,
            this.activationCode,
            this.qrCodeValue
        )
    }

    // Copies only the QR link, SM-DP address, activation code and QR value, so callers that need
    // just the install data get no bundle details.
    fun toQrCodeModel(): ItemListener {
        return ItemListener(
            qrCodeLink = this.qrCodeLink,
            smdpAddress = this.smdpAddress,
            activationCode = this.activationCode,
            qrCodeValue = this.qrCodeValue
        )
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcel
    // looks up when unparcelling this type.
    companion object CREATOR : Parcelable.Creator<UserBundlesResponse> {
        override fun createFromParcel(parcel: Parcel): UserBundlesResponse {
            return UserBundlesResponse(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserBundlesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
