/*
 * Declares suspending calls for bundle lists, details, search, promo codes, purchase and payment
 * cancellation, integrity nonces, history and consumption. Every call returns its payload inside
 * BaseResponse, so callers unwrap one envelope type whatever the payload is. The interface holds
 * no state and fixes no order of calls.
 */
package repository

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.IntegrityNonce
import com.miveza.esimcarrierapp.data.remote.model.IntegrityRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.CancelPaymentBody
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemCodeRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.SearchBundlesRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleConsumptionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleVersion
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.CheckBundleResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemCodeResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse

/**
 * The bundle and purchase calls; app/flow/ApiHolder answers them from the ApiService.
 */
interface BundlesRepository {
    suspend fun fetchBundleVersion(): BaseResponse<BundleVersion>

    suspend fun fetchBundles(): BaseResponse<BundlesResponse>

    suspend fun searchBundles(request: SearchBundlesRequest): BaseResponse<List<BundlesSearchResponse>>

    /**
     * Keyed by a plain region code string and, unlike fetchBundles, answers with a list of
     * BundlesByRegionResponse rather than a single response object.
     */
    suspend fun fetchBundlesByRegion(regionCode: String): BaseResponse<List<BundlesByRegionResponse>>

    /**
     * fetchBundleDetails and checkExistingBundle take the same kind of bundle code string but
     * return different response types.
     */
    suspend fun fetchBundleDetails(bundleCode: String): BaseResponse<BundleDetailsResponse>

    suspend fun checkExistingBundle(bundleCode: String): BaseResponse<CheckBundleResponse>

    suspend fun redeemPromoCode(request: RedeemCodeRequest): BaseResponse<RedeemCodeResponse>

    suspend fun buyBundle(request: BuyBundleRequest): BaseResponse<BuyBundleResponse>

    /**
     * Answers with a list of strings rather than a typed response object.
     */
    suspend fun cancelPayment(body: CancelPaymentBody): BaseResponse<List<String>>

    suspend fun getNonce(request: IntegrityRequest): BaseResponse<IntegrityNonce>

    /**
     * Takes the id of one history log; getHistoryLogDetailsLimited below returns the same
     * HistoryLogDetailsResponse type without any id.
     */
    suspend fun getHistoryLogDetails(historyLogId: String): BaseResponse<HistoryLogDetailsResponse>

    suspend fun getHistoryLogDetailsLimited(): BaseResponse<HistoryLogDetailsResponse>

    /**
     * offset and limit pass through as given; nothing at this level checks them for zero or
     * negative values, so the caller chooses both.
     */
    suspend fun getTransactionHistory(iccid: String, offset: Int, limit: Int): BaseResponse<TransactionHistoryResponse>

    /**
     * Keyed by the same iccid string as getTransactionHistory.
     */
    suspend fun getBundleConsumption(iccid: String): BaseResponse<BundleConsumptionResponse>
}
