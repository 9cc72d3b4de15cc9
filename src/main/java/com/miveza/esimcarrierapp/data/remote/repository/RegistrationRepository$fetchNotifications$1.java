package com.miveza.esimcarrierapp.data.remote.repository;

import androidx.paging.PagingSource;

import com.miveza.esimcarrierapp.domain.pagingsource.NotificationsPagingSource;

import kotlin.jvm.functions.Function0;

/**
 * The pager's source factory: a new NotificationsPagingSource on the repository's api for every
 * refresh.
 */
final class RegistrationRepository$fetchNotifications$1 implements Function0<PagingSource> {
   public final RegistrationRepository this$0;

   RegistrationRepository$fetchNotifications$1(RegistrationRepository this$0) {
      this.this$0 = this$0;
   }

   @Override
   public final PagingSource invoke() {
      return new NotificationsPagingSource(this$0.api);
   }
}
