/*
 * Passes a non-null notification list to the callback and ignores null; an empty list is still
 * forwarded.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal class UsageNotificationCallback(private val callback: (List<*>) -> Unit) {
    fun handle(notifications: List<*>?) {
        notifications?.let { callback(it) }
    }
}
