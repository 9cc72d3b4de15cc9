package numbers

/**
 * The amount as a whole number when it has no fraction (10.0 -> 10), otherwise unchanged (12.5); null counts as 0.
 */
fun Double?.normalize(): Number {
    val value = this ?: 0.0
    return if (value % 1.0 == 0.0) value.toLong() else value
}
