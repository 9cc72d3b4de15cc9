/*
 * Serves the bundle catalogue, purchase, payment-cancel, integrity-nonce, history and consumption
 * calls of BundlesRepository by handing each one, arguments and Continuation unchanged, to a
 * single ApiService supplied at construction. No call adds state, retries, caching or error
 * mapping, so whatever BaseResponse or failure the service produces reaches the caller as is.
 * Every method follows the compiled form of a Kotlin suspend function: it takes the caller's
 * Continuation and returns either the finished value or the coroutine suspension marker. Returning
 * the service's Object directly keeps that marker intact.
 */
package app.flow;

import com.miveza.esimcarrierapp.data.remote.ApiService;
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse;
import com.miveza.esimcarrierapp.data.remote.model.IntegrityNonce;
import com.miveza.esimcarrierapp.data.remote.model.IntegrityRequest;
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest;
import com.miveza.esimcarrierapp.data.remote.model.requests.CancelPaymentBody;
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemCodeRequest;
import com.miveza.esimcarrierapp.data.remote.model.requests.SearchBundlesRequest;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleConsumptionResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleVersion;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.CheckBundleResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemCodeResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse;
import repository.BundlesRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Keeps nothing between calls besides the service reference, so the order in which methods are
 * called does not matter.
 */
public final class ApiHolder implements BundlesRepository {
    public final ApiService api;

    /**
     * The service is not checked for null here, unlike in ApiRepository, so a null only surfaces
     * as a NullPointerException at the first call.
     */
    public ApiHolder(ApiService api) {
        this.api = api;
    }

    // Each call is the ApiService call of the same name; the transaction history is its
    // transactionHistory.

    @Override
    public Object fetchBundleVersion(Continuation<? super BaseResponse<BundleVersion>> completion) {
        // Passing the caller's continuation through lets the service resume the caller directly,
        // with no intermediate state machine in this class.
        return api.fetchBundleVersion(completion);
    }

    @Override
    public Object fetchBundles(Continuation<? super BaseResponse<BundlesResponse>> completion) {
        return api.fetchBundles(completion);
    }

    @Override
    public Object searchBundles(SearchBundlesRequest request, Continuation<? super BaseResponse<List<BundlesSearchResponse>>> completion) {
        // The request body is forwarded as given, so any validation of its fields is left to the
        // service.
        return api.searchBundles(request, completion);
    }

    @Override
    public Object fetchBundlesByRegion(String regionCode, Continuation<? super BaseResponse<List<BundlesByRegionResponse>>> completion) {
        return api.fetchBundlesByRegion(regionCode, completion);
    }

    @Override
    public Object fetchBundleDetails(String bundleCode, Continuation<? super BaseResponse<BundleDetailsResponse>> completion) {
        return api.fetchBundleDetails(bundleCode, completion);
    }

    @Override
    public Object checkExistingBundle(String bundleCode, Continuation<? super BaseResponse<CheckBundleResponse>> completion) {
        return api.checkExistingBundle(bundleCode, completion);
    }

    @Override
    public Object redeemPromoCode(RedeemCodeRequest request, Continuation<? super BaseResponse<RedeemCodeResponse>> completion) {
        return api.redeemPromoCode(request, completion);
    }

    @Override
    public Object buyBundle(BuyBundleRequest request, Continuation<? super BaseResponse<BuyBundleResponse>> completion) {
        return api.buyBundle(request, completion);
    }

    @Override
    public Object cancelPayment(CancelPaymentBody body, Continuation<? super BaseResponse<List<String>>> completion) {
        // The cancel body goes through untouched, and the response wraps a plain list of strings
        // rather than a typed model.
        return api.cancelPayment(body, completion);
    }

    @Override
    public Object getNonce(IntegrityRequest request, Continuation<? super BaseResponse<IntegrityNonce>> completion) {
        // The nonce request is forwarded as is, so whatever it carries must be filled in by the
        // caller beforehand.
        return api.getNonce(request, completion);
    }

    @Override
    public Object getHistoryLogDetails(String historyLogId, Continuation<? super BaseResponse<HistoryLogDetailsResponse>> completion) {
        return api.getHistoryLogDetails(historyLogId, completion);
    }

    @Override
    public Object getHistoryLogDetailsLimited(Continuation<? super BaseResponse<HistoryLogDetailsResponse>> completion) {
        // Takes no identifier, unlike getHistoryLogDetails, yet returns the same response type.
        return api.getHistoryLogDetailsLimited(completion);
    }

    @Override
    public Object getTransactionHistory(String iccid, int offset, int limit, Continuation<? super BaseResponse<TransactionHistoryResponse>> completion) {
        // offset and limit are passed through unchecked, so a negative offset or a zero limit
        // reaches the service exactly as given.
        return api.transactionHistory(iccid, offset, limit, completion);
    }

    @Override
    public Object getBundleConsumption(String iccid, Continuation<? super BaseResponse<BundleConsumptionResponse>> completion) {
        // Keyed by the ICCID alone, with no paging, in contrast to the transaction history call
        // above.
        return api.getBundleConsumption(iccid, completion);
    }
}
