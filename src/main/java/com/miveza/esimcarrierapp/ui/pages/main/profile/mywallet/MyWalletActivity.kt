/*
 * Hosts the wallet navigation graph and supplies its binding, view model and nav controller.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miveza.esimcarrierapp.R
import databinding.ActivityMyWalletBinding
import app.wallet.ui.MyWalletHiltActivity

class MyWalletActivity :
    MyWalletHiltActivity() {
    override fun initViews() {

    }

    override val binding: ActivityMyWalletBinding by lazy {
        ActivityMyWalletBinding.inflate(layoutInflater)
    }
    override val viewModel: MyWalletViewModel by viewModels()
    /**
     * Resolved lazily. The cast throws if wallet_nav_host is missing or is not a NavHostFragment.
     */
    override val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.wallet_nav_host) as NavHostFragment).navController
    }

}
