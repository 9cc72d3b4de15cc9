/*
 * Holds a page's title, intro and content; any field missing from the JSON stays an empty string.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses

import com.google.gson.annotations.SerializedName

data class PageResponse (
    @SerializedName("page_title") val pageTitle: String? = "",
    @SerializedName("page_intro") val pageIntro: String? = "",
    @SerializedName("page_content") val pageContent: String? = ""
)
