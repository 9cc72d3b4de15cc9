/*
 * Carries one notification entry decoded by Gson, and lets it be passed through Android Parcels.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Nullable
 * Booleans are stored as a presence int followed by 1 or 0.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The "0" defaults for category and iccid apply only to Kotlin callers that leave those arguments
 * out. Creator passes every argument, so parcelled values, including null, replace them.
 */
data class NotificationResponse(
    @field:SerializedName("notification_id")
    val notificationId: String?,
    val datetime: String?,
    @field:SerializedName("transaction_status")
    val transactionStatus: Boolean?,
    val transaction: String?,
    @field:SerializedName("transaction_message")
    val transactionMessage: String?,
    @field:SerializedName("translated_message")
    val translationMessage: String?,
    val category: String? = "0",
    val iccid: String? = "0",
    val status: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.notificationId)
        out.writeString(this.datetime)
        // A Boolean? uses two ints: null writes 0; false writes 1 then 0; true writes 1 then 1.
        if (this.transactionStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.transactionStatus) 1 else 0)
        }
        out.writeString(this.transaction)
        out.writeString(this.transactionMessage)
        out.writeString(this.translationMessage)
        out.writeString(this.category)
        out.writeString(this.iccid)
        if (this.status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.status) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            // Each `!= 0` turns the second stored int back into a Boolean, and the first read
            // decides whether that second int exists at all.
            return NotificationResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Exposed as a static field so the platform can find CREATOR when unparcelling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResponse> = Creator()
    }
}
