/*
 * Takes the event's content only if it has not yet been handled, and passes a non-null
 * MainViewState to the activity's dialog handler.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import app.main.listeners.MainViewState

import com.miveza.esimcarrierapp.data.remote.model.SingleEvent

class DialogEventHandler(private val activity: MainActivity) : (SingleEvent<*>) -> Unit {
    override fun invoke(eventPayload: SingleEvent<*>) {
        // Content of any other type throws ClassCastException.
        val mainState =
            eventPayload.contentIfNotHandled as MainViewState?
        if (mainState != null) MainActivity.handleDialogEvent(activity, mainState)
    }
}
