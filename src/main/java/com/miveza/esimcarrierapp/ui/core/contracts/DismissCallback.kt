package com.miveza.esimcarrierapp.ui.core.contracts

import android.content.DialogInterface

/**
 * Dismiss listener of a custom dialog: takes the dialog off the host's back stack, then runs
 * onDismiss.
 */
internal class DismissCallback(
    private val host: ContractHost,
    private val onDismiss: () -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (host.backStack.isNotEmpty()) host.backStack.pop()
        onDismiss()
    }
}
