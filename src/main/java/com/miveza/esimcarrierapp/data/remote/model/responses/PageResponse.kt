package com.miveza.esimcarrierapp.data.remote.model.responses

import ef.b_2

/**
 * Empty-string defaults apply only to omitted arguments; an explicit null stays null.
 */
data class PageResponse (
    @b_2("page_title") val pageTitle: String? = "",
    @b_2("page_intro") val pageIntro: String? = "",
    @b_2("page_content") val pageContent: String? = ""
)
