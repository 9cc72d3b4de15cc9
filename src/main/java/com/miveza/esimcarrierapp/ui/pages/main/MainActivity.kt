/*
 * Runs the main screen. On setup it asks for notification permission, reads launch extras
 * (affiliate model, top-up category and iccid, country or region deeplink), connects the toolbar
 * and bottom navigation to the nav host, and starts collectors and an observer that turn
 * view-model state into dialogs, payments and navigation. The companion helpers take the activity
 * as an argument: they map affiliation states to dialogs, start an immediate in-app update, and
 * present the Stripe payment sheet using fields the activity keeps. EventBus and the update
 * listener are registered at the end of initViews and released in onDestroy.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.karumi.dexter.Dexter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityStatus
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexDeeplink
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexType
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.TopUpActivity
import com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel
import com.miveza.esimcarrierapp.utils.PurchaseType
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import app.databinding.InfoDialogBinding
import app.databinding.MainActivityBinding
import app.wallet.model.CashbackEvent
import app.wallet.model.PurchaseEvent
import com.miveza.esimcarrierapp.core.extensions.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.listeners.AffiliationAmountEvent
import app.main.listeners.AffiliationDiscountEvent
import app.main.listeners.AffiliationEnterDrawEvent
import app.main.listeners.AffiliationRedeemAmountEvent
import app.main.listeners.AffiliationRedeemedEvent
import app.main.listeners.AppUpdateListener
import app.main.listeners.WeldeBexPaymentResultCallback
import app.main.listeners.InjectableActivity
import app.main.listeners.MainViewState
import app.main.listeners.NavVisibilityListener
import app.main.listeners.NoneState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.CameraPermissionListener
import com.miveza.esimcarrierapp.core.extensions.onClick
import java.math.BigDecimal
import repository.PrefsStore

class MainActivity : InjectableActivity() {

    companion object {
        /**
         * Each of these four private helpers only builds dialog content for one affiliation state;
         * handleDialogEvent is the only caller and passes the content to showCustomDialog.
         */
        private fun showRedeemAmountDialogAction(
            activity: MainActivity,
            model: AffiliationModel
        ) = RedeemAmountDialogContent(activity, model)

        private fun showDiscountDialogAction(
            activity: MainActivity,
            model: AffiliationModel
        ) = DiscountDialogContent(activity, model)

        private fun showAmountDialogAction(
            activity: MainActivity,
            model: AffiliationModel
        ) = AmountDialogContent(activity, model)

        private fun showEnteredDrawDialogAction(activity: MainActivity) =
            EnteredDrawDialogContent(activity)

        /**
         * Maps one MainViewState to at most one dialog: NoneState and AffiliationRedeemedEvent
         * show nothing, and the enter-draw state shows a dialog only when its draft flag passes
         * the check below.
         */
        fun handleDialogEvent(activity: MainActivity, affiliation: MainViewState) {
            when (affiliation) {
                NoneState -> {}

                is AffiliationEnterDrawEvent -> {
                    // If draft.orFalse() is not true, the event is dropped without any dialog or
                    // other effect.
                    if (affiliation.model.draft.orFalse()) {
                        activity.showCustomDialog(
                            showEnteredDrawDialogAction(activity)
                        )
                    }
                }

                is AffiliationAmountEvent -> activity.showCustomDialog(
                    showAmountDialogAction(activity, affiliation.model)
                )
                is AffiliationDiscountEvent -> activity.showCustomDialog(
                    showDiscountDialogAction(activity, affiliation.model)
                )
                is AffiliationRedeemAmountEvent -> activity.showCustomDialog(
                    showRedeemAmountDialogAction(activity, affiliation.model)
                )
                is AffiliationRedeemedEvent -> {}
            }
        }

        /**
         * The result comes back through onActivityResult under APP_UPDATE_REQUEST_CODE, where
         * anything but RESULT_OK closes the app. appUpdateInfo is lateinit, so calling this before
         * it is assigned throws.
         */
        fun requestAppUpdate(activity: MainActivity) {
            activity.appUpdateManager.startUpdateFlowForResult(
                activity.appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                activity.APP_UPDATE_REQUEST_CODE
            )
        }

        /**
         * Presents the payment sheet for the bought bundle when the response carries a client secret.
         *
         * @param buyBundleResponse The response containing the payment intent client secret.
         */
        fun presentPaymentSheet(
            activity: MainActivity,
            buyBundleResponse: BuyBundleResponse
        ) {
            // Without a client secret this does nothing: no field changes and no sheet is shown.
            if (!buyBundleResponse.clientSecret.isNullOrEmpty()) {
                activity.paymentIntentClientSecret = buyBundleResponse.clientSecret
                // The customer is attached only when the ephemeral key is non-blank and a customer
                // id is given.
                // customerConfig is assigned only when both customerId and ephemeralKey are
                // non-null.
                activity.useCustomerConfig = buyBundleResponse.ephemeralKey?.isNotBlank() == true &&
                    buyBundleResponse.customerId != null
                // A customerConfig from an earlier purchase can remain when this branch is
                // skipped. It is read only when useCustomerConfig is true, and that implies this
                // branch has just run.
                if (buyBundleResponse.customerId != null &&
                    buyBundleResponse.ephemeralKey != null
                ) {
                    activity.customerConfig = PaymentSheet.CustomerConfiguration(
                        buyBundleResponse.customerId,
                        buyBundleResponse.ephemeralKey
                    )
                }
                // Stripe is re-initialised only when the response sends a publishable key;
                // otherwise the key set earlier stays in use.
                if (buyBundleResponse.publishableKey != null) {
                    PaymentConfiguration.init(activity, buyBundleResponse.publishableKey)
                }
                // The sheet's outcome goes to the WeldeBexPaymentResultCallback built in
                // initViews. Both country fields fall back to GB only for an empty string: ""
                // gives "GB", while "FR" stays "FR".
                activity.paymentSheet.presentWithPaymentIntent(
                    activity.paymentIntentClientSecret,
                    PaymentSheet.Configuration(
                        customer = if (activity.useCustomerConfig) {
                            activity.customerConfig
                        } else {
                            null
                        },
                        googlePay = PaymentSheet.GooglePayConfiguration(
                            countryCode = activity.weldeBexViewModel.getUserCountry().ifEmpty { "GB" }
                        ),
                        defaultBillingDetails = PaymentSheet.BillingDetails(
                            address = PaymentSheet.Address(
                                country = activity.weldeBexViewModel.getUserCountry().ifEmpty { "GB" }
                            )
                        )
                    )
                )
            }
        }
    }

    lateinit var prefsStore: PrefsStore

    private val mainViewModelLazy = viewModels<MainViewModel>()
    private val languageViewModelLazy = viewModels<LanguageViewModel>()

    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Read by requestAppUpdate. appUpdateInfoTask below holds the query started in initViews.
     */
    lateinit var appUpdateInfo: AppUpdateInfo
    lateinit var appUpdateInfoTask: Task<AppUpdateInfo>

    lateinit var purchaseType: PurchaseType

    /**
     * customerConfig, paymentIntentClientSecret and useCustomerConfig are written by
     * presentPaymentSheet just before the sheet is shown. paymentSheet is assigned in initViews,
     * so presenting before that throws.
     */
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    lateinit var paymentIntentClientSecret: String
    lateinit var paymentSheet: PaymentSheet

    var useCustomerConfig = false

    private lateinit var installStateUpdatedListener: AppUpdateListener

    private val bindingLazy = lazy {
        MainActivityBinding.inflate(layoutInflater)
    }

    private val weldeBexViewModelLazy = viewModels<WeldeBexViewModel>()

    /**
     * Links the update flow started in requestAppUpdate to the check in onActivityResult.
     */
    val APP_UPDATE_REQUEST_CODE = 8001

    /**
     * The nullable type does not protect this: a missing or different fragment at main_nav_host
     * makes the cast throw on first access.
     */
    private val navControllerLazy = lazy {
        (supportFragmentManager.findFragmentById(R.id.main_nav_host)
                as NavHostFragment).navController
    }

    override val navController: NavController? by navControllerLazy

    val weldeBexViewModel: WeldeBexViewModel
        get() = weldeBexViewModelLazy.value

    override val viewModel: MainViewModel
        get() = mainViewModelLazy.value

    val mainViewModel: MainViewModel
        get() = viewModel

    override fun initViews() {
        languageViewModelLazy.value.getInfo()

        val privilege = InitViewsEmptyActionA
        val storage = InitViewsEmptyActionB
        val overlays = ContextCompat.checkSelfPermission(
            this,
            POST_NOTIFICATIONS
        )

        // The permission request runs only while POST_NOTIFICATIONS is not granted. Two no-op
        // actions are passed as the listener's outcomes.
        if (overlays != PackageManager.PERMISSION_GRANTED) {
            Dexter.withContext(this@MainActivity)
                .withPermission(POST_NOTIFICATIONS)
                .withListener(
                    CameraPermissionListener(
                        this,
                        privilege,
                        storage
                    )
                )
                .check()
        }

        // Unlike countryCode and regionCode below, these extras stay on the intent. The top-up
        // screen opens only when both category and iccid are non-empty, so a category with an
        // empty iccid opens nothing.
        intent.extras?.run {
            val category = getString("category")
            val iccid = getString("iccid")
            val model = BundleCompat.getParcelable(this, "affiliate_model", AffiliationModel::class.java)

            model?.let {
                mainViewModel.validateAffiliationProgram(it)
            }

            if (!category.isNullOrEmpty() && !iccid.isNullOrEmpty()) {
                Intent(this@MainActivity, TopUpActivity::class.java).run {
                    putExtra("category", category)
                    putExtra("iccid", iccid)
                    startActivity(this)
                }
            }
        }

        // Payment results are handed to WeldeBexPaymentResultCallback along with the
        // WeldeBexViewModel.
        paymentSheet = PaymentSheet(
            this,
            WeldeBexPaymentResultCallback(weldeBexViewModel)
        )

        setSupportActionBar(binding.toolbar)

        // These three destinations count as top level, so the action bar shows no Up arrow on
        // them.
        val appBarConfig = AppBarConfiguration(
            setOf(
                R.id.data_plans,
                R.id.my_esim,
                R.id.profile,
            )
        )
        setupActionBarWithNavController(navController!!, appBarConfig)

        binding.toolbar.run {
            setTitleTextAppearance(
                this@MainActivity,
                R.style.DisplayXsBold
            )
            setTitleTextColor(getColor(R.color.base_black))
        }

        binding.bottomNav.setupWithNavController(navController!!)

        // Both codes are read before the extras are removed, so later reads of this intent see
        // neither and produce a NONE deeplink.
        val countryCode = intent.extras?.getString("countryCode")
        val regionCode = intent.extras?.getString("regionCode")

        // Remove data plan extra values from intent
        intent.removeExtra("countryCode")
        intent.removeExtra("regionCode")

        // The country takes priority over the region. With countryCode "FR" and regionCode "EU",
        // the result is COUNTRIES with "FR". With countryCode "" and regionCode "EU", ifEmpty
        // turns "" into null, giving REGION with "EU". With neither, the result is NONE with "".
        val weldeBexDeeplink = WeldeBexDeeplink(
            when {
                !countryCode.isNullOrEmpty() -> WeldeBexType.COUNTRIES
                !regionCode.isNullOrEmpty() -> WeldeBexType.REGION
                else -> WeldeBexType.NONE
            },
            (countryCode?.ifEmpty { null } ?: regionCode) ?: ""
        )

        weldeBexViewModel.setWeldeBexFragmentDeeplink(
            weldeBexDeeplink
        )

        // Added after the bottom nav is set up and called on each destination change, including
        // the start destination.
        navController!!.addOnDestinationChangedListener(
            NavVisibilityListener(this)
        )

        binding.apply {
            fabWhatsapp.onClick(
                WhatsAppClickListener(this@MainActivity)
            )

            btnLogin.onClick(
                RegistrationClickListener(this@MainActivity)
            )

            flNotifications.onClick(
                NotificationsBadgeClickListener(this@MainActivity)
            )
        }

        // Each collector is launched in its own coroutine, so one that suspends does not hold up
        // the next. All of them end when lifecycleScope is cancelled.
        lifecycleScope.launch {
            LoggedInCollector(this@MainActivity).collectLoggedIn()
        }

        lifecycleScope.launch {
            BuyBundleCollector(this@MainActivity).collectBuyBundle()
        }

        lifecycleScope.launch {
            HistoryLogCollector(this@MainActivity).collectHistoryLog()
        }

        lifecycleScope.launch {
            NavigateToPositionCollector(this@MainActivity).collectNavigation()
        }

        lifecycleScope.launch {
            PaymentSuccessfulCollector(this@MainActivity).collectPaymentSuccessful()
        }

        // The observer is bound to this activity's lifecycle. Only content that
        // getContentIfNotHandled returns reaches handleDialogEvent.
        mainViewModel.mainViewState.observe(this) { affiliation ->
            affiliation?.getContentIfNotHandled()?.let {
                handleDialogEvent(
                    this,
                    it
                )
            }
        }

        lifecycleScope.launch {
            MainViewStateCollector(this@MainActivity).collectMainViewState()
        }

        // Paired with the unregister call in onDestroy. EventBus throws if the same subscriber
        // registers twice, so initViews must run only once per instance.
        EventBus.getDefault().register(this)

        appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateInfoTask = appUpdateManager.appUpdateInfo

        installStateUpdatedListener = AppUpdateListener(this)

        // onDestroy checks isInitialized before unregistering, which covers a destroy that happens
        // before this line runs.
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        // For the update request, any result other than RESULT_OK, including a cancelled immediate
        // update, finishes this activity and the ones below it in the task. Other request codes
        // are left to super.
        when (requestCode) {
            APP_UPDATE_REQUEST_CODE -> if (resultCode != Activity.RESULT_OK)
                finishAffinity()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Delivered on the main thread by EventBus. The amount is shown without trailing zeros: an
     * amount equal to 10 strips to 1E+1, and toPlainString turns it back into "10", so the text
     * reads "10%". 12.50 gives "12.5%".
     */
    fun onCashbackEvent(event: CashbackEvent) {
        showCustomDialog(
            { bottomSheetDialog ->
                val bind = InfoDialogBinding.inflate(layoutInflater)
                bind.messageText =
                    BigDecimal(event.cashbackAmount).stripTrailingZeros().toPlainString() + "%"
                bind.image.onClick {
                    bottomSheetDialog.dismiss()
                }
                bind.root
            },
            tag = "cashback"
        )
    }

    override fun onDestroy() {
        // Unregistering first stops further EventBus dialogs or status changes from reaching an
        // activity that is being destroyed.
        EventBus.getDefault().unregister(this)
        if (::installStateUpdatedListener.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
        super.onDestroy()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onLostConnection(
        connectivityStatus: ConnectivityStatus
    ) {
        // applyConnectivityStatus gets both the status and this activity, and runs from a new
        // coroutine on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            applyConnectivityStatus(
                connectivityStatus, this@MainActivity
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, with no minimum fetch interval. Because the listener is bound
        // to this activity, the Tasks API removes it when the activity stops.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings(RemoteConfigSettingsInit)
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The completion listener gets both the config instance and this activity, so it can read
        // the fetched values and act on the screen.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, RemoteConfigCompleteListener(remoteConfig, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the nav host's back stack first. super is used only when there is nothing to go up
        // to, for example on a top-level tab.
        return findNavController(R.id.main_nav_host).navigateUp() || super.onSupportNavigateUp()
    }

    override val binding: MainActivityBinding
        get() = bindingLazy.value


    fun showMyEsimTab() {
        // Setting selectedItemId drives navigation through setupWithNavController. The
        // PurchaseEvent then tells EventBus subscribers that a purchase flow has finished.
        binding.bottomNav.selectedItemId = R.id.my_esim
        EventBus.getDefault().post(PurchaseEvent())
    }

    /**
     * The no-internet sheet's "Go to My eSIM": the My eSIM tab, whose eSIMs are cached for offline use.
     */
    fun onPurchaseModalClosed() = showMyEsimTab()

    /**
     * index is a menu position, not an item id. With three items, index 3 or -1 returns without
     * doing anything. Navigation uses the item's id directly, so menu ids must match destination
     * ids, as setupWithNavController also requires.
     */
    fun selectBottomNavItem(index: Int) {
        // Get the Menu object from the BottomNavigationView
        val menu: Menu = binding.bottomNav.menu

        // Ensure the index is within bounds
        if (index < 0 || index >= menu.size()) {
            return
        }

        // Retrieve the MenuItem using the index
        val menuItem: MenuItem = menu.getItem(index)

        // Extract the itemId from the MenuItem
        val itemId: Int = menuItem.itemId

        // Use the itemId to navigate to the corresponding destination
        navController?.navigate(itemId, null, null)
    }

    /**
     * The three launchers below differ only in the index 0, 1 or 2 passed to MainResultCallback.
     * They are registered as properties because AndroidX requires registerForActivityResult to be
     * called before the activity is started.
     */
    val firstResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainResultCallback(
            this,
            0
        )
    )

    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainResultCallback(
            this,
            1
        ))

    val thirdResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainResultCallback(
            this,
            2
        )
    )

    /**
     * The wallet's result: 101101 from its cashback screen selects the data plans tab, as the
     * third launcher's callback does.
     */
    val myWalletLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainResultCallback(
            this,
            2
        )
    )
}
