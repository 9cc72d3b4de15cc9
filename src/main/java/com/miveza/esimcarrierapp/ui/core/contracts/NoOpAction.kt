/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
