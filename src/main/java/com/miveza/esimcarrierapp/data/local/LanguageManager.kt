package com.miveza.esimcarrierapp.data.local

import android.content.Context
import dn.b_2
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

class LanguageManager(private val context: Context) {

    private val lingver: cn.a = com.yariksoffice.lingver.a.a()

    val languageFlow: MutableSharedFlow<String> = MutableSharedFlow()

    companion object {
        @JvmField
        var instance: LanguageManager? = null
    }

    /**
     * Blocks the calling thread until emit returns. The flow has no replay or buffer, so emit
     * waits for every current collector, and the value is lost if none is collecting.
     */
    fun changeLanguage(language: String) {
        runBlocking {
            val currentLanguage: String? = lingver.a()
            // If the language is unchanged, nothing is applied or emitted.
            if (currentLanguage != language) {
                val internalBuilder = com.yariksoffice.lingver.a.a()
                val locale = Locale(language)
                // Stop following the system locale before applying the chosen one
                (internalBuilder.b as b_2).a.edit().putBoolean("follow_system_locale_key", false).apply()
                internalBuilder.b(context, locale)
                languageFlow.emit(language)
            }
        }
    }

    fun getLanguage(): String? {
        return lingver.a()
    }
}
