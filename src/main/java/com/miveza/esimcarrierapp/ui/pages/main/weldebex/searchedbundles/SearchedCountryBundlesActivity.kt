/*
 * Shows bundles for one or more selected countries, lets the user add up to three countries as
 * chips, and takes a chosen bundle through a promo-code check into a payment sheet. initViews
 * reads the first country and its bundles from the intent and seeds the view model. It then wires
 * the bundle list and the country search list to view model flows through collectors that live in
 * lifecycleScope. The chip group and the view model's selected countries are changed together:
 * adding a chip selects a country and reloads bundles, and removing one drops that country or
 * closes the screen. validateAffiliationPromoCode and launchPaymentSheet read
 * paymentIntentClientSecret, customerConfig and bundleCode, so those must be assigned before
 * either runs.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationCategory
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import databinding.ActivityCountrySearchedBundlesBinding
import app.databinding.MaterialButtonBinding
import app.databinding.WalletReceivedItemBinding
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexEpoxyController
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel
import com.miveza.esimcarrierapp.utils.BundleType
import com.stripe.android.paymentsheet.PaymentSheet
import datastore.BundleHelpers
import android.app.Activity
import androidx.core.content.IntentCompat
import app.ui.sheet.ViewBindingBottomSheet
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.ui.core.contracts.DismissCallback
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.SearchedBundlesBindingDelegate
import app.main.listeners.WeldeBexPaymentResultCallback
import app.ui.injection.HiltActivityC
import app.weldebex.ErrorResult
import app.weldebex.SuccessResult
import dimens.dpToPx
import com.miveza.esimcarrierapp.core.extensions.onClick
import formatting.formatAmount

import app.support.hideKeyboard
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.PrefsStore
import settings.CountryFlags

class SearchedCountryBundlesActivity :
    HiltActivityC() {

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // RESULT_OK from QrLoadingActivity carries the purchase's history log details; without
        // them nothing is shown.
        val history = result.data?.let {
            IntentCompat.getParcelableExtra(it, "historyLogDetailsResponse", HistoryLogDetailsResponse::class.java)
        }
        if (result.resultCode == Activity.RESULT_OK && history != null) {
            // The delegate gets this screen's view model together with the returned history, and
            // its dismiss callback does nothing extra.
            val dialog = SearchedBundlesBindingDelegate(this, viewModel, history, DismissCallback(this) {})
            // The QR sheet never opens on top of another QR sheet.
            if (backStack.isEmpty() || backStack.peek() !is ViewBindingBottomSheet || (backStack.peek() as ViewBindingBottomSheet).tag != "QrCodeBottomSheetFragment") {
                dialog.strategy.commit()
                // Pushing after the commit records the new sheet on the back stack that the check
                // above inspects.
                backStack.push(dialog)
            }
        }
    }
    /**
     * Must be assigned before the payment sheet is launched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    lateinit var paymentIntentClientSecret: String
    /**
     * While false, launchPaymentSheet passes no customer, and customerConfig is only read to fill
     * the parameter.
     */
    var useCustomerConfig = false
    // The store the graph gave this screen's view model.
    val prefsStore: PrefsStore get() = viewModel.prefStore
    /**
     * The bundle that validateAffiliationPromoCode redeems the promo code against; it must be set
     * before that call.
     */
    lateinit var bundleCode: String

    lateinit var paymentSheet: PaymentSheet

    lateinit var controller: SearchedBundlesController

    /**
     * Inflated once on first access, and both viewBinding and binding return this same instance.
     */
    private val _binding by lazy {
        ActivityCountrySearchedBundlesBinding.inflate(layoutInflater)
    }
    private val weldeBexViewModel: WeldeBexViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Upper bound on chips in the group; addChipToGroup refuses a new chip once childCount reaches
     * it.
     */
    private val maxSelectedCountries = 3

    override val viewModel: WeldeBexViewModel
        get() = weldeBexViewModel

    val viewBinding: ActivityCountrySearchedBundlesBinding
        get() = _binding

    override val binding: ActivityCountrySearchedBundlesBinding
        get() = _binding

    override fun initViews() {

        paymentSheet = PaymentSheet(this, WeldeBexPaymentResultCallback(viewModel))

        viewBinding.ivBack.onClick {
            finish()
        }

        // Missing extras become empty strings rather than null.
        val countryCode = intent.getStringExtra("code") ?: ""
        val countryName = intent.getStringExtra("name") ?: ""

        val bundles: ArrayList<BundleInfoResponse>? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableArrayListExtra<BundleInfoResponse>("bundles")
        } else {
            intent?.getParcelableArrayListExtra<BundleInfoResponse>("bundles") as? ArrayList<BundleInfoResponse>
        }
        // A missing bundle list becomes an empty list, so the view model never holds null here.
        viewModel.countryBundles.value = bundles?.toList() ?: emptyList()
        viewModel.selectCountry(countryCode, countryName, false)

        // Reads index 0, so selectCountry above must have put at least one entry in
        // selectedCountry, or this throws. fetchData is false because that country is already
        // selected.
        addChipToGroup(
            (viewModel.selectedCountry.value)[0].first,
            (viewModel.selectedCountry.value)[0].second,
            false
        )

        // When the fetch finishes, the callback hands the latest searched-bundles response to the
        // controller.
        viewModel.fetchSearchedBundles { controller.setData(viewModel.searchedBundlesResponse.value)}

        // Tapping a bundle loads its details, with the bundle's category mapped to a BundleType
        // first.
        controller = SearchedBundlesController{ bundleCode , bundleCategory ->
            viewModel.fetchBundleDetails(bundleCode, BundleHelpers.bundleTypeOf(bundleCategory))

        }

        // Shows whatever response the view model already holds, before the fetch above completes.
        controller.setData(viewModel.searchedBundlesResponse.value)
        viewBinding.rvCountryBundles.setController(controller)
        viewBinding.searchview.setOnQueryTextListener(SearchQueryListener(this))

        val weldeBex = WeldeBexEpoxyController(BundleType.COUNTRIES, { code, name ->
            // below it adds chip to group and then finds and fetches bundles again
            addChipToGroup(code, name, true)
            // Passing false clears the query text without submitting it as a search.
            viewBinding.searchview.setQuery("", false)
            hideKeyboard()
        })

        viewBinding.rvSearch.setController(weldeBex)


        lifecycleScope.launch {
            viewModel.getFetchBundlesState().collect(LoadingStateCollector(controller, 0))
        }

        lifecycleScope.launch {
            viewModel.filteredSearchCountryBundles.collect { weldeBex.setData(it) }
        }

        lifecycleScope.launch {
            // Each SearchedBundlesFlowCollector gets this activity and a different index, 0 to 4,
            // one for each of the five flows collected here. All five collections stop when
            // lifecycleScope is cancelled.
            viewModel.selectedCountry.collect(SearchedBundlesFlowCollector(this@SearchedCountryBundlesActivity, 0))
        }

        lifecycleScope.launch {
            viewModel.countriesSearchQuery.collect(SearchedBundlesFlowCollector(this@SearchedCountryBundlesActivity, 1))
        }

        lifecycleScope.launch {
            viewModel.buyBundleResponse.collect(SearchedBundlesFlowCollector(this@SearchedCountryBundlesActivity, 2))
        }
        lifecycleScope.launch {
            viewModel.isPaymentSuccessful.collect(SearchedBundlesFlowCollector(this@SearchedCountryBundlesActivity, 3))
        }

        lifecycleScope.launch {
            viewModel.mainViewState.collect(SearchedBundlesFlowCollector(this@SearchedCountryBundlesActivity, 4))
        }


        // listen to window insets on API 30+, otherwise to layout changes of the root view
        val rootView = window.decorView.rootView
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, WindowInsetsHandler(this, 1))
        } else {
            rootView.viewTreeObserver.addOnGlobalLayoutListener(
                RootLayoutListener(rootView, this)
            )
        }
    }

    /**
     * Rejects duplicates before checking the cap. For example, with chips tagged "FR" and "DE",
     * adding "FR" shows the already-selected toast. With "FR", "DE" and "IT", adding "ES" shows
     * the too-many-countries toast. Chips are matched by their tag, which holds the country code.
     */
    private fun addChipToGroup(countryCode: String?, countryName: String?, fetchData: Boolean) {

        for (i in 0..<viewBinding.cgSearchedBundles.childCount) {
            val chipView = viewBinding.cgSearchedBundles.getChildAt(i) as Chip
            if (chipView.tag == countryCode) {
                Toast.makeText(
                    viewBinding.cgSearchedBundles.context,
                    getString(R.string.country_already_selected),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        if (viewBinding.cgSearchedBundles.childCount < maxSelectedCountries) {

            Chip(viewBinding.cgSearchedBundles.context, null).apply {
                // A null code is looked up as an empty string here, but the flag lookup below uses
                // !! and throws for null.
                text = CountryFlags.getCountryName(this@SearchedCountryBundlesActivity, countryCode ?: "")
                tag = countryCode
                isChipIconVisible = true
                closeIcon = ContextCompat.getDrawable(context, R.drawable.x_close)
                closeIconSize = dpToPx(8)
                chipIcon = CountryFlags.getFlagDrawable(context, countryCode!!)
                chipIconSize = dpToPx(20)
                iconStartPadding = dpToPx(4)
                isCloseIconVisible = true
                setTextAppearance(R.style.TextXsMedium)
                // Removing the last chip finishes the screen without calling removeCountry.
                // Otherwise the country is dropped from the view model and the list is redrawn
                // with the updated response.
                onClick {
                    viewBinding.cgSearchedBundles.removeView(it)
                    if (viewBinding.cgSearchedBundles.childCount == 0) finish()
                    else {
                        viewModel.removeCountry(
                            countryCode = countryCode,
                            onCountryRemoved = {
                                controller.setData(viewModel.searchedBundlesResponse.value)
                            }
                        )
                    }

                }
            }.also { chip ->
                viewBinding.cgSearchedBundles.addView(chip)
                // Only runs for chips added from search; the first chip's country was already
                // selected in initViews.
                if (fetchData) viewModel.selectCountry(
                    countryCode!!,
                    countryName!!,
                    onCountrySelected = {
                        controller.setData(viewModel.searchedBundlesResponse.value)
                    }
                )
            }
        } else {
            Toast.makeText(
                viewBinding.cgSearchedBundles.context,
                getString(R.string.cant_select_more_countries),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun validateAffiliationPromoCode() {
        lifecycleScope.launch {
            // Takes a single snapshot of the stored affiliation model instead of observing it.
            val affiliationPromoCode = prefsStore.getAffiliationModel().first()
            // Only a stored model in the AMOUNT category triggers a redeem; no model or any other
            // category goes straight to payment at the normal price.
            if (affiliationPromoCode != null && affiliationPromoCode.getAffiliationCategory() == AffiliationCategory.AMOUNT) {
                // A null promo code is sent as an empty string, and the call returns a deferred
                // result that is awaited below.
                val response = viewModel.redeemPromoCode(
                    affiliationPromoCode.promoCode ?: "", bundleCode
                )
                when (val result = response.await()) {
                    is ErrorResult -> {
                        // If redeeming fails, the user pays the price that the payment intent
                        // already carries.
                        launchPaymentSheet(paymentIntentClientSecret, customerConfig)
                    }

                    is SuccessResult -> {
                        // On success the new price is shown first. Confirm opens the payment sheet
                        // and then dismisses the dialog, while the close icon only dismisses it,
                        // so no payment starts.
                        this@SearchedCountryBundlesActivity.showCustomDialog({ dialog ->
                            val dialogBinding = WalletReceivedItemBinding.inflate(
                                layoutInflater
                            )
                            dialogBinding.message =
                                "${result.redeemCodeResponse.newPrice.formatAmount()}"


                            dialogBinding.closeIcon.onClick {
                                dialog.dismiss()
                            }

                            dialogBinding.confirmButton.onClick {
                                launchPaymentSheet(paymentIntentClientSecret, customerConfig)
                                dialog.dismiss()
                            }

                            dialogBinding.root
                        })

                    }
                }

            } else {
                launchPaymentSheet(paymentIntentClientSecret, customerConfig)
            }
        }
    }

    fun showRedeemAmountDialog(affiliationModel: AffiliationModel) {
        showCustomDialog({ dialog ->
            val binding = MaterialButtonBinding.inflate(layoutInflater)
            // The formatted amount gets a "$" appended as a suffix, not a prefix.
            binding.text = "${affiliationModel.amount.formatAmount()}$"

            binding.imageView.onClick {
                dialog.dismiss()
            }

            binding.titleText.setText(getString(R.string.were_added_to_your_wallet))

            binding.root
        })
    }

    /**
     * The parameters shadow the fields of the same name; callers pass those fields.
     */
    private fun launchPaymentSheet(
        paymentIntentClientSecret: String,
        customerConfig: PaymentSheet.CustomerConfiguration
    ) {
        // Both the Google Pay country and the billing address country come from the user's
        // country, with "GB" used when it is empty. For example, "" gives "GB" and "DE" stays
        // "DE".
        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret,
            PaymentSheet.Configuration(
                customer = if (useCustomerConfig) customerConfig else null,
                googlePay = PaymentSheet.GooglePayConfiguration(countryCode = viewModel.getUserCountry().ifEmpty { "GB" }),
                defaultBillingDetails = PaymentSheet.BillingDetails(
                    address = PaymentSheet.Address(
                        country = viewModel.getUserCountry().ifEmpty { "GB" }
                    )
                )
            )
        )
    }
}
