package app.callbacks

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * Kind 2 of DialogClickListener, whose other kinds are Facebook and Stripe internals: opens the
 * system app-details settings screen for this app.
 */
class OpenAppSettingsListener(private val activity: Activity) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
