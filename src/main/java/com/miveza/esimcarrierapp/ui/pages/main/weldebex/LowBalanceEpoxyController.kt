/*
 * Turns a list of usage notifications into one low-balance row each, marking rows whose
 * transaction is "limit_100" and forwarding row clicks to the constructor callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.di.LowBalanceModel
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel
import com.miveza.esimcarrierapp.ui.core.AppEpoxyController

/**
 * Epoxy controller for low/empty balance notifications list.
 */
class LowBalanceEpoxyController(
    private val onItemClicked: (UsageNotificationModel) -> Unit
) : AppEpoxyController<UsageNotificationModel>() {

    override fun generateModels(data: List<UsageNotificationModel>) {
        // Row ids come from each notification's hash code, so two notifications with the same hash
        // share an id; an empty list adds no rows.
        data.forEach { notification ->
            LowBalanceModel()
                .id(notification.hashCode().toLong())
                .usageNotification(notification)
                .transaction100(notification.transaction == "limit_100")
                .onItemClick { usageNotificationModel -> onItemClicked(usageNotificationModel) }
                .addTo(this)
        }
    }
}
