/*
 * Shows a two-option guide picker and sends each tap to a guide screen: the content layout opens a
 * pager item of type ANDROID, the footer opens the Android camera guide. Both replace the
 * activity's fragment_container and join the back stack, so Back returns here.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.wallet.ui.UserGuideSelectionHiltBase
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileViewModel
import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuideAndroidCameraGuide
import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuidePagerItem
import app.databinding.LinearFooterBinding
import com.miveza.esimcarrierapp.core.extensions.onClick

class AndroidUserGuideSelectionFragment :
    UserGuideSelectionHiltBase<LinearFooterBinding, ProfileViewModel>() {

    override val viewModel by viewModels<ProfileViewModel>()

    /**
     * Inflated on first access and then kept for the life of this fragment instance.
     */
    override val binding by lazy { LinearFooterBinding.inflate(layoutInflater) }

    override fun initViews() {
        binding.contentLayout.onClick {
            // Uses the activity's manager, not childFragmentManager, so this picker itself is
            // swapped out of fragment_container.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    UserGuidePagerItem().also {
                        // Passes the guide kind in the arguments Bundle, which the framework
                        // restores when the fragment is recreated.
                        it.arguments = Bundle().apply { putString("type", "ANDROID") }
                    },
                )
                .addToBackStack(null)
                .commit()
        }

        binding.footerLayout.onClick {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    UserGuideAndroidCameraGuide(),
                )
                .addToBackStack(null)
                .commit()
        }
    }
}
