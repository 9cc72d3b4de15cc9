/*
 * A camera-scan guide fragment that takes its host as a UserGuideListener and toggles the host's
 * header, hiding it while started and showing it again once stopped.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.content.Context
import androidx.fragment.app.viewModels
import app.databinding.FragmentUserguideScanFromCameraBinding
import app.ui.injection.HiltCameraGuideFragment
import app.ui.injection.UserGuideListener

class UserGuideAndroidCameraGuide : HiltCameraGuideFragment<FragmentUserguideScanFromCameraBinding, ProfileViewModel>() {
    override val viewModel: ProfileViewModel by viewModels()
    override val binding: FragmentUserguideScanFromCameraBinding by lazy {
        FragmentUserguideScanFromCameraBinding.inflate(layoutInflater)
        }
    private var listener: UserGuideListener? = null
    override fun initViews() {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement UserGuideListener, or this cast throws.
        listener = context as UserGuideListener
    }
    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to the activity.
        listener = null  }

    override fun onStart() {
        // The listener must be a UserGuideActivity for this cast; when it is null, the call is
        // skipped.
        super.onStart()
        (listener as UserGuideActivity?)?.hideViewsForFragment()
    }

    override fun onStop() {
        // Restores the header hidden in onStart.
        super.onStop()
        (listener as UserGuideActivity?)?.showViewsForFragment()
    }
}
