package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import androidx.appcompat.widget.SearchView

/**
 * The searched-countries screen's search field: every change, clearing included, filters the
 * country suggestions through the view model.
 */
class SearchQueryListener(
    private val activity: SearchedCountryBundlesActivity,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        activity.viewModel.updateCountriesSearchQuery(newText ?: "")
        return true
    }

    // Submitting is left to the SearchView's default behaviour.
    override fun onQueryTextSubmit(query: String?): Boolean = false
}
