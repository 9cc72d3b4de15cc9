/*
 * Builds a new bottom sheet on each call, with NoInternetDialogLayout supplying its content; the
 * two flags and the empty callback are passed through unchanged.
 */
package com.miveza.esimcarrierapp.ui.core

import app.ui.sheet.ComposeBottomSheet

internal class NoInternetDialogFactory(private val activity: BaseActivity
) : () -> ComposeBottomSheet {
    override fun invoke(): ComposeBottomSheet =
        ComposeBottomSheet(
            activity,
            NoInternetDialogLayout(activity),
            true,
            false,
            {},
        )
}
