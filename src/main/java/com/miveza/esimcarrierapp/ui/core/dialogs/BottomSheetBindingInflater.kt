/*
 * A function that inflates a new skeleton binding from the fragment's layoutInflater on every
 * call.
 */
package com.miveza.esimcarrierapp.ui.core.dialogs

import app.databinding.BottomSheetSkeletonBinding

class BottomSheetBindingInflater(
    private val bottomSheet: BottomSheetFragment,
) : () -> BottomSheetSkeletonBinding {
    override fun invoke() =
        BottomSheetSkeletonBinding.inflate(bottomSheet.layoutInflater)
}
