/*
 * Exposes the notifications count as a flow whose body, NotificationsCountBlock, is given this use
 * case and so can reach the registration repository.
 */
package com.miveza.esimcarrierapp.domain.use_case;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository;

public final class GetNotificationsCountUseCase {
    public final RegistrationRepository registrationRepository;

    public GetNotificationsCountUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    public final Flow invoke() {
        // A plain flow builder with no ApiFlowWrapper, unlike most request use cases here; the
        // block runs again for every collector.
        return FlowKt.flow(new NotificationsCountBlock(this));
    }
}
