/*
 * Shows a cash-back prompt with a car image loaded through Glide and two buttons. The purchase
 * button either navigates back or closes the whole host activity, depending on a navigation
 * argument. The other button always navigates back.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.contracts.dismissOrNavigateUp
import com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel
import databinding.FragmentCashbackStoriesBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import app.wallet.ui.CashBackFragmentArgs
import app.wallet.ui.CashBackHiltBase

class CashBackFragment :
    CashBackHiltBase<FragmentCashbackStoriesBinding, MyWalletViewModel>() {

    override val binding: FragmentCashbackStoriesBinding by lazy {
        FragmentCashbackStoriesBinding.inflate(layoutInflater)
    }
    override val viewModel: MyWalletViewModel by viewModels()
    private val languageViewModel: LanguageViewModel by viewModels()

    override val navController: NavController by lazy { findNavController() }
    val args: CashBackFragmentArgs by navArgs()

    override fun initViews() {
        Glide.with(binding.ivCar).load(R.drawable.ic_moving_car).into(binding.ivCar)
        binding.tvPurchaseNow.onClick {
            // Only the exact string "from_banner" keeps the user in navigation; any other value
            // sets a result and finishes the activity.
            if (args.fromBanner == "from_banner")
                dismissOrNavigateUp()
            else {
                // The result code is set before finish() so that it is delivered to whatever
                // launched the activity.
                requireActivity().setResult(101101)
                requireActivity().finish()
            }

        }
        binding.tvNotNow.onClick {
            dismissOrNavigateUp()
        }
        // Shift the car image for the Arabic (right-to-left) layout
        if (languageViewModel.getCurrentLanguage() == "ar") {
            // The shift is a fixed offset in pixels and is applied only for "ar".
            binding.ivCar.translationX = 700F
        }
    }

}
