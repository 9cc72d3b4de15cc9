/*
 * Switches the app's display language through the Lingver library and announces each real change.
 * init stores one shared LanguageManager in instance; changeLanguage applies a new Locale only
 * when it differs from Lingver's current language, then emits the code on languageFlow.
 */
package com.miveza.esimcarrierapp.data.local

import android.content.Context
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

class LanguageManager(val context: Context) {

    private val lingver: Lingver = Lingver.getInstance()

    /**
     * With no replay or buffer, only collectors subscribed at emit time receive the code, and emit
     * waits for them.
     */
    val languageFlow: MutableSharedFlow<String> = MutableSharedFlow()

    companion object {
        @JvmField
        var instance: LanguageManager? = null

        // Called once from EsimApp.onCreate, after Lingver.init.
        fun init(context: Context) {
            instance = LanguageManager(context)
        }
    }

    fun changeLanguage(language: String) {
        // Blocks the calling thread until every collector has received the emitted code.
        runBlocking {
            val currentLanguage: String? = lingver.getLanguage()
            if (currentLanguage != language) {
                val internalBuilder = Lingver.getInstance()
                val locale = Locale(language)
                // Stop following the system locale before applying the chosen one
                context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE).edit().putBoolean("follow_system_locale_key", false).apply()
                internalBuilder.setLocale(context, locale)
                languageFlow.emit(language)
            }
        }
    }

    fun getLanguage(): String {
        return lingver.getLanguage()
    }
}
