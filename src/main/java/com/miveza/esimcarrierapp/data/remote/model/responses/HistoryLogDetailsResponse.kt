/*
 * Holds one purchase history entry that Gson fills from JSON, and lets it travel between Android
 * components as a Parcelable. Fields without a SerializedName annotation, such as datetime, iccid,
 * coverage, price and transaction, are matched by their own names. writeToParcel writes every
 * field in one fixed order, and Creator.createFromParcel reads them back in that same order.
 * Adding, removing or reordering a field therefore means changing both methods together, or later
 * values are read from the wrong positions.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HistoryLogDetailsResponse(
    @field:SerializedName("history_log_id")
    val historyLogId: String?,
    val datetime: String?,
    val iccid: String?,
    val coverage: String?,
    @field:SerializedName("bundle_marketing_name")
    val bundleMarketingName: String?,
    @field:SerializedName("bundle_code")
    val bundleCode: String?,
    @field:SerializedName("topup_code")
    val topupCode: String?,
    @field:SerializedName("bundle_duration")
    val bundleDuration: Int?,
    val price: Float?,
    @field:SerializedName("data_amount")
    val dataAmount: Float?,
    @field:SerializedName("data_unit")
    val dataUnit: String?,
    @field:SerializedName("currency_code")
    val currencyCode: String?,
    @field:SerializedName("order_number")
    val orderNumber: String?,
    val transaction: String?,
    @field:SerializedName("qr_code_link")
    val qrCodeLink: String?,
    @field:SerializedName("smdp_address")
    val smdpAddress: String?,
    @field:SerializedName("activation_code")
    val activationCode: String?,
    @field:SerializedName("transaction_status")
    val transactionStatus: String?,
    @field:SerializedName("sent_using")
    val sentUsing: String?
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.historyLogId)
        out.writeString(this.datetime)
        out.writeString(this.iccid)
        out.writeString(this.coverage)
        out.writeString(this.bundleMarketingName)
        out.writeString(this.bundleCode)
        out.writeString(this.topupCode)
        // Nullable numbers get a presence int first: 0 means null and nothing follows, 1 means the
        // value comes next. For example, a bundleDuration of 30 writes 1 then 30, while null
        // writes only 0.
        if (this.bundleDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The null check above smart-casts bundleDuration to a non-null Int here.
            out.writeInt(this.bundleDuration)
        }
        if (this.price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.price)
        }
        if (this.dataAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.dataAmount)
        }
        // Strings need no presence flag, since writeString and readString carry null themselves.
        out.writeString(this.dataUnit)
        out.writeString(this.currencyCode)
        out.writeString(this.orderNumber)
        out.writeString(this.transaction)
        out.writeString(this.qrCodeLink)
        out.writeString(this.smdpAddress)
        out.writeString(this.activationCode)
        out.writeString(this.transactionStatus)
        out.writeString(this.sentUsing)
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<HistoryLogDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): HistoryLogDetailsResponse {
            // Arguments are positional, so they must follow the constructor's parameter order. The
            // three conditional reads consume the presence int first, and read the value only when
            // that int is not 0.
            return HistoryLogDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the platform a typed array of empty slots for unparcelling lists.
         */
        override fun newArray(size: Int): Array<HistoryLogDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static field named CREATOR, so JvmField exposes it as a real static field
     * rather than only through the companion.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryLogDetailsResponse> = Creator()
    }
}
