/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations. Each method has a verb and a relative path. @Path values go into the path, @Query
 * values are added as query parameters, @Body objects pass through the configured converter, and
 * @Header values are sent as given. Every method is a suspend function that returns the parsed
 * body wrapped in BaseResponse, typed by what that endpoint's data holds. Because they are suspend
 * functions that return a body type, they throw Retrofit's HttpException on a non-2xx status and
 * an IOException on a network failure, so callers must handle failure as an exception.
 */
package com.miveza.esimcarrierapp.data.remote

import com.miveza.esimcarrierapp.data.remote.model.AccessToken
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.InfoModel
import com.miveza.esimcarrierapp.data.remote.model.IntegrityNonce
import com.miveza.esimcarrierapp.data.remote.model.IntegrityRequest
import com.miveza.esimcarrierapp.data.remote.model.LanguageResponseModel
import com.miveza.esimcarrierapp.data.remote.model.RefreshToken
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel
import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.CancelPaymentBody
import com.miveza.esimcarrierapp.data.remote.model.requests.ContactUsRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.DeleteUserRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.FcmTokenRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemCodeRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.SearchBundlesRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleConsumptionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleVersion
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.CashbackHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.CheckBundleResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.FaqResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.PageResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemCodeResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemVoucherResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.RewardsHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponseWrapper
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.VerifyLoginResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// Paths and verbs are the stub server's (stubs/): the code names only the methods.
/**
 * The app's backend. AppInterceptor adds the session headers; only the token refresh, which runs
 * on the plain client, passes its token itself.
 */
interface ApiService {

    // Registration and session

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): BaseResponse<Any>

    /**
     * Takes the same LoginRequest body as login, but its data is typed as an AccessToken, where
     * login's data is left untyped.
     */
    @POST("auth/temporary-login")
    suspend fun temporaryLogin(@Body request: LoginRequest): BaseResponse<AccessToken>

    /**
     * The second sign-in step, whose data is typed as VerifyLoginResponse.
     */
    @POST("auth/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): BaseResponse<VerifyLoginResponse>

    /**
     * Retrofit sends this string verbatim as the Authorization header and adds no scheme prefix,
     * so the caller passes the whole header value.
     */
    @POST("auth/refresh-token")
    suspend fun refreshAccessToken(@Header("Authorization") refreshToken: String): BaseResponse<RefreshToken>

    @POST("v2/logout")
    suspend fun logout(): BaseResponse<Any>

    /**
     * Deletion is a POST with a DeleteUserRequest body rather than an HTTP DELETE.
     */
    @POST("user/delete")
    suspend fun deleteUser(@Body request: DeleteUserRequest): BaseResponse<Any>

    // User

    @GET("user/info")
    suspend fun getUserInfo(): BaseResponse<UserInfoResponse>

    /**
     * Uses the same path as getUserInfo; only the verb tells the read from the update.
     */
    @PUT("user/info")
    suspend fun updateUserInfo(@Body body: UserInfoBody): BaseResponse<Any>

    /**
     * The data is typed String?, so a response whose data is null still parses.
     */
    @POST("user/fcm-token")
    suspend fun saveFcmToken(@Body request: FcmTokenRequest): BaseResponse<String?>

    /**
     * Paging is by offset: with limit 10 and offset 20 it asks for items 21 to 30. Each Int is
     * sent as its decimal text, and status goes through unchanged.
     */
    @GET("user/bundles")
    suspend fun userBundles(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("status") status: String
    ): BaseResponse<UserBundlesResponseWrapper>

    // Notifications: markRead is 1 where the list is shown and 0 where only the unread count is read

    @GET("messages")
    suspend fun getNotifications(
        @Query("limit") limit: Int,
        @Query("mark_read") markRead: Int,
        @Query("page") page: Int
    ): BaseResponse<List<NotificationResponse>>

    /**
     * Given the same arguments, this sends exactly the same request as getNotifications; only the
     * method name differs.
     */
    @GET("messages")
    suspend fun getNotificationCount(
        @Query("limit") limit: Int,
        @Query("mark_read") markRead: Int,
        @Query("page") page: Int
    ): BaseResponse<List<NotificationResponse>>

    // Languages

    @GET("app/info")
    suspend fun userInfo(): BaseResponse<InfoModel>

    /**
     * The language list comes back whole, with no paging parameters.
     */
    @GET("languages")
    suspend fun language(): BaseResponse<List<LanguageResponseModel>>

    // Bundles

    @GET("bundles/version")
    suspend fun fetchBundleVersion(): BaseResponse<BundleVersion>

    /**
     * The whole catalogue comes from one GET with no parameters; fetchBundleVersion is a separate
     * request.
     */
    @GET("bundles")
    suspend fun fetchBundles(): BaseResponse<BundlesResponse>

    /**
     * A search is a POST whose criteria travel in the body, and its data is a list.
     */
    @POST("bundles/search")
    suspend fun searchBundles(@Body request: SearchBundlesRequest): BaseResponse<List<BundlesSearchResponse>>

    @GET("bundles/region/{regionCode}")
    suspend fun fetchBundlesByRegion(@Path("regionCode") regionCode: String): BaseResponse<List<BundlesByRegionResponse>>

    @GET("bundles/details/{bundleCode}")
    suspend fun fetchBundleDetails(@Path("bundleCode") bundleCode: String): BaseResponse<BundleDetailsResponse>

    @GET("bundles/existing/{bundleCode}")
    suspend fun checkExistingBundle(@Path("bundleCode") bundleCode: String): BaseResponse<CheckBundleResponse>

    @GET("bundles/usage-notifications")
    suspend fun usageNotifications(): BaseResponse<List<UsageNotificationModel>>

    // Purchase

    @POST("promo-code/redeem")
    suspend fun redeemPromoCode(@Body request: RedeemCodeRequest): BaseResponse<RedeemCodeResponse>

    @POST("integrity/nonce")
    suspend fun getNonce(@Body request: IntegrityRequest): BaseResponse<IntegrityNonce>

    @POST("bundles/buy")
    suspend fun buyBundle(@Body request: BuyBundleRequest): BaseResponse<BuyBundleResponse>

    /**
     * A cancelled payment answers with a list of strings as its data.
     */
    @POST("payment/cancel")
    suspend fun cancelPayment(@Body body: CancelPaymentBody): BaseResponse<List<String>>

    /**
     * The log id is a String path segment; getHistoryLogDetailsLimited below returns the same
     * response type and takes no id.
     */
    @GET("history-log/details/{historyLogId}")
    suspend fun getHistoryLogDetails(@Path("historyLogId") historyLogId: String): BaseResponse<HistoryLogDetailsResponse>

    @GET("history-log/limited")
    suspend fun getHistoryLogDetailsLimited(): BaseResponse<HistoryLogDetailsResponse>

    // My eSIMs

    @GET("esims/{iccid}/transactions")
    suspend fun transactionHistory(
        @Path("iccid") iccid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): BaseResponse<TransactionHistoryResponse>

    @GET("esims/{iccid}/consumption")
    suspend fun getBundleConsumption(@Path("iccid") iccid: String): BaseResponse<BundleConsumptionResponse>

    // Retrofit takes no @Path after a @Query, so the eSIM goes in the query too.
    @GET("esims/top-up-bundles")
    suspend fun topUpRelated(
        @Query("bundle_code") bundleCode: String,
        @Query("iccid") iccid: String
    ): BaseResponse<List<BundleInfoResponse>>

    // Profile

    @GET("pages/{pageName}")
    suspend fun getPage(@Path("pageName") pageName: String): BaseResponse<PageResponse>

    @GET("faq")
    suspend fun getFaq(): BaseResponse<List<FaqResponse>>

    /**
     * The contact form is sent as a ContactUsRequest body; the data is left untyped.
     */
    @POST("contact-us")
    suspend fun contactUs(@Body contactUsRequest: ContactUsRequest): BaseResponse<Any>

    // Wallet

    @POST("wallet/voucher/redeem")
    suspend fun redeemVoucher(@Body request: RedeemVoucherRequest): BaseResponse<RedeemVoucherResponse>

    /**
     * Both wallet histories are plain GETs that return whole lists, with no paging parameters.
     */
    @GET("wallet/cashback-history")
    suspend fun getCashbackHistory(): BaseResponse<List<CashbackHistoryResponse>>

    @GET("wallet/rewards-history")
    suspend fun getRewardsHistory(): BaseResponse<List<RewardsHistoryResponse>>

    @GET("affiliations/{affiliateId}")
    suspend fun fetchAffiliation(@Path("affiliateId") affiliateId: String): BaseResponse<AffiliationModel>
}
