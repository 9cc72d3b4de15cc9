package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

/**
 * On API 30+ the country suggestions (rvSearch) show only while the keyboard is open (kind 1, the
 * searched-countries screen). The insets are passed on unchanged.
 */
class WindowInsetsHandler(
    private val activity: SearchedCountryBundlesActivity,
    private val kind: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        activity.binding.rvSearch.isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        return insets
    }
}
