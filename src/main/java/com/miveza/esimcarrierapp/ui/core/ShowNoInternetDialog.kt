/*
 * Commits the no-internet sheet's strategy; hideNoInternetDialog dismisses that sheet.
 */
package com.miveza.esimcarrierapp.ui.core

internal suspend fun showNoInternetDialog(activity: BaseActivity) {
    activity.noInternetDialog.strategy.commit()
}
