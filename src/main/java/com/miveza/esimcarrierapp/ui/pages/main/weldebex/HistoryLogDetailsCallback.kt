/*
 * Forwards a history-log details response to a callback and drops null responses, so the callback
 * only ever receives a value.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse

internal class HistoryLogDetailsCallback(private val callback: (HistoryLogDetailsResponse) -> Unit) {
    fun handle(response: HistoryLogDetailsResponse?) {
        response?.let { callback(it) }
    }
}
