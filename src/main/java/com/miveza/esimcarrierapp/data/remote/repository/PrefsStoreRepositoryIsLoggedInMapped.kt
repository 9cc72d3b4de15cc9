/*
 * Emits null to the collector, ignoring any stored logged-in value.
 */
package com.miveza.esimcarrierapp.data.remote.repository

import app.flow.PreferenceFlowCollector

internal suspend fun emitUnmappedForLoggedIn(collector: PreferenceFlowCollector) {
    collector.emit(null)
}
