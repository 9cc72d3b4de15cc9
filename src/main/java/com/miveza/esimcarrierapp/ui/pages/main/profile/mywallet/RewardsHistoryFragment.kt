/*
 * Shows the user's cashback and refer-and-earn reward history in an Epoxy list, filtered by two
 * chips. initViews builds the controller, wires the back button and chips, and starts collecting
 * the view model's filteredHistories into the controller before asking the view model to fetch the
 * history. The chips only write viewModel.currentFilter, so the list changes only through what
 * filteredHistories emits.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import com.miveza.esimcarrierapp.ui.core.contracts.dismissOrNavigateUp

import databinding.FragmentRewardsHistoryBinding
import app.wallet.ui.RewardsHistoryHiltBase

import kotlinx.coroutines.launch

import com.miveza.esimcarrierapp.core.extensions.onClick

class RewardsHistoryFragment: RewardsHistoryHiltBase<FragmentRewardsHistoryBinding,RewardHistoryViewModel>() {
      /**
       * Assigned in initViews, so reading it earlier throws UninitializedPropertyAccessException.
       */
      lateinit var controller: RewardsHistoryEpoxyController
    private val historyViewModel:RewardHistoryViewModel by viewModels()
    /**
     * Inflated once, on first access, and then reused as the binding for the whole fragment.
     */
    private val _binding by lazy {
        FragmentRewardsHistoryBinding.inflate(layoutInflater)
    }
    private val _navController:NavController by lazy{ findNavController() }

    override val navController: NavController get(){
        return _navController
    }

    override val viewModel: RewardHistoryViewModel get() {
        return historyViewModel
    }
    companion object{
        const val DEFAULT_VALUE=0
    }

    override fun initViews() {
        controller = RewardsHistoryEpoxyController()
        _binding.rvHistory.setController(controller)
        _binding.ivBack.onClick {
            dismissOrNavigateUp()
        }
        with(_binding) {
            // Either chip changing state reevaluates both chips together, so the filter always
            // reflects their combined state.
            chipCashback.setOnCheckedChangeListener { _, _ -> updateFilter() }
            chipReferEarn.setOnCheckedChangeListener { _, _ -> updateFilter() }
        }

        // clicks on the empty state are ignored
        controller.setOnEmptyClickListener {

        }
        with(viewModel){
            // Collection is tied to the view lifecycle, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                this@with.filteredHistories.collect {
                    // Null emissions are ignored, so the list keeps its previous data.
                    it?.let {
                            controller.setData(
                                it
                                )
                    }
                }
            }
            fetchCashbackAndRewardsHistory()
        }
        _binding.rvHistory.setController(controller)
    }

    override val binding: FragmentRewardsHistoryBinding get() {
        return _binding
    }

    /**
     * Maps the two chips to one filter. For example, cashback checked with refer-and-earn
     * unchecked gives CASHBACK. Both checked, or neither checked, gives ALL.
     */
    fun updateFilter() {
        val cashbackSelected = _binding.chipCashback.isChecked
        val rewardsSelected = _binding.chipReferEarn.isChecked
        when{
            cashbackSelected && rewardsSelected -> viewModel.currentFilter.value = RewardHistoryFilter.ALL
            cashbackSelected -> viewModel.currentFilter.value = RewardHistoryFilter.CASHBACK
            rewardsSelected -> viewModel.currentFilter.value = RewardHistoryFilter.REWARD
            else -> viewModel.currentFilter.value = RewardHistoryFilter.ALL
        }
    }

}
