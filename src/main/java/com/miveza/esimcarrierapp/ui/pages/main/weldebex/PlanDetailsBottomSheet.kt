package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.ViewBindingBottomSheet
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationCategory
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.PlanDetailsArgs
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityStatus
import com.miveza.esimcarrierapp.utils.BundleType
import databinding.BottomSheetPlanDetailsBinding
import datastore.BundleHelpers
import datastore.CountryLookup
import org.greenrobot.eventbus.Subscribe
import formatting.formatAmount
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import host.HostActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listeners.PlanDetailsCheckedListener
import listeners.PlanDetailsTextWatcher
import org.greenrobot.eventbus.ThreadMode
import scroll.ScrollRunnable
import settings.CountryFlags
import spans.setClickableSpan

class PlanDetailsBottomSheet(
    private val context: HostActivity,
    private val viewModel: WeldeBexViewModel,
    private val args: PlanDetailsArgs,
    caller: ContractHost
) : ViewBindingBottomSheet<BottomSheetPlanDetailsBinding>(context, viewModel, caller) {

    override val binding: BottomSheetPlanDetailsBinding by lazy {
        BottomSheetPlanDetailsBinding.inflate(context.layoutInflater)
    }
    private val prefsStore by lazy { viewModel.prefsStore }
    val bundleDetailsResponse: BundleDetailsResponse by lazy {
        args.bundleDetailsResponse
    }
    private val bundleType by lazy {
        BundleHelpers.bundleTypeOf(args.bundleType)
    }
    private val bundleCode by lazy {
        args.bundleCode
    }

    //Promo Code Properties
    private var autoValidatePromo = false
    private var affiliationModel: AffiliationModel? = null
    private var discountRate: Double? = null
    private var countryCode: String? = null
    private var pendingPromoCode: String? = null

    override fun onBindingReady() = binding.run {
        // Must run before the discount text and the auto-apply check below, because both read
        // affiliationModel, which this loads.
        initObservers()
        bundleDetails = bundleDetailsResponse

        discountText.text = context.getString(R.string.great_news_you_ve_received_a_discount, "${affiliationModel?.discountRate.formatAmount()}")

        val bundleCountryCodes = bundleDetailsResponse.countryCode
        // The supported-countries list appears only when the bundle has both country codes and
        // country names; only the codes go to the controller.
        if (!bundleCountryCodes.isNullOrEmpty() && !bundleDetailsResponse.countryList.isNullOrEmpty()){
            val controller = SupportedCountriesController()
            controller.setData(bundleDetailsResponse.countryCode ?: emptyList())
            rvSupportedCountries.setController(controller)
            // Posted rather than run directly, so the scroll runs on a later main-thread pass
            // after the controller is attached.
            rvSupportedCountries.post(ScrollRunnable(5, 2, rvSupportedCountries))
        }

        val bundleResponse = bundleDetailsResponse
        when (bundleType) {
            BundleType.COUNTRY -> {
                binding.position = CountryFlags.getFlagResId(
                    context,
                    bundleDetailsResponse.countryCode?.firstOrNull()
                )
                binding.title = bundleDetailsResponse.countryList?.firstOrNull()
            }

            // Regional bundles set only the icon, not the title. A region code that CountryLookup
            // does not resolve gives icon 0.
            BundleType.REGIONAL -> {

                val continent = bundleResponse.regionCode?.let {
                    CountryLookup.regionFrom(it)
                }
                binding.position = continent?.iconRes ?: 0

            }

            BundleType.GLOBAL -> {
                binding.position = R.drawable.ic_globe
                binding.title = context.getString(R.string.global)
            }
        }

        affiliationModel?.let {
            // Auto-apply happens only for a stored affiliation of category DISCOUNT. A null promo
            // code is sent as an empty string.
            if (autoValidatePromo && it.affiliationCategory == AffiliationCategory.DISCOUNT) {
                validatePromoCode(
                    it.promoCode.orEmpty(),
                    autoApply = true
                )
            }
        }

        // The second argument tells the shared watcher which field it serves: 0 here for the promo
        // code, 1 for the email below.
        content.etPromoCode.addTextChangedListener(PlanDetailsTextWatcher(this@PlanDetailsBottomSheet, 0))

        tvTerms.setClickableSpan(
            context.getString(R.string.terms_and_conditions),
            clickListener = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/terms.html")))
            },
            colorRes = R.color.indigo_700,
            fontRes = R.font.poppins_medium,
            underline = true
        )

        content.btnApplyPromoCode.onClick {
            // Whitespace is trimmed, so blank input sends no validation request.
            val code = content.etPromoCode.text?.toString()?.trim()
            if (code.isNullOrEmpty()) {
                return@onSafeClick
            }

            validatePromoCode(code, autoApply = false)
        }

        etEmail.addTextChangedListener(PlanDetailsTextWatcher(this@PlanDetailsBottomSheet, 1))

        cbTerms.addOnCheckedStateChangedListener(PlanDetailsCheckedListener(this@PlanDetailsBottomSheet))

        buttonBuy.onClick {
            viewModel.buyBundle(bundleCode)
        }

        ivClose.onClick {
            dismissSheet()
        }
    }

    // Loads the stored affiliation synchronously before the content is bound.
    private fun initObservers() {
        // Blocks the calling thread until the store emits its first value. A stored model of any
        // category turns auto-validation on.
        runBlocking {
            affiliationModel = prefsStore.affiliationModel.first()
            autoValidatePromo = affiliationModel != null
        }
    }

    private fun validatePromoCode(promoCode: String, autoApply: Boolean) {
        // Runs in the host activity's scope, so dismissing the sheet does not cancel a validation
        // already in flight.
        context.lifecycleScope.launch {
            viewModel.validatePromoCode(promoCode, bundleCode, autoApply)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLostConnection(connectivityStatus: ConnectivityStatus) {
        // Only a disconnect closes the sheet; other statuses are ignored.
        if (connectivityStatus == ConnectivityStatus.DISCONNECTED) {
            dismissSheet()
        }
    }
}
