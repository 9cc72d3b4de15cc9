/*
 * Applies the adapter's progress drawable after a 100 ms suspending delay.
 */
package com.miveza.esimcarrierapp.utils

internal suspend fun StoryViewAdapter.setProgressDrawableDelayed() {
    kotlinx.coroutines.delay(100)
    applyProgressDrawable()
}
