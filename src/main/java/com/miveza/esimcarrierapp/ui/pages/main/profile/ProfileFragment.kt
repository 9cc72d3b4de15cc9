/*
 * Shows the profile screen and opens the registration activity from the action button. It collects
 * the user-info and logged-in flows of the activity-scoped view model into state collectors. It
 * opens the logout and delete-account sheets, whose builders call back into this fragment for its
 * view model, prefs store and lifecycle scope.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentProfileBindingImpl
import app.ui.injection.HiltProfileFragment
import app.ui.injection.ProfileStateCollector
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import kotlinx.coroutines.launch
import repository.PrefsStore

class ProfileFragment :
    HiltProfileFragment<FragmentProfileBindingImpl, ProfileViewModel>() {
    /**
     * The sheet builders read this after a confirmed action and cast it to PrefsStoreRepository.
     * Reading it before it is assigned throws.
     */
    lateinit var prefsStore: PrefsStore

    val profileViewModel: ProfileViewModel by viewModels()

    override val binding: FragmentProfileBindingImpl get() = _binding

    /**
     * The binding is lazy, so one binding, inflated without a parent, is reused for the whole life
     * of this fragment instance.
     */
    private val _binding: FragmentProfileBindingImpl by lazy {
        FragmentProfileBindingImpl(layoutInflater.inflate(R.layout.fragment_profile, null, false))
    }

    private val mainViewModel: MainViewModel by activityViewModels()

    private val _navController by lazy { findNavController() }

    override val navController get() = _navController

    override val viewModel: ProfileViewModel get() = profileViewModel

    override fun initViews() {
        binding.apply {
            actionButton.onClick {
                // The cast throws if the fragment is not attached to a MainActivity.
                val mainActivity = activity as MainActivity
                mainActivity.startActivity(Intent(mainActivity, RegistrationActivity::class.java))
            }

            // No action on profile image tap
            avatarImage.onClick {
            }
        }

        // Each flow is collected on the view's lifecycle scope, so collection stops when the view
        // is destroyed. Each flow gets its own collector, tagged 0 or 1.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.userInfo.collect(ProfileStateCollector(this@ProfileFragment, 0))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.isLoggedIn.collect(ProfileStateCollector(this@ProfileFragment, 1))
        }
    }

    fun showLogOutBottomSheet() = showCustomDialog(LogOutSheetBuilder(this))

    fun showDeleteAccountBottomSheet() = showCustomDialog(DeleteAccountSheetBuilder(this))
}
