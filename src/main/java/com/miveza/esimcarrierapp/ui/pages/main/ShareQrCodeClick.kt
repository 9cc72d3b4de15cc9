/*
 * Shares the QR image by passing the sheet's imageFourth view and the share_qr_code title to
 * ImageShare.shareImage. The tapped view is ignored.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.R
import app.databinding.HistoryLogDetailsBinding
import app.util.ImageShare

class ShareQrCodeClick(
    private val activity: MainActivity,
    private val binding: HistoryLogDetailsBinding
) : (View) -> Unit {
    override fun invoke(imageFifth: View) {
        ImageShare.shareImage(
            activity,
            binding.imageFourth,
            activity.getString(R.string.share_qr_code)
        )
    }
}
