/*
 * Turns a list of history items into Epoxy models. An empty list produces one clickable
 * placeholder; otherwise each item becomes one row, a cashback cell for CASHBACK and the referral
 * binding model for every other type.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryType
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem
import com.miveza.esimcarrierapp.ui.core.AppEpoxyController
import app.di.CashbackCellModel
import models.EmptyRewardsModel
import app.di.ReferAndEarnBindingModel

class RewardsHistoryEpoxyController : AppEpoxyController<Any>() {

    /**
     * The callback is read when the placeholder is clicked, not when it is built, so setting it
     * later still takes effect; while it is null, clicks do nothing.
     */
    private var onEmptyClicked: (() -> Unit)? = null

    override fun generateModels(data: List<Any>) {
        if (data.isEmpty()) {
            add(EmptyRewardsModel().apply {
                id("emptyRewards")
                onClick { onEmptyClicked?.invoke() }
            })
            return
        }
        // Each element is cast to UnifiedHistoryItem, so any other element type throws a
        // ClassCastException.
        data.forEach { item ->
            (item as UnifiedHistoryItem).let { historyItem ->
                when (historyItem.type) {
                    HistoryType.CASHBACK -> {
                        add(CashbackCellModel().apply {
                            // The model ID comes from the item's hashCode(), so a row's identity
                            // follows the item's hashed content rather than its position in the
                            // list.
                            id(historyItem.hashCode().toLong())
                            unifiedHistory(historyItem)
                        })
                    }
                    else -> {
                        add(ReferAndEarnBindingModel().apply {
                            id(historyItem.hashCode().toLong())
                            unifiedHistory(historyItem)
                        })
                    }
                }
            }
        }

    }

    fun setOnEmptyClickListener(callback: () -> Unit) {
        onEmptyClicked = callback
    }
}
