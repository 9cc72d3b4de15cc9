package app.extensions

/**
 * A missing amount counts as 0.
 */
fun Double?.toSafeFloat(): Float = this?.toFloat() ?: 0f
