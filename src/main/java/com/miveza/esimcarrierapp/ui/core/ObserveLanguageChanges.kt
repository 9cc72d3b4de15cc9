/*
 * Starts language-change collection in a child coroutine on Dispatchers.IO and returns at once;
 * cancelling the scope stops it.
 */
package com.miveza.esimcarrierapp.ui.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeLanguageChanges(activity: BaseActivity) {
    launch(Dispatchers.IO) {
        collectLanguageChanges(activity)
    }
}
