/*
 * Carries the result of a login verification, namely two tokens, a verified flag and a user token,
 * all null when missing. It is parceled in the order accessToken, refreshToken, an isVerified flag
 * plus value, then userToken, and the reading constructor must follow the same order.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyLoginResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("is_verified") val isVerified: Boolean? = null,
    @SerializedName("user_token") val userToken: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf {it != 0}?.let {
                // The value is read only after a nonzero presence flag, so a null isVerified stays
                // null after the round trip.
                parcel.readInt() != 0
            },
            parcel.readString()) {
    }

    /**
     * Each write here must match the read order in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeInt(if (isVerified == null) 0 else 1).also {
            if (isVerified != null) {
                parcel.writeInt(if (isVerified == true) 1 else 0)
            }
        }
        parcel.writeString(userToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<VerifyLoginResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyLoginResponse {
            return VerifyLoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<VerifyLoginResponse?> {
            return arrayOfNulls(size)
        }
    }


}
