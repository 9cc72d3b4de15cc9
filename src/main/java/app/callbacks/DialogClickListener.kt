/*
 * Routes a dialog button press to one of four actions chosen by the integer kind, casting target
 * to the type that action needs. The pressed button index and the dialog argument are never read.
 */
package app.callbacks

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.facebook.login.DeviceAuthDialog
import com.stripe.android.stripecardscan.scanui.ScanActivity
import holders.ActivityHolder

class DialogClickListener(val kind: Int, val target: Any?): DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when(kind) {
            0 -> {
                val dialog = target as DeviceAuthDialog
                val tag = DeviceAuthDialog.t0
                val view: View = dialog.w(false)
                val d0 = dialog.d0
                // The new view is installed only if d0 is non-null, and the following call runs
                // only if s0 is non-null, so either can be skipped independently.
                if (d0 != null) {
                    d0.setContentView(view)
                }
                val request = dialog.s0
                if (request != null) {
                    dialog.D(request)
                }
            }
            1 -> {
                val activity = target as ActivityHolder
                val tag = ActivityHolder.CLASS_INIT
                // Finishes the holder's host activity itself, not only the dialog.
                activity.host.finish()
            }
            2 -> {
                val activity = target as Activity
                // Opens the system app-details settings page for this app, identified by a
                // package: URI built from the activity's package name.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                intent.setData(uri)
                activity.startActivity(intent)
            }
            else -> {
                // Any kind other than 0, 1 or 2 reports a scan failure to the ScanActivity target.
                val activity = target as ScanActivity
                val dialog = ScanActivity.Companion
                activity.scanFailure()
            }
        }

    }
}
