package com.miveza.esimcarrierapp.utils

import android.content.Context
import com.miveza.esimcarrierapp.EsimApp

/**
 * The application context and the manifest meta-data keys of the refer ids.
 */
object ApplicationUtils {
    const val KEY_MONTY_RID = "monty_rid"
    const val KEY_FLY_MONTY_RID = "fly_monty_rid"

    val appContext: Context?
        get() = EsimApp.appContext
}
