/*
 * Fills device ID, MCC/MNC and user country in PrefsStoreRepository when the stored value is
 * empty, reading each once via first(); non-empty values are left as they are. Stages run in that
 * order. Without READ_PHONE_STATE, the MCC/MNC stage only logs and the country stage logs and
 * returns.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.UUID
import kotlinx.coroutines.flow.first

internal suspend fun PrefsStoreRepository.initializeStore(context: Context) {
    val deviceId = getDeviceId().first()
    if (deviceId.isEmpty()) {
        // On Q and later the ANDROID_ID setting is read; earlier versions use the IMEI of slot 0,
        // which needs READ_PHONE_STATE, else null.
        val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            if (
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("Permission error", "READ_PHONE_STATE permission not granted")
                null
            } else {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.getImei(0)
            }
        }
        // A null or empty ID falls back to a random UUID, so a device ID is written whenever none
        // was stored.
        if (id.isNullOrEmpty()) {
            setDeviceId(UUID.randomUUID().toString())
        } else {
            setDeviceId(id)
        }
    }

    val mnc = getMNC().first()
    val mcc = getMCC().first()

    if (mnc.isEmpty() || mcc.isEmpty()) {
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("Permission error", "READ_PHONE_STATE permission not granted")
        } else {
            val operator = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.networkOperator
            if (operator != null) {
                // networkOperator holds MCC then MNC: for "310260", MCC is "310" and MNC is "260";
                // shorter strings give empty values for both.
                val operatorMcc = if (operator.length >= 3) operator.substring(0, 3) else ""
                val operatorMnc = if (operator.length >= 3) operator.substring(3) else ""

                if (mnc.isEmpty()) {
                    setMNC(operatorMnc)
                }
                if (mcc.isEmpty()) {
                    setMCC(operatorMcc)
                }
            }
        }
    }

    val country = getShowUserCountry().first()
    if (country.isEmpty()) {
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("Permission error", "READ_PHONE_STATE permission not granted")
            // Returning here skips only the country step, since it is the last one.
            return
        }

        val countryCode = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .simCountryIso
        setShowUserCountry(countryCode)
    }
}
