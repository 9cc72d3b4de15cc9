/*
 * Recreates the activity, rebuilding its views and resources.
 */
package com.miveza.esimcarrierapp.ui.core

internal suspend fun recreateActivity(activity: BaseActivity) {
    activity.recreate()
}
