/*
 * Wraps a MaterialBottomSheetDialog as a function that hands each skeleton binding to its bind
 * method.
 */
package com.miveza.esimcarrierapp.ui.core.dialogs

import app.databinding.BottomSheetSkeletonBinding

class BottomSheetBindAction(
    private val dialog: MaterialBottomSheetDialog,
) : (BottomSheetSkeletonBinding) -> Unit {
    override fun invoke(sheetBinding: BottomSheetSkeletonBinding) {
        dialog.bind(sheetBinding)
    }

}
