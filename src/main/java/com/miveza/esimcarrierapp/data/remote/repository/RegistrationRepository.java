/*
 * Registration repository that hands OTP verification and user info reads and writes straight to
 * ApiService and exposes notifications as a paged flow. Beyond the api reference it keeps no
 * state, so calls need no particular order.
 */
package com.miveza.esimcarrierapp.data.remote.repository;

import androidx.paging.Pager;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiService;
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse;
import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody;
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest;
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.VerifyLoginResponse;

import androidx.paging.PagingConfig;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RegistrationRepository implements repository.RegistrationRepository {
   public final ApiService api;

   public RegistrationRepository(ApiService api) {
      Intrinsics.checkNotNullParameter(api, "api");
      this.api = api;
   }

   /**
    * Each call builds a fresh pager of 10-item pages, with the page source bound to this
    * repository.
    */
   public final Flow fetchNotifications() {
      return (new Pager(new PagingConfig(10), new RegistrationRepository$fetchNotifications$1(this))).getFlow();
   }

   @Override
   public Object verifyOtp(VerifyOtpRequest request, Continuation<? super BaseResponse<VerifyLoginResponse>> completion) {
      return api.verifyOtp(request, completion);
   }

   @Override
   public Object getUserInfo(Continuation<? super BaseResponse<UserInfoResponse>> completion) {
      return api.getUserInfo(completion);
   }

   @Override
   public Object updateUserInfo(UserInfoBody body, Continuation<? super BaseResponse<Object>> completion) {
      return api.updateUserInfo(body, completion);
   }
}
