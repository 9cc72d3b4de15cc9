/*
 * Sets up paged notifications by handing three model factories to eSimPagingEpoxyController: a row
 * for each notification, a shimmer placeholder for each loading index, and one empty-state model.
 * The HTTP error callback is passed through and does nothing by default.
 */
package com.miveza.esimcarrierapp.ui.pages.main.notifications

import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse
import com.miveza.esimcarrierapp.ui.core.eSimPagingEpoxyController
import app.di.NotificationShimmerListModel
import app.di.NotificationsEmptyModel
import app.di.NotificationsModel

/**
 * A notification whose notificationId is null gets id 0, so all such rows share that id.
 */
internal class NotificationsEpoxyController(
    onNotificationClicked: (notification: NotificationResponse) -> Unit,
    onHttpError: (errorCode: Int) -> Unit = {}
) : eSimPagingEpoxyController<NotificationResponse>(
    dataProvider = { item ->
        NotificationsModel()
            .id(item.notificationId?.hashCode() ?: 0)
            .notification(item)
            .onNotificationClicked(onNotificationClicked)
    },
    loadingScreenProvider = { index ->
        NotificationShimmerListModel()
            .id(index)
    },
    emptyScreenModelProvider = {
        NotificationsEmptyModel()
            .setDefaultId()
    },
    onHttpError = onHttpError
)
