/*
 * Runs the screen where the user enters a one-time code sent to their email. onCreateView loads
 * the email from the navigation arguments into the view model and attaches it to the binding.
 * initViews then wires the controls. The action button sends the code to verifyOtp. On success it
 * sets the activity result, refreshes user and eSIM data, and finishes the activity. On failure it
 * tints the code field and shows the error message. The resend link reuses the activity-scoped
 * sign-in view model's login.
 */
package com.miveza.esimcarrierapp.ui.pages.registration.otp

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.nav.HiltOtpFragment
import base.OtpFragmentArgs
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import com.miveza.esimcarrierapp.ui.core.contracts.dismissOrNavigateUp
import com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OtpBinding
import app.databinding.OtpBindingImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import repository.PrefsStore
import com.google.android.material.snackbar.Snackbar
import app.support.setClickableSpan
import app.support.hideKeyboard
import com.miveza.esimcarrierapp.core.extensions.onClick

@AndroidEntryPoint
class OtpFragment : HiltOtpFragment<OtpBinding, OtpViewModel>() {

    private val otpViewModel: OtpViewModel by viewModels()
    private val languageViewModel: LanguageViewModel by viewModels()
    /**
     * Inflated lazily without a parent, so the first access in onCreateView creates it before
     * super.onCreateView runs.
     */
    override val binding: OtpBinding by lazy {
        OtpBindingImpl(layoutInflater.inflate(R.layout.fragment_otp, null, false))
    }
    /**
     * Activity-scoped, so it is the same instance the sign-in screen in this activity uses, and
     * resending reuses its login.
     */
    private val signInViewModel: SignInViewModel by activityViewModels()

    @Inject
    lateinit var prefsStore: PrefsStore
    override val navController: NavController by lazy { findNavController() }
    private val navArgs by navArgs<OtpFragmentArgs>()

    /**
     * Returns the fragment-scoped instance, so the base class and the binding share one view
     * model.
     */
    override val viewModel: OtpViewModel get() = otpViewModel

    override fun initViews() {
        binding.otpView.setAnimationEnable(true)
        binding.actionButton.onClick {
            otpViewModel.verifyOtp({
                lifecycleScope.launch {
                    // A caller that asked for a login gets its request code back as the result
                    if (requireActivity().intent.getIntExtra(
                            "LOGIN_REQUEST_KEY",
                            0
                        ) == 101
                    ) {
                        requireActivity().setResult(101)
                    } else if (requireActivity().intent.getBooleanExtra(
                            "marathon",
                            false
                        )
                    ) {
                        requireActivity().setResult(Activity.RESULT_OK)
                    } else {
                        // Reached only when neither extra matched. RESULT_OK is then set only if
                        // the first emission of the stored affiliation flow is non-null and has an
                        // affiliateID; otherwise no result is set here. firstOrNull suspends,
                        // which is why this runs inside lifecycleScope.launch.
                        val affiliateId =
                            (prefsStore as PrefsStoreRepository).getAffiliationModel().firstOrNull()
                        if (affiliateId != null && affiliateId.affiliateID != null) {
                            requireActivity().setResult(Activity.RESULT_OK)
                        }
                    }
                    // Finishing is deferred to this callback, so the result chosen above is set
                    // before the activity closes.
                    languageViewModel.updateUserInfoAndESimData {
                        requireActivity().finish()

                    }

                }
            }, { message ->
                binding.otpView.setLineColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.error_500
                    )
                )
                // The failure path tints both the line and the text with error_500; nothing in
                // this class restores the original colors.
                binding.otpView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.error_500
                    )
                )
                // The error message replaces the title text, and the title is made visible.
                binding.titleText.text = message
                binding.titleText.visibility = View.VISIBLE
            })
            // The keyboard is hidden as soon as verification is requested, without waiting for its
            // outcome.
            requireActivity().hideKeyboard()
        }
        binding.iconImage.onClick {
            dismissOrNavigateUp()
        }
        val fullText = getString(R.string.click_to_resend)
        binding.descriptionText.setClickableSpan(fullText, {
            signInViewModel.login {
                // The resend text is disabled only inside login's callback, so it stays enabled
                // unless login invokes that callback.
                binding.descriptionText.isEnabled = false
                Snackbar.make(
                    binding.root, getString(R.string.otp_resent_successfully), Snackbar.LENGTH_LONG,
                ).show()
            }
        }, R.color.indigo_700, R.font.poppins_medium, true)

        binding.otpView.addTextChangedListener { text ->
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.viewModel = otpViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on every view creation, so the email from the navigation arguments is written to
        // the view model before the base class returns the view.
        otpViewModel.email.value = navArgs.email
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
