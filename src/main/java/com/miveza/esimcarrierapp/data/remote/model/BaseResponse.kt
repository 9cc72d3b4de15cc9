/*
 * Generic envelope of a server reply: the typed payload in data plus message, code, status and
 * count details, with messageId read from message_id.
 */
package com.miveza.esimcarrierapp.data.remote.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    val data: T,
    val developerMessage: String?,
    var message: String?,
    val responseCode: Int?,
    val status: Boolean?,
    val title: String?,
    val totalCount: Int?,
    val unreadCount: Int? = null,
    @SerializedName("message_id") val messageId: Int? = -1
)
