/*
 * Holds the full cashback-and-reward history and a filtered copy that the UI reads.
 * fetchCashbackAndRewardsHistory stores each non-null fetched list in _allHistories and then
 * reapplies the current filter. Changing currentFilter refilters through the collector started in
 * init. Both paths write _filteredHistories, so it follows the latest list and the latest filter,
 * and it stays empty until the first fetch returns data.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import androidx.lifecycle.viewModelScope
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryType
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem
import com.miveza.esimcarrierapp.domain.use_case.FetchCashbackAndRewardsHistoryUseCase
import com.miveza.esimcarrierapp.domain.use_case.fetchHistory
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RewardHistoryViewModel(
    private val fetchCashbackAndRewardsHistoryUseCase: FetchCashbackAndRewardsHistoryUseCase,
) : BaseFragmentViewModel() {

        /**
         * This is public and mutable so the UI can set the filter directly; a StateFlow ignores a
         * value equal to its current one, so setting the same filter again does not refilter.
         */
        val currentFilter = MutableStateFlow(RewardHistoryFilter.ALL)
        private val _filteredHistories  = MutableStateFlow<List<UnifiedHistoryItem>>(emptyList())
        val filteredHistories : StateFlow<List<UnifiedHistoryItem>> = _filteredHistories.asStateFlow()

    private val _allHistories  = MutableStateFlow<List<UnifiedHistoryItem>>(emptyList())
    private val allHistories : StateFlow<List<UnifiedHistoryItem>> = _allHistories.asStateFlow()

    init {
        viewModelScope.launch {
            // The collector receives the initial ALL at once, while the list is still empty, and
            // runs until viewModelScope is cancelled.
            currentFilter.collect { filter ->
                filterHistories(filter)
            }
        }
    }

    /**
     * For example, with [CASHBACK, REWARD, CASHBACK] the CASHBACK filter yields two items, and ALL
     * passes the stored list through unchanged. Items of any other HistoryType appear only under
     * ALL.
     */
    private fun filterHistories(filter: RewardHistoryFilter) {
        _filteredHistories.value = when (filter) {
            RewardHistoryFilter.ALL -> allHistories.value
            RewardHistoryFilter.CASHBACK -> allHistories.value.filter { it.type == HistoryType.CASHBACK}
            RewardHistoryFilter.REWARD -> allHistories.value.filter { it.type == HistoryType.REWARD }
        }
    }

    fun fetchCashbackAndRewardsHistory() {
        viewModelScope.launch {
            collect(fetchCashbackAndRewardsHistoryUseCase.fetchHistory(), { data ->
                data?.let {
                    _allHistories.value =it
                    // This refilter is needed because the collector fires only when the filter
                    // changes, not when new data arrives.
                    filterHistories(currentFilter.value)
                }

            }, { _, _, _ -> })
        }
    }
}
