/*
 * Sets up process-wide services when the application starts: Firebase, per-language locale
 * handling, a high-importance notification channel, the Facebook SDK, Adjust, and an asynchronous
 * FCM token request. The token from that request is saved through the injected PrefsStore. It also
 * fills the shared TranslationStore from a raw key=value resource chosen by the stored language.
 * On termination it unregisters every idling resource held by CountryLookup.
 */
package com.miveza.esimcarrierapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.idling.CountingIdlingResource

import app.di.EsimApplicationBase

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.miveza.esimcarrierapp.data.local.LanguageManager
import com.yariksoffice.lingver.Lingver

import datastore.CountryLookup

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import localization.TranslationStore

import repository.PrefsStore

class EsimApp : EsimApplicationBase() {
    @Inject
    lateinit var prefsStore: PrefsStore

    companion object {
        /**
         * Set in onCreate; because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }


    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        appContext = applicationContext

        // Initialize Lingver
        Lingver.init(this)
        LanguageManager.init(this)
        // The channel is registered on every start, and anything posted with default_channel_id
        // depends on it being created first.
        val notificationChannel = NotificationChannel(
            getString(R.string.default_channel_id),
            getString(R.string.default_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )


        notificationManager.createNotificationChannel(notificationChannel)

        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.i("FCM", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                val token = task.result
                Log.i("FCM Token", "FCM registration token received")

                // This runs after onCreate has returned, on a new IO scope that nothing owns, so
                // prefsStore must be initialized by then. A null token result is saved as an empty
                // string.
                CoroutineScope(Dispatchers.IO).launch {
                    prefsStore.setFCMToken(token ?: "")
                }
            })

        // Load the key=value translations for the selected language
        val language = LanguageManager.instance!!.getLanguage()
        // Any language code not listed here, for example "it", falls back to the English file.
        val res = when (language) {
            "ar" -> R.raw.ar
            "de" -> R.raw.de
            "es" -> R.raw.es
            "fr" -> R.raw.fr
            "zh" -> R.raw.zh
            else -> R.raw.en
        }
        val stream = resources.openRawResource(res)
        val reader = BufferedReader(InputStreamReader(stream))
        try {
            while (true) {
                val line = reader.readLine() ?: break
                // A line must hold exactly one '='. For example, title = "Plans"; gives key title
                // and value Plans, while a=b=c or a blank line is skipped. Every semicolon and
                // double quote is stripped from the value, including ones inside the text.
                val parts = line.split("=")
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].replace(";", "").replace("\"", "").trim()
                    TranslationStore.translations[key] = value
                }
            }
        } catch (e: IOException) {
            // A read error stops loading, and the keys already stored stay in TranslationStore
            // while startup continues.
            e.printStackTrace()
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Initialize Adjust
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config =
            AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment)
        Adjust.onCreate(config)
    }

    override fun onTerminate() {
        val idlingHolder = CountryLookup.getIdlingStack()
        // Pops entries until the stack is empty, and each entry must be a CountingIdlingResource
        // or the cast throws.
        while (!idlingHolder.stack.isEmpty()) {
            IdlingRegistry.getInstance().unregister(idlingHolder.stack.pop() as CountingIdlingResource)
        }
        super.onTerminate()
    }
}
