/*
 * Click handler that shares the image in the binding's imageFourth view through ImageShare,
 * passing the share_qr_code string.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View
import com.miveza.esimcarrierapp.R
import app.util.ImageShare

class QrCodeBottomSheetFragmentShareQrLambda(
    private val fragment: SearchedBundlesBindingDelegate
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ImageShare.shareImage(fragment.activity, fragment.binding.imageFourth, fragment.activity.getString(R.string.share_qr_code))
    }
}
