/*
 * Shows a loading indicator while the device compatibility check runs. When views are set up, it
 * records in the view model's preference store that the check ran, then hands every value of the
 * view model's progress flow to a DeviceCompatibilityProgressCollector bound to this fragment. The
 * binding and navigation controller are created lazily on first access.
 */
package com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.databinding.LoadingIndicatorBinding
import app.hilt.HiltBaseFragment
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingViewModel
import kotlinx.coroutines.launch

class DeviceCompatibilityFragment : HiltBaseFragment<LoadingIndicatorBinding, DeviceCompatibilityViewModel>() {
    override val viewModel by viewModels<DeviceCompatibilityViewModel>()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * rather than recreated per fragment.
     */
    val onBoardingViewModel by activityViewModels<OnBoardingViewModel>()

    override val binding: LoadingIndicatorBinding by lazy {
        LoadingIndicatorBinding.inflate(layoutInflater)
    }

    override val navController: NavController by lazy {
        findNavController()
    }

    fun getBaseViewModel(): BaseViewModel = viewModel
    fun getBaseBinding(): LoadingIndicatorBinding = binding

    override fun initViews() {
        lifecycleScope.launch {
            // Record that the check ran, then follow the progress animation
            viewModel.prefStore.setDeviceCompatibilityCheckRan()
            // Collection suspends until the flow completes, and lifecycleScope cancels it when the
            // fragment's lifecycle is destroyed.
            viewModel.progressFlow.collect(
                DeviceCompatibilityProgressCollector(this@DeviceCompatibilityFragment)
            )
        }

    }

}
