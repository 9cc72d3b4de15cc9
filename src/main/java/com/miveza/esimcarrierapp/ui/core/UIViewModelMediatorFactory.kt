/*
 * Creates a new UIViewModelMediator bound to the activity on every call; nothing is cached.
 */
package com.miveza.esimcarrierapp.ui.core

import com.miveza.esimcarrierapp.ui.core.contracts.UIViewModelMediator

internal class UIViewModelMediatorFactory(private val activity: BaseActivity
) : () -> UIViewModelMediator {
    override fun invoke(): UIViewModelMediator = UIViewModelMediator(activity)
}
