/*
 * Builds the logout bottom sheet content with logout, close and cancel buttons. A confirmed logout
 * clears stored data, dismisses the sheet and recreates the activity.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.databinding.BottomSheetLogoutBinding
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.core.extensions.onClick
import kotlinx.coroutines.launch

internal class LogOutSheetBuilder(private val fragment: ProfileFragment) :
    (MaterialBottomSheetDialog) -> ConstraintLayout {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): ConstraintLayout =
        BottomSheetLogoutBinding.inflate(fragment.layoutInflater).apply {

        btnLogout.onClick {
            fragment.profileViewModel.logout {
                // This runs only when the view model invokes the callback, on the fragment's
                // lifecycle scope. The cast throws if prefsStore is not a PrefsStoreRepository.
                fragment.lifecycleScope.launch {
                    (fragment.prefsStore as PrefsStoreRepository).invalidateAllData()
                    bottomSheet.dismiss()
                    fragment.requireActivity().recreate()
                }
            }
        }

        ivClose.onClick {
            bottomSheet.dismiss()
        }

        btnCancel.onClick {
            bottomSheet.dismiss()
        }
    }.root
}
