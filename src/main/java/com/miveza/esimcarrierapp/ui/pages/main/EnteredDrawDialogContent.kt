package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import app.databinding.BaseLoginPromptBinding
import com.miveza.esimcarrierapp.core.extensions.onClick

/**
 * Builds the content view of the entered draw bottom sheet for the given dialog.
 */
internal class EnteredDrawDialogContent(
    private val activity: MainActivity
) : (MaterialBottomSheetDialog) -> View {

    /**
     * Closing the sheet only dismisses it; tapping login also sends the user to registration.
     */
    override fun invoke(dialog: MaterialBottomSheetDialog): View {
        val binding = BaseLoginPromptBinding.inflate(activity.layoutInflater)
        binding.closeIcon.onClick {
            dialog.dismiss()
        }
        // The login button is hidden only when isLoggedIn is true, so a null value still shows it.
        binding.button.visibility =
            if (activity.mainViewModel.isLoggedIn.value == true) View.GONE else View.VISIBLE
        binding.button.onClick(EnteredDrawRegisterClick(dialog, activity))
        return binding.root
    }
}
