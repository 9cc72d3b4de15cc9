package com.miveza.esimcarrierapp.data.remote.repository

import app.flow.SwitchingFlowCollector

/**
 * Emits null so the collector receives an explicit empty value rather than nothing.
 */
internal suspend fun emitUnmappedForLoggedIn(collector: SwitchingFlowCollector) {
    collector.emit(null)
}
