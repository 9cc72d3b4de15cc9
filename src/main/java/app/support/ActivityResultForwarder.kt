/*
 * Passes one activity result to a result handler along with the stored request code, then
 * unregisters the launcher kept in the shared reference and clears that reference.
 */
package app.support

import android.content.Intent
import android.util.Pair

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import kotlin.jvm.internal.Ref

import sdk.ResultHandler

class ActivityResultForwarder(
    @JvmField val delegate: ResultHandler?,
    @JvmField val requestCode: Int,
    @JvmField val launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>?>
) : ActivityResultCallback<Pair<Int, Intent?>> {

    override fun onActivityResult(pair: Pair<Int, Intent?>) {
        // With no delegate, a new DefaultResultHandler receives the result.
        val handler = delegate ?: DefaultResultHandler()
        handler.onResult(requestCode, pair.first, pair.second)

        val launcher = launcherRef.element
        launcher?.let { activeLauncher ->
            synchronized(activeLauncher) {
                activeLauncher.unregister()
                launcherRef.element = null
            }
        }
    }
}
