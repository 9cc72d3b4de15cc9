package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Watches the keyboard on the searched-bundles screen (kind 1): when it closes, the in-screen
 * country search gives up its focus. The insets pass on unchanged.
 */
class WindowInsetsHandler(private val activity: SearchedCountryBundlesActivity, private val kind: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) activity.viewBinding.searchview.clearFocus()
        return ViewCompat.onApplyWindowInsets(v, insets)
    }
}

/**
 * The same keyboard watch before API 30: the keyboard counts as closed while the root view keeps
 * more than 85% of the screen's height.
 */
class RootLayoutListener(private val rootView: View, private val activity: SearchedCountryBundlesActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = android.graphics.Rect().also { rootView.getWindowVisibleDisplayFrame(it) }
        if (visible.height() > rootView.rootView.height * 0.85) activity.viewBinding.searchview.clearFocus()
    }
}
