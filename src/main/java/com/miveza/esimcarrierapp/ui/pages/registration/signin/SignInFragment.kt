/*
 * Sign-in screen that binds the layout to a view model shared with the host activity and starts
 * login when the submit button is tapped. Navigation to the OTP step happens only in the callback
 * given to login, and it carries the email held at that moment. An email error flow toggles a
 * warning icon on the field, and a link in the subtitle opens a terms sheet whose agree button
 * ticks the remember checkbox.
 */
package com.miveza.esimcarrierapp.ui.pages.registration.signin

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.BaseSignInBinding
import app.databinding.TermsSheetBinding
import app.support.setClickableSpan
import app.ui.nav.HiltFragment
import app.ui.nav.SignInToOtpAction
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import kotlinx.coroutines.launch

class SignInFragment : HiltFragment<BaseSignInBinding, SignInViewModel>() {
    /**
     * Scoped to the activity, so every fragment in it that uses activityViewModels gets this same
     * instance and its email state.
     */
    override val viewModel by activityViewModels<SignInViewModel>()
    override val binding by lazy { BaseSignInBinding.inflate(layoutInflater) }
    override val navController by lazy { findNavController() }
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The lifecycle owner lets bound observable data update the layout only while this view is
        // alive.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return super.onCreateView(inflater, group, bundle)
    }
    override fun initViews() {
        binding.logo.onClick {
            // Closes the whole host activity, not just this screen.
            requireActivity().finish()
        }
        binding.emailField.doOnTextChanged { _, _, _, _ ->
        }
        binding.submitButton.onClick {
            // The email is read from emailFlow only when login invokes this callback.
            viewModel.login {
                viewModel.navigateTo(SignInToOtpAction(viewModel.emailFlow.value))
            }
        }
        // The collection stops when the view is destroyed. An empty error clears the icon, and any
        // non-empty error shows alert_circle in the right-hand drawable slot.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emailErrorFlow.collect {
                binding.emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (it.length > 0) R.drawable.alert_circle else 0, 0)
            }
        }
        binding.subtitleText.setClickableSpan(getString(R.string.terms_and_conditions), {
            showCustomDialog(
                content = { bottomSheet ->
                    TermsSheetBinding.inflate(
                        layoutInflater
                    ).also { bind ->
                        bind.closeButton.onClick { bottomSheet.dismiss() }
                        bind.agreeButton.onClick {
                            binding.rememberCheckBox.isChecked = true
                            bottomSheet.dismiss()
                        }
                        // A null result leaves the title null and shows an empty body, because the
                        // content falls back to an empty string.
                        viewModel.getTermsAndConditions {
                            (bind.termsTitle as TextView).text = it?.pageTitle
                            bind.termsText.text =
                                Html.fromHtml(it?.pageContent.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
                        }
                    }.root
                }
            )
        }, R.color.indigo_700, R.font.poppins_medium, true)
    }
}
