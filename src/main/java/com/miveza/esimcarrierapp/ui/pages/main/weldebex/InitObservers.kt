/*
 * Takes one snapshot of the login state, affiliation model and affiliate id from the preferences
 * store. It applies them to the sheet's views and to the fields that later purchase steps read.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import kotlinx.coroutines.flow.first

internal suspend fun PlanDetailsBottomSheet.initObservers() {
    val store = prefsStore as PrefsStoreRepository

    // first() suspends until the flow emits, so later login changes are not picked up.
    val loggedIn = store.isLoggedIn().first()

    // Logged-in users get the promo code section, others the e-mail section
    binding.actionButton.isEnabled = loggedIn
    binding.cardView.visibility = if (loggedIn) View.VISIBLE else View.GONE
    binding.detailsLayout.visibility = if (loggedIn) View.GONE else View.VISIBLE

    // This flag later picks the purchase path in PurchaseClickListener and
    // ProceedWithPurchaseAction.
    autoValidatePromo = loggedIn

    affiliationModel = store.getAffiliationModel().first()
    affiliateId = store.affiliateIdFlow.first()
}
