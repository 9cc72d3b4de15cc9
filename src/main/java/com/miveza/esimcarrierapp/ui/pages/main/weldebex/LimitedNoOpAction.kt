/*
 * A no-argument callback that does nothing, for places that require one.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal object LimitedNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
