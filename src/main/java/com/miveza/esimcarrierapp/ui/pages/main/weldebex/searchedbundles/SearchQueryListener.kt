package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import androidx.appcompat.widget.SearchView

/**
 * The in-screen country search of the searched-bundles screen: every change of the text goes to
 * the view model, which filters the countries that can be added.
 */
class SearchQueryListener(private val activity: SearchedCountryBundlesActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        activity.viewModel.updateCountriesSearchQuery(newText.orEmpty())
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false
}
