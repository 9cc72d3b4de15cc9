package com.miveza.esimcarrierapp.ui.core

internal suspend fun hideNoInternetDialog(activity: BaseActivity) {
    // Dismisses the sheet that showNoInternetDialog opened.
    activity.noInternetDialog.dismiss()
}
