/*
 * Runs the onboarding splash screen: it plays the eSIM GIF, records that the app was opened, waits
 * five seconds and then routes the user. Users who are logged in, or who already ran the device
 * compatibility check, go straight to the main activity. That launch uses the same extras the
 * compatibility screen sends. Everyone else is sent to the compatibility fragment. The view model
 * is activity-scoped, so its flags and its notification and affiliate data are shared with the
 * other onboarding fragments.
 */
package com.miveza.esimcarrierapp.ui.pages.onboarding.splash

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.miveza.esimcarrierapp.ui.core.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingViewModel
import databinding.FragmentSplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment<FragmentSplashBinding, OnBoardingViewModel>() {

    override val viewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Inflated on first access with the fragment's own layoutInflater.
     */
    override val binding by lazy { FragmentSplashBinding.inflate(layoutInflater) }

    override val navController: NavController by lazy {
        findNavController()
    }

    override fun initViews() {
        // Initialize the shared onboarding ViewModel before using its state.
        viewModel.initializeViewModel()

        // Play the local eSIM animation as a GIF with a cross-fade transition.
        val gifRequest = Glide.with(this@SplashFragment).asGif().load(R.drawable.esim_animation)
        val transitionOptions = DrawableTransitionOptions()
        val crossFadeBuilder = DrawableCrossFadeFactory.Builder()
        transitionOptions.transition(crossFadeBuilder.build())
        // DiskCacheStrategy.ALL caches both the source and the decoded data, so later splash shows
        // can reuse the animation.
        gifRequest.transition(transitionOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.esimAnimation)

        // The lifecycleScope coroutine is cancelled when the fragment is destroyed, so routing
        // after the delay does not run once the user has left.
        lifecycleScope.launch {

            // The write is skipped when the flag is already set, so setDidOpenApp runs only for
            // the first open that sees false.
            if (!viewModel.didUserOpenApp.value) {
                // Remember that the user has opened the app.
                viewModel.setDidOpenApp()
            }

            // 5 Second Delay for Splash Screen
            delay(5000)

            // Either flag alone skips the check; for example, a logged-out user who already ran
            // the check still goes to the main activity.
            if (viewModel.isLoggedIn.value || viewModel.didRunDeviceCompatibilityCheck.value) {
                navigateToMainActivity()
            } else {
                // Not logged in and the compatibility check has not run yet.
                viewModel.navigateTo(
                    ActionOnlyNavDirections(R.id.action_splashFragment_to_deviceCompatibilityFragment)
                )
            }
        }
    }

    /**
     * Builds the same intent as the compatibility screen: category and iccid from the
     * notificationData pair, an optional affiliate model, and the deep-link country and region
     * codes.
     */
    private fun navigateToMainActivity() {
        lifecycleScope.launch {
            val i = Intent(requireContext(), MainActivity::class.java).apply {
                putExtra("isFromOnBoarding", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("category", (viewModel.notificationData.value as Pair<*, *>).first as String?)
                putExtra("iccid", (viewModel.notificationData.value as Pair<*, *>).second as String?)
                viewModel.affiliateData.value?.let {
                    putExtra(
                        "affiliate_model", it as AffiliationModel
                    )
                }
                putExtra("countryCode", requireActivity().intent.data?.getQueryParameter("countryCode"))
                putExtra("regionCode", requireActivity().intent.data?.getQueryParameter("regionCode"))
            }
            startActivity(i)
        }
    }
}
