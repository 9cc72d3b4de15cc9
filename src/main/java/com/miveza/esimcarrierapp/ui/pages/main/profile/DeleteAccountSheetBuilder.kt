/*
 * Builds the delete-account bottom sheet content. It wires the email field and three buttons. A
 * confirmed deletion clears stored data, closes the sheet, shows a toast and recreates the
 * activity, using the fragment's view model, prefs store and scope.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.injection.EmailTextWatcher
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.databinding.BottomSheetDeleteAccountBinding
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.core.extensions.onClick
import kotlinx.coroutines.launch
import android.widget.Toast

internal class DeleteAccountSheetBuilder(private val fragment: ProfileFragment) :
    (MaterialBottomSheetDialog) -> ConstraintLayout {

    override fun invoke(bottomSheet: MaterialBottomSheetDialog): ConstraintLayout = BottomSheetDeleteAccountBinding.inflate(
        fragment.layoutInflater,
        null,
        false
    ).apply {
        etEmail.addTextChangedListener(EmailTextWatcher(this, fragment))

        btnDelete.onClick {
            // The email text is read when the button is clicked and passed unchanged. The callback
            // runs only when the view model invokes it.
            fragment.profileViewModel.deleteAccount(
                this.etEmail.text.toString()
            ) {
                // This runs on the fragment's lifecycle scope, so it is cancelled if the fragment
                // is destroyed. The cast throws unless prefsStore is a PrefsStoreRepository.
                fragment.lifecycleScope.launch {
                    (fragment.prefsStore as PrefsStoreRepository).invalidateAllData()
                    bottomSheet.dismiss()
                    // The toast uses the application context, so it is not tied to the activity
                    // that is recreated next.
                    Toast.makeText(
                        fragment.requireContext().applicationContext,
                        fragment.getString(R.string.your_account_has_been_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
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
