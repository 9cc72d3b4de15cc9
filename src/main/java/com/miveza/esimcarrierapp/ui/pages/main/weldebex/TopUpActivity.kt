/*
 * Shows an eSIM's active bundle and drives its top-up purchase. Setup reads the iccid, usage
 * notification and limit flag from the intent and requests the transaction history. It then starts
 * three collectors on the lifecycle scope. History responses bind the click handlers once an
 * active bundle is known. Buy-bundle responses either open the Stripe payment sheet or complete a
 * wallet payment. A successful payment refreshes user data and closes the screen. The click
 * handlers and sheet classes read this activity's public fields and view models, so iccid and
 * bundleCode must be assigned before they run.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.graphics.Color
import android.os.Build
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.weldebex.TopUpActivityBase
import com.miveza.esimcarrierapp.BuildConfig
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel
import com.miveza.esimcarrierapp.ui.pages.main.myesim.MyeSIMViewModel
import com.miveza.esimcarrierapp.utils.AnalyticsUtils
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActiveBundleBinding
import androidx.core.content.IntentCompat
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.miveza.esimcarrierapp.core.extensions.onClick

@AndroidEntryPoint
class TopUpActivity : TopUpActivityBase() {
    /**
     * Inflated on first access, because layoutInflater is not usable while the activity is being
     * constructed.
     */
    override val binding: ActiveBundleBinding by lazy { ActiveBundleBinding.inflate(layoutInflater) }
    private val weldeBexViewModel by viewModels<WeldeBexViewModel>()
    /**
     * Hands the same view model instance to the base class's viewModel property.
     */
    override val viewModel: WeldeBexViewModel get() = weldeBexViewModel
    /**
     * Public because ConsumptionDetailsClick and TopUpRelatedBundleClick call it through the
     * activity.
     */
    val myeSimViewModel by viewModels<MyeSIMViewModel>()
    val mainViewModel by viewModels<MainViewModel>()

    /**
     * Assigned only when the intent has an "iccid" extra, and a null value becomes an empty
     * string. Reading it while unassigned throws.
     */
    lateinit var iccid: String
    var usageNotification: UsageNotificationModel? = null
    /**
     * Assigned by the history collector from the active bundle. The click handlers that lead to
     * buildBuyBundleRequest are bound only after this assignment.
     */
    lateinit var bundleCode: String
    /**
     * Filled from a Stripe buy response just before the payment sheet is presented.
     */
    @JvmField var paymentClientSecret: String? = null
    /**
     * Set to true on every history emission, even when the response is null or has no active
     * bundle.
     */
    @JvmField var hasLoadedData = false
    @JvmField var customerConfig: PaymentSheet.CustomerConfiguration? = null
    @JvmField var paymentSheet: PaymentSheet? = null
    /**
     * Stays false unless the intent carries BUNDLE_IS_LIMIT_100. It drives binding.active.
     */
    private var isLimit100 = false

    @Inject
    lateinit var analyticsUtils: AnalyticsUtils

    override fun initViews() {
        // Payment sheet results go to viewModel.handlePaymentSheetResult. The sheet exists before
        // any buy response arrives.
        paymentSheet = PaymentSheet(this, viewModel::handlePaymentSheetResult)

        if (intent.hasExtra("iccid")) {
            iccid = intent.getStringExtra("iccid") ?: ""
            usageNotification = IntentCompat.getParcelableExtra(intent, "BUNDLE_USAGE_NOTIFICATION", UsageNotificationModel::class.java)
            // History is requested only when an iccid is present.
            viewModel.getTransactionHistory(iccid)
        }
        if (intent.hasExtra("BUNDLE_IS_LIMIT_100"))
            isLimit100 = intent.getBooleanExtra("BUNDLE_IS_LIMIT_100", false)


        binding.active = isLimit100
        binding.iconFirst.onClick {
            finish()
        }

        lifecycleScope.launch {
            viewModel.transactionHistoryResponse.collect { response ->
                hasLoadedData = true
                // Every response, null included, is passed on with 0 before the active-bundle
                // check. The wallet branch uses the same collector type with 1.
                TopUpFlowCollector(this@TopUpActivity, 0).emit(response)
                // Without an active bundle the click handlers stay unbound, so the handlers never
                // read bundleCode before it is assigned.
                val activeBundle = response?.activeBundle ?: return@collect
                bundleCode = activeBundle.bundleCode.orEmpty()
                // A new handler is built on each emission, holding the latest active bundle.
                binding.tvConsumptionDetails.onClick(ConsumptionDetailsClick(this@TopUpActivity))
                binding.detailsLayout.onClick(TopUpRelatedBundleClick(this@TopUpActivity, activeBundle))
            }
        }
        lifecycleScope.launch {
            viewModel.buyBundleResponse.collect { response ->
                val data = response?.buyBundleResponse ?: return@collect

                when (response.paymentMethod) {
                    PaymentMethod.STRIPE -> {
                        val paymentIntentModel = data
                        // Only a BuyBundleResponse carries the customer id, ephemeral key and
                        // client secret. Any other type is ignored.
                        if (paymentIntentModel is BuyBundleResponse) {
                            val customerId = paymentIntentModel.customerId
                            val ephemeralKey = paymentIntentModel.ephemeralKey
                            val clientSecret = paymentIntentModel.clientSecret
                            // All three values are needed for the customer configuration and the
                            // intent. If any is null or empty, a toast is shown and no sheet
                            // opens.
                            if (customerId.isNullOrEmpty() || ephemeralKey.isNullOrEmpty() || clientSecret.isNullOrEmpty()) {
                                Toast.makeText(
                                    this@TopUpActivity,
                                    "Payment intent customer || ephemeralKey || client secret is null!",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                paymentClientSecret = clientSecret
                                customerConfig = PaymentSheet.CustomerConfiguration(
                                    id = customerId,
                                    ephemeralKeySecret = ephemeralKey
                                )
                                var primaryColor: Int
                                var secondaryColor = Color.LTGRAY
                                var buttonColor = Color.BLACK

                                // Below Android 12 (API 31), a fixed hex primary color is used
                                // with the LTGRAY and BLACK defaults. From API 31 on, all three
                                // colors come from theme-resolved resources.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                    primaryColor = Color.parseColor("#666F7E")
                                } else {
                                    primaryColor = resources.getColor(R.color.primary, this@TopUpActivity.theme)
                                    secondaryColor = resources.getColor(R.color.remark_color, this@TopUpActivity.theme)
                                    buttonColor = resources.getColor(R.color.button_color, this@TopUpActivity.theme)
                                }

                                // Google Pay uses the test environment in debug builds and
                                // production otherwise, with US as the country. The light palette
                                // maps primary, surface and component to the colors above, with
                                // white content on components.
                                val configuration: PaymentSheet.Configuration = PaymentSheet.Configuration(
                                    "eSIM-Carrier", customer = customerConfig,
                                    googlePay = PaymentSheet.GooglePayConfiguration(
                                        environment = if (BuildConfig.DEBUG) PaymentSheet.GooglePayConfiguration.Environment.Test
                                        else PaymentSheet.GooglePayConfiguration.Environment.Production,
                                        countryCode = "US"
                                    ),
                                    appearance = PaymentSheet.Appearance(
                                        colorsLight = PaymentSheet.Colors.defaultLight.copy(
                                            primary = primaryColor,
                                            surface = secondaryColor,
                                            component = buttonColor,
                                            onComponent = Color.WHITE
                                        )
                                    )
                                )
                                // This is the same secret that was just stored in
                                // paymentClientSecret.
                                paymentSheet?.presentWithPaymentIntent(clientSecret, configuration)
                            }
                        }
                    }

                    PaymentMethod.WALLET -> {
                        // The wallet balance is part of the user info, so it is fetched again.
                        mainViewModel.getUserInfo()
                        // The response is passed on with 1, unlike the history collector's 0.
                        TopUpFlowCollector(this@TopUpActivity, 1).emit(response)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.isPaymentSuccessful.collect {
                // Only true counts, so false or null emissions are ignored. On success the bundle
                // list is refreshed with no-op callbacks and user info is reloaded before the
                // screen closes.
                if (it == true) {
                    Toast.makeText(this@TopUpActivity, R.string.bundle_purchase_successful, Toast.LENGTH_SHORT).show()
                    myeSimViewModel.currentUserBundles({}, {})
                    mainViewModel.getUserInfo()
                    finish()
                }
            }
        }
    }


    /**
     * bundleCode is qualified with the activity, so it is the active bundle's code. The
     * unqualified names resolve to the receiver first, if it has such members. The notification's
     * first searched code becomes countryCode, and a missing notification gives an empty string
     * and an empty list.
     */
    fun BundleInfoResponse.buildBuyBundleRequest(plan: Int) = BuyBundleRequest(
        bundleCode = this@TopUpActivity.bundleCode,
        topUpCode = bundleCode,
        iccid = iccid,
        paymentMethod = plan,
        countryCode = usageNotification?.searchedCodeList?.firstOrNull() ?: "",
        searchedCountries = usageNotification?.searchedCountries ?: listOf()
    )
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
