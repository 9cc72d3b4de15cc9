/*
 * Handles a payment failure by ignoring the throwable and launching the PaymentSuccessReset
 * true-then-false pulse in the view model's scope.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PaymentFailureHandler(private val viewModel: WeldeBexViewModel) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        viewModel.viewModelScope.launch {
            PaymentSuccessReset(viewModel).run()
        }
    }
}
