package com.miveza.esimcarrierapp.ui.pages.main

import androidx.activity.ComponentActivity

// Supplies the activity's default ViewModel creation extras
class ViewModelCreationExtrasProvider2(
    private val activity: ComponentActivity
) : () -> Any {
    override fun invoke(): Any {
        // Read at call time, so the extras reflect the activity's current state.
        return activity.defaultViewModelCreationExtras
    }
}
