/*
 * Reads the first login value; callers must pass a MainActivity or the cast throws.
 */
package com.miveza.esimcarrierapp.ui.core

import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import kotlinx.coroutines.flow.first

internal suspend fun firstLoggedIn(activity: BaseActivity): Boolean {
    return (activity as MainActivity).prefsStore.isLoggedIn().first()
}
