package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder

/**
 * Throws ClassCastException unless bundlesRepository implements ApiHolder.
 */
suspend operator fun UsageNotificationUseCase.invoke() = (this.bundlesRepository as ApiHolder).api.usageNotifications()
