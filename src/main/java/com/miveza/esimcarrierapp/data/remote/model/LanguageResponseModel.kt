/*
 * Maps a Gson-parsed message id and list of string maps into TranslatedLanguageEntity rows.
 */
package com.miveza.esimcarrierapp.data.remote.model

import app.language.TranslatedLanguageEntity
import com.google.gson.annotations.SerializedName

data class LanguageResponseModel(
        @SerializedName("message_id")
        val messageId: Int?,
        @SerializedName("mll")
        val mll: List<Map<String, String>> = listOf()
) {
    /**
     * Each map gives one entity from its first entry's key and value, so an empty map makes
     * firstNotNullOf throw; a null messageId becomes 0.
     */
    fun toLanguageEntity(): List<TranslatedLanguageEntity> = mll.map { keyValue ->
        TranslatedLanguageEntity(0L, messageId ?: 0, keyValue.firstNotNullOf { it.key }, keyValue.firstNotNullOf { it.value })
    }
}
