package com.miveza.esimcarrierapp.data.remote.repository;

import androidx.paging.s_2;

import checks.ArgChecks;

import api.ApiService;

import pager.PagerSettings;

import kotlinx.coroutines.flow.Flow;

public final class RegistrationRepository implements domain.RegistrationRepository {
   public final ApiService api;

   public RegistrationRepository(ApiService api) {
      ArgChecks.notNull(api, "api");
      this.api = api;
   }

   /**
    * Each call builds a fresh pager from default PagerSettings, with the page source bound to this
    * repository.
    */
   public final Flow fetchNotifications() {
      return (new s_2(new PagerSettings(), new RegistrationRepository$fetchNotifications$1(this))).a;
   }
}
