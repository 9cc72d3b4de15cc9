/*
 * Carries the email, verification pin, version token, request IP, optional referring user id and
 * mcc/mnc codes as a Gson JSON body, and lets the same object travel through a Parcel.
 * writeToParcel writes the seven strings in constructor order. The Creator reads them back in that
 * same order into the positional constructor, so both lists must change together.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest (
    @field:SerializedName("user_email")
    val email: String?,

    @field:SerializedName("verification_pin")
    val verificationPin: String?,

    @field:SerializedName("version_token")
    val versionToken: String?,

    @field:SerializedName("request_ip")
    val requestIp: String?,

    @field:SerializedName("refer_user_id")
    val referUserId: String? = null,

    val mcc: String?,
    val mnc: String?
) : Parcelable

{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(verificationPin)
        out.writeString(versionToken)
        out.writeString(requestIp)
        out.writeString(referUserId)
        out.writeString(mcc)
        out.writeString(mnc)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VerifyOtpRequest> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpRequest {
            return VerifyOtpRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerifyOtpRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for the creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyOtpRequest> = Creator()
    }

}
