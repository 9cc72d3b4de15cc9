/*
 * Holds a device's token, system, network and notification-preference values as nullable fields
 * and lets Android pass them between components inside a Parcel. writeToParcel writes the fourteen
 * strings and then the two Booleans in a fixed order. createFromParcel in the companion reads them
 * back in exactly that order, so both methods must change together. Each Boolean is stored as a
 * presence int, followed by its value only when it is present.
 */
package com.miveza.esimcarrierapp.data.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so callers can supply any subset of them.
 */
data class UserDevice(
    val fcmToken: String? = null,
    val osVersion: String? = null,
    val phoneName: String? = null,
    val os: String? = null,
    val model: String? = null,
    val brand: String? = null,
    val mnc: String? = null,
    val mcc: String? = null,
    val appVersion: String? = null,
    val systemInfo: String? = null,
    val operatorName: String? = null,
    val downloadSpeed: String? = null,
    val uploadSpeed: String? = null,
    val signalStrength: String? = null,
    val requestNotif: Boolean? = null,
    val upcomingNotif: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fcmToken)
        parcel.writeString(osVersion)
        parcel.writeString(phoneName)
        parcel.writeString(os)
        parcel.writeString(model)
        parcel.writeString(brand)
        parcel.writeString(mnc)
        parcel.writeString(mcc)
        parcel.writeString(appVersion)
        parcel.writeString(systemInfo)
        parcel.writeString(operatorName)
        parcel.writeString(downloadSpeed)
        parcel.writeString(uploadSpeed)
        parcel.writeString(signalStrength)
        // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        // createFromParcel reads the second int only after a nonzero flag.
        if (requestNotif == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requestNotif) 1 else 0)
        }
        if (upcomingNotif == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (upcomingNotif) 1 else 0)
        }
    }

    /**
     * Returning 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<UserDevice> {
        override fun createFromParcel(parcel: Parcel): UserDevice {
            return UserDevice(
                fcmToken = parcel.readString(),
                osVersion = parcel.readString(),
                phoneName = parcel.readString(),
                os = parcel.readString(),
                model = parcel.readString(),
                brand = parcel.readString(),
                mnc = parcel.readString(),
                mcc = parcel.readString(),
                appVersion = parcel.readString(),
                systemInfo = parcel.readString(),
                operatorName = parcel.readString(),
                downloadSpeed = parcel.readString(),
                uploadSpeed = parcel.readString(),
                signalStrength = parcel.readString(),
                // A presence flag precedes each nullable Boolean value
                requestNotif = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                upcomingNotif = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserDevice?> = arrayOfNulls(size)
    }
}
