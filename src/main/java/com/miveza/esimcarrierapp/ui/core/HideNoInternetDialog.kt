package com.miveza.esimcarrierapp.ui.core

internal suspend fun hideNoInternetDialog(activity: BaseActivity) {
    // Dismisses the inner dialog of the sheet that showNoInternetDialog opened.
    activity.noInternetDialog.dialog.dismiss()
}
