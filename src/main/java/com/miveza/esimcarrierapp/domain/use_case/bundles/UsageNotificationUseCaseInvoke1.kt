/*
 * Asks the bundles repository's API for usage notifications, and execute casts that result to a
 * flow of resource-wrapped notification lists.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder
import kotlinx.coroutines.flow.Flow
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel

suspend operator fun UsageNotificationUseCase.invoke() = (this.bundlesRepository as ApiHolder).api.usageNotifications()

@Suppress("UNCHECKED_CAST")
fun UsageNotificationUseCase.execute() = invoke() as Flow<Resource<List<UsageNotificationModel>>>
