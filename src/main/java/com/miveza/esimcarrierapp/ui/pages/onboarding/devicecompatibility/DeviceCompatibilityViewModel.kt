/*
 * Emits the progress values 0 through 100 in order, pausing 20 ms after each.
 */
package com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility

import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * ViewModel for [DeviceCompatibilityFragment].
 */
class DeviceCompatibilityViewModel: BaseFragmentViewModel() {
    /**
     * A cold flow, so each new collector restarts from 0 and takes about two seconds.
     */
    val progressFlow = flow {
        (0..100).forEach{
            emit(it)
            delay(20)
        }
    }
}
