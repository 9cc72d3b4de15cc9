package com.miveza.esimcarrierapp.utils

/**
 * The campaign UTM stored from a dynamic link (PrefsStoreRepository.getUtm()).
 */
data class UtmEvent(val campaign: String)
