package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible

/**
 * Below API 30 the keyboard is taken as open when it hides more than 15% of the root view; the
 * country suggestions (rvSearch) show only then.
 */
class RootLayoutListener(
    private val rootView: View,
    private val activity: SearchedCountryBundlesActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val height = rootView.height
        activity.binding.rvSearch.isVisible = height - visibleFrame.bottom > height * 0.15
    }
}
