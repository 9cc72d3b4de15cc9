package support

import com.miveza.esimcarrierapp.ui.core.BaseActivity

object SupportHelper {
    /**
     * True while there is a screen to go back to: an activity below this one in the task, or an
     * earlier destination in its navigation graph.
     */
    @JvmStatic
    fun canNavigateBack(activity: BaseActivity): Boolean =
        !activity.isTaskRoot || activity.navController?.previousBackStackEntry != null
}
