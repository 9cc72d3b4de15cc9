/*
 * Supplies a new default Gson instance on every invoke, as a () -> Gson factory.
 */
package com.miveza.esimcarrierapp.data.local.room.helpers.coverters

import com.google.gson.Gson

internal object BundleGsonInitializer : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
