/*
 * Returns the store typed as Any, so callers must cast it.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import androidx.activity.ComponentActivity

// Supplies the activity's ViewModel store
class ViewModelStoreProvider3(
    private val activity: ComponentActivity
) : () -> Any {
    override fun invoke(): Any {
        return activity.viewModelStore
    }
}
