package com.miveza.esimcarrierapp.ui.pages.main.notifications;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.h_2;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;

import pages.PageData;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the notification pages loaded through the registration repository.
 */
public final class NotificationsViewModel extends BaseFragmentViewModel {
    private final Flow<PageData> notifications;

    public NotificationsViewModel(RegistrationRepository registrationRepository) {
        ArgChecks.checkNotNull(registrationRepository, "registrationRepository");
        // The flow is built once, tied to this view model's scope, and the same instance is
        // returned on every call to getNotifications.
        this.notifications = h_2.a(registrationRepository.fetchNotifications(), ViewModelKt.getViewModelScope(this));
    }

    public final Flow<PageData> getNotifications() {
        return this.notifications;
    }
}
