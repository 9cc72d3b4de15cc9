/*
 * Returns the factory typed as Any, so callers must cast it back.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import androidx.activity.ComponentActivity

// Supplies the activity's default ViewModel factory
class ViewModelDefaultFactoryProvider3(
    private val activity: ComponentActivity
) : () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
