/*
 * Keeps the details sheet's action button enabled only while a well-formed email is entered and
 * the checkbox is ticked.
 */
@file:JvmName("ContractsKt")
@file:JvmMultifileClass

package com.miveza.esimcarrierapp.ui.core.contracts

import android.util.Patterns
import app.databinding.BundleDetailsBinding

fun updateSubmitEnabled(bind: BundleDetailsBinding) {
    bind.actionButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(bind.editText.text).matches()
            && bind.checkBox.isChecked
}
