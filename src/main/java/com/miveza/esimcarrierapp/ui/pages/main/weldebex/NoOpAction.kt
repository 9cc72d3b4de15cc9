/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
