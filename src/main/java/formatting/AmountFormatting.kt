package formatting

import java.util.Locale

/**
 * A money amount as the sheets show it: two decimals, a dot as the separator ("10.80"); a missing
 * amount shows as 0.00.
 */
fun Double?.formatAmount(): String = String.format(Locale.US, "%.2f", this ?: 0.0)
