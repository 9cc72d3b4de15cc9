/*
 * Holds a user's profile and account fields, filled from JSON through the SerializedName keys and
 * passed between Android components as a Parcelable. The parcel carries no field names, so the
 * parcel constructor and writeToParcel must handle the fields in exactly the same order. CREATOR
 * is the entry point the framework uses to rebuild an instance from a parcel.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("last_name")  val lastName: String? = "",
    val email: String? = "",
    @SerializedName("user_name") val userName: String? = "",
    @SerializedName("is_verified") val isVerified: Boolean? = false,
    @SerializedName("country_code") val countryCode: String? = "",
    val msisdn: String? = "",
    @SerializedName("verify_msisdn") var verifyMsisdn: Boolean? = false,
    @SerializedName("user_image") val userImage: String? = "",
    @SerializedName("image_extension") val imageExtension: String? = "",
    val balance: Float? = 0.0F,
    @SerializedName("currency_code") val currencyCode: String? = "",
    @SerializedName("user_token") val userToken: String? = "",
    @SerializedName("should_notify") val shouldNotify: Boolean? = false
): Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf {it != 0}?.let {
            // The boolean is read only when the flag is nonzero, so a flag of 0 yields null rather
            // than false; for example, a written pair of 1, 0 reads back as false.
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf {it != 0}?.let {
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf {it != 0}?.let {
            // The float is read only after a nonzero flag; for example, a balance of 12.5F is
            // written as 1 and then 12.5F, while a null balance is written as a single 0.
            parcel.readFloat()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf {it != 0}?.let {
            parcel.readInt() != 0
        },
    ) {
    }

    /**
     * Strings are written directly because writeString accepts null. Adding or reordering a field
     * means changing the same position in the parcel constructor, or every later field will be
     * misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(userName)
        // The also block runs after the flag is written, so the value always lands right after its
        // flag.
        parcel.writeInt(if (isVerified == null) 0 else 1).also {
            if (isVerified != null) {
                parcel.writeInt(if (isVerified) 1 else 0)
            }
        }
        parcel.writeString(countryCode)
        parcel.writeString(msisdn)
        parcel.writeInt(if (verifyMsisdn == null) 0 else 1).also {
            if (verifyMsisdn != null) {
                // verifyMsisdn is a var, so Kotlin cannot smart-cast it after the null check;
                // comparing with == true gives a plain Boolean instead.
                parcel.writeInt(if (verifyMsisdn == true) 1 else 0)
            }
        }
        parcel.writeString(userImage)
        parcel.writeString(imageExtension)
        parcel.writeInt(if (balance == null) 0 else 1).also {
            if(balance != null) {
                parcel.writeFloat(balance)
            }
        }
        parcel.writeString(currencyCode)
        parcel.writeString(userToken)
        parcel.writeInt(if (shouldNotify == null) 0 else 1).also {
            if(shouldNotify != null) {
                parcel.writeInt(if (shouldNotify == true) 1 else 0)
            }
        }
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoResponse> {
        override fun createFromParcel(parcel: Parcel): UserInfoResponse {
            return UserInfoResponse(parcel)
        }

        /**
         * The returned array is filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<UserInfoResponse?> {
            return arrayOfNulls(size)
        }
    }


}
