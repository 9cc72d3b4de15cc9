/*
 * Builds a new progress dialog on each call, styled CustomAlert, using the activity as context,
 * with cancelling disabled, matching the fragment loader.
 */
package com.miveza.esimcarrierapp.ui.core

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.miveza.esimcarrierapp.R

internal class LoaderDialogFactory(private val activity: BaseActivity
) : () -> Dialog {
    override fun invoke(): Dialog =
        AlertDialog.Builder(activity, R.style.CustomAlert).setView(
            ProgressBar(activity)
        ).create().apply { setCancelable(false) }
}
