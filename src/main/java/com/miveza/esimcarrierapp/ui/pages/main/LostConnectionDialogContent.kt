/*
 * Builds the no-network bottom sheet content that applyConnectivityStatus shows. Its button is
 * bound to a DismissClickListener that receives both the dialog and the activity.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.NoNetworkDialogBinding
import app.main.listeners.DismissClickListener
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.core.extensions.isTrue

class LostConnectionDialogContent(
	private val activity: MainActivity
) : (MaterialBottomSheetDialog) -> ConstraintLayout {
    override fun invoke(dialogFragment: MaterialBottomSheetDialog): ConstraintLayout {
        val binding = NoNetworkDialogBinding.inflate(activity.layoutInflater)
        binding.button.setOnClickListener(DismissClickListener(dialogFragment, activity))
        // The button is visible only while isLoggedIn is true, as read when the view is built.
        binding.button.isVisible = activity.mainViewModel.isLoggedIn.value.isTrue()
        // The returned view is the binding's constraintRoot, which matches this class's
        // ConstraintLayout return type.
        return binding.constraintRoot
    }
}
