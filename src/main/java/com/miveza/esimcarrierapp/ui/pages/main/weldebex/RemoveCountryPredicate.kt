package com.miveza.esimcarrierapp.ui.pages.main.weldebex

/**
 * Predicate used to remove a country matching [code] from the selected list.
 */
internal class RemoveCountryPredicate(private val code: String) : (Pair<String, String>) -> Boolean {
    override fun invoke(pair: Pair<String, String>): Boolean {
        // Matches on the first element only; the second is ignored.
        return pair.first == code
    }
}
