/*
 * Implements ProfileRepository by sending the FCM token request, with the caller's Continuation,
 * straight to ApiService and returning its result or suspension marker.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;
import com.miveza.esimcarrierapp.data.remote.ApiService;
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse;
import com.miveza.esimcarrierapp.data.remote.model.requests.FcmTokenRequest;
import repository.ProfileRepository;

import kotlin.coroutines.Continuation;

public final class ApiRepository implements ProfileRepository {
    public final ApiService api;

    public ApiRepository(ApiService api) {
        // Fails fast with a NullPointerException naming api when given null, rather than failing
        // at the first call.
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public Object saveFcmToken(FcmTokenRequest request, Continuation<? super BaseResponse<String>> completion) {
        return api.saveFcmToken(request, completion);
    }
}
