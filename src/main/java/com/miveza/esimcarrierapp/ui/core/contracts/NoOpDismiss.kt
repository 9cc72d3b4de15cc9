/*
 * A shared no-argument callback whose invoke body is empty, so calling it has no effect.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import kotlin.jvm.internal.Lambda

internal object NoOpDismiss : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
