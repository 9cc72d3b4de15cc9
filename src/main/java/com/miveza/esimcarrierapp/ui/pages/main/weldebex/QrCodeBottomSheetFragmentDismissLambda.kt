/*
 * Click handler that ignores the clicked view and dismisses the held fragment.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View

class QrCodeBottomSheetFragmentDismissLambda(
    private val fragment: SearchedBundlesBindingDelegate
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
