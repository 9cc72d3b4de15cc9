/*
 * Throttles clicks: each click launches a coroutine on the main dispatcher, and one shared mutex
 * decides whether the action runs or the click is dropped without being queued.
 */
package com.miveza.esimcarrierapp.core.extensions

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class ThrottledClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener, CoroutineScope {

    private val mutex = Mutex()

    override val coroutineContext: CoroutineContext
        get() = CoroutineScope(Dispatchers.Main).coroutineContext

    override fun onClick(view: View) {
        launch {
            if (mutex.isLocked) return@launch
            mutex.lock(this)
            try {
                action(view)
                // Holding the lock through this delay means clicks arriving within intervalMillis
                // after the action are ignored.
                delay(intervalMillis)
            } finally {
                mutex.unlock(this)
            }
        }
    }
}
