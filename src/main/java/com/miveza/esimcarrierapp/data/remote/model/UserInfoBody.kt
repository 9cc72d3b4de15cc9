package com.miveza.esimcarrierapp.data.remote.model

import ef.b_2

/**
 * Language is required here, with no null default.
 */
data class UserInfoBody(
    @b_2("language") val language: String
)
