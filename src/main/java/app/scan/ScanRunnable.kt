/*
 * Runs one of two actions on target, chosen by kind. Kind 0 takes a CardScanActivity, passes one
 * view's rectangle to its ViewFinderBackground and starts the camera adapter; any other kind takes
 * a CoroutineWorker and cancels task.e when task.X holds a JsonHolder.
 */
package app.scan

import android.view.View
import androidx.work.CoroutineWorker
import com.stripe.android.camera.scanui.ViewFinderBackground
import com.stripe.android.stripecardscan.cardscan.CardScanActivity
import futures.JsonHolder
import viewgeometry.ViewRects

class ScanRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The finder rectangle is set before startCameraAdapter is called, so the camera
                // starts with the finder already placed.
                val activity = target as CardScanActivity
                (activity.Y.value as ViewFinderBackground).setViewFinderRect(ViewRects.toRect(activity.e.value as View))
                activity.startCameraAdapter()
            }
            else -> {
                val task = target as CoroutineWorker
                // Cancel the job once the future has been cancelled
                if (task.X.value is JsonHolder) {
                    task.e.cancel()
                }
            }
        }
    }
}
