package app.esim.data

import app.language.TranslatedLanguageEntity

/**
 * Translated server messages in table LANGUAGE, one row per message key and language.
 */
interface LanguageDao {
    fun getLanguageByKey(key: Int, languageCode: String): TranslatedLanguageEntity?

    fun insertAll(languages: List<TranslatedLanguageEntity>)

    fun countLanguageRows(): Int

    fun getAll(): List<TranslatedLanguageEntity>
}
