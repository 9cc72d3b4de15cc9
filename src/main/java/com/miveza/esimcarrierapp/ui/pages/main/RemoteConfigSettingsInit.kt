package com.miveza.esimcarrierapp.ui.pages.main

import we.c_2

/**
 * Stateless singleton; every call sets the same field to zero.
 */
object RemoteConfigSettingsInit : (c_2) -> Unit {
    override fun invoke(settings: c_2) {
        settings.a = 0L
    }
}
