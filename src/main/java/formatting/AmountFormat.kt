package formatting

import numbers.normalize

/**
 * The amount as shown next to a currency sign: no trailing ".0" (10.0 -> "10", 12.5 -> "12.5").
 */
fun Double?.formatAmount(): String = normalize().toString()
