/*
 * Click handler that opens UserGuideActivity from the held fragment's activity and then reports an
 * Adjust event.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.content.Intent
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuideActivity

class QrCodeBottomSheetFragmentGuideLambda(
    private val fragment: SearchedBundlesBindingDelegate
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.activity.startActivity(Intent(fragment.activity, UserGuideActivity::class.java))
        // The event is tracked on every click, using a fixed token.
        val event = AdjustEvent("ls6nov")
        Adjust.trackEvent(event)
    }
}
