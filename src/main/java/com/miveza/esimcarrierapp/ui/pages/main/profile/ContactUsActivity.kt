package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.util.Patterns
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.databinding.ActivityContactUsBinding
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.miveza.esimcarrierapp.core.extensions.onClick
import app.base.hilt.HiltBaseActivity

/**
 * Activity that lets users send a message through a contact form.
 *
 * This screen provides a form where users can enter their email address and a message.
 * Upon submission, the input is validated and passed to `ProfileViewModel.contactUs`.
 *
 * ## Features:
 * - Uses **View Binding**.
 * - Collects feedback through an email and message input fields.
 * - Shows a toast and closes the screen on success, or a snackbar on error.
 * - Handles user navigation, allowing them to return to the previous screen.
 *
 * ## ViewModel:
 * - Uses `ProfileViewModel` to handle the sending of the contact-us message.
 *
 * ## UI Components:
 * - **ActivityContactUsBinding**: ViewBinding for the contact us layout.
 * - **EditText fields**: Inputs for the user's email and message.
 * - **TextView**: Displays the title, description and field labels.
 * - **ImageView**: Back button to navigate to the previous screen.
 *
 * @see HiltContactUsActivity
 * @see ActivityContactUsBinding
 * @see ProfileViewModel
 */
@AndroidEntryPoint
class ContactUsActivity : HiltBaseActivity() {

    private val profileViewModel: ProfileViewModel by viewModels()

    override val binding: ActivityContactUsBinding by lazy { ActivityContactUsBinding.inflate(layoutInflater) }
    /**
     * The base class reaches the same ProfileViewModel instance through this getter, typed only as
     * BaseViewModel.
     */
    override val viewModel: BaseViewModel get() = profileViewModel

    override fun initViews() {
        binding.ivBack.onClick { finish() }

        binding.btnSubmit.onClick {
            // The emptiness check runs before the pattern check, so blank fields get the
            // fill-all-fields message instead of the invalid-email one. Only zero-length text
            // fails here; a field holding just spaces passes on.
            if (binding.etEmail.text.isNullOrEmpty() || binding.etMessage.text.isNullOrEmpty()){
                Snackbar.make(binding.root, getString(R.string.please_fill_all_fields), Snackbar.LENGTH_LONG).show()
                return@onClick
            }

            // matches() needs the whole text to fit the pattern, so leading or trailing spaces
            // make the address fail.
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
                Snackbar.make(binding.root, getString(R.string.please_enter_valid_email), Snackbar.LENGTH_LONG).show()
                return@onClick
            }

            // On success the screen closes. On error it stays open with the typed text kept, so
            // the user can resubmit.
            profileViewModel.contactUs(
                email = binding.etEmail.text.toString(),
                message = binding.etMessage.text.toString(),
                onSuccess = {
                    Toast.makeText(this, getString(R.string.your_message_has_been_sent_successfully), Toast.LENGTH_SHORT).show()
                    finish()
                },
                onError = {
                    Snackbar.make(binding.root, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show()
                }
            )
        }
    }
}
