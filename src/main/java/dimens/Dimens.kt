package dimens

import android.content.Context

/** dp in pixels on this screen. */
fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density
