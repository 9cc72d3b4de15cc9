/*
 * Exposes the repository's paged notification stream to the UI, cached in this view model's scope
 * so every collector shares one paging source.
 */
package com.miveza.esimcarrierapp.ui.pages.main.notifications;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse;
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

public final class NotificationsViewModel extends BaseFragmentViewModel {
    private final Flow<PagingData<NotificationResponse>> notifications;

    public NotificationsViewModel(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        // Built once at construction; cachedIn keeps loaded pages for new collectors until the
        // view model scope is cancelled when the view model is cleared.
        this.notifications = CachedPagingDataKt.cachedIn(registrationRepository.fetchNotifications(), ViewModelKt.getViewModelScope(this));
    }

    public final Flow<PagingData<NotificationResponse>> getNotifications() {
        return this.notifications;
    }
}
