/*
 * Shows a bottom sheet with the details of one bundle from PlanDetailsArgs, where the user can
 * enter or auto-apply a promo code and start a purchase. All wiring happens in onBindingReady. The
 * stored affiliation is loaded first. The header, supported-country list and discount text are
 * then filled from the bundle response and that affiliation, and listeners are attached to the
 * inputs and buttons. Promo-code checks and the loading step are handed to package-level functions
 * through aliased imports. The promo fields are internal, so module code outside the class can
 * read and write them. The sheet listens to EventBus only while its root view is attached and
 * closes itself on a disconnect event.
 */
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
import app.databinding.BundleDetailsBinding
import app.databinding.promoCodeInput
import datastore.BundleHelpers
import datastore.CountryLookup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import android.view.View
import formatting.formatAmount
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listeners.PlanDetailsCheckedListener
import app.weldebex.SearchTextWatcher
import org.greenrobot.eventbus.ThreadMode
import tasks.ViewTask
import settings.CountryFlags
import app.support.setClickableSpan
import com.miveza.esimcarrierapp.ui.core.contracts.DismissCallback
// The sheet's private initObservers and validatePromoCode hand over to these file functions of
// the same names (InitObservers.kt, ValidatePromoCode.kt).
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.initObservers as loadLoginAndAffiliation
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.validatePromoCode as showPromoCodeResult

/**
 * The activity serves as context, layout-inflater source and owner of the coroutine scope, and
 * caller is wrapped in a DismissCallback with an empty block.
 */
class PlanDetailsBottomSheet(
    val context: AppCompatActivity,
    val viewModel: WeldeBexViewModel,
    private val args: PlanDetailsArgs,
    caller: ContractHost
) : ViewBindingBottomSheet(context, viewModel, DismissCallback(caller) {}) {

    // Inflated once from the activity's inflater on first access, so every getBinding call returns
    // this same instance.
    private val inflatedBinding: BundleDetailsBinding by lazy {
        BundleDetailsBinding.inflate(context.layoutInflater)
    }
    override fun getBinding() = inflatedBinding
    internal val prefsStore by lazy { viewModel.prefsStore }
    val bundleDetailsResponse: BundleDetailsResponse by lazy {
        args.bundleDetailsResponse
    }
    private val bundleType by lazy {
        BundleHelpers.bundleTypeOf(args.bundleType)
    }
    internal val bundleCode by lazy {
        args.bundleCode
    }

    //Promo Code Properties
    internal var autoValidatePromo = false
    // These start empty, so if nothing sets them before binding, the discount text formats a null
    // rate and no auto-validation runs.
    internal var affiliationModel: AffiliationModel? = null
    internal var discountRate: Double? = null
    private var countryCode: String? = null
    internal var pendingPromoCode: String? = null
    internal var affiliateId = ""

    override fun onBindingReady() = binding.run {
        // onLostConnection hears the connectivity events while the sheet is on screen.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Each attach is paired with the following detach, so the sheet is not registered
            // twice in a row and registers again if its root is reattached.
            override fun onViewAttachedToWindow(view: View) = EventBus.getDefault().register(this@PlanDetailsBottomSheet)
            override fun onViewDetachedFromWindow(view: View) = EventBus.getDefault().unregister(this@PlanDetailsBottomSheet)
        })
        // Must come before anything reads affiliationModel: initObservers blocks until the
        // handed-over loader returns, and the discount text and auto-validate check below depend
        // on that order.
        initObservers()
        bundleDetails = bundleDetailsResponse

        // Uses the affiliation's own discountRate, not this sheet's discountRate field.
        nameText.text = context.getString(R.string.great_news_you_ve_received_a_discount, "${affiliationModel?.discountRate.formatAmount()}")

        val bundleCountryCodes = bundleDetailsResponse.countryCode
        // The list is set up only when both the code list and the name list are non-empty, and the
        // controller receives only the codes.
        if (!bundleCountryCodes.isNullOrEmpty() && !bundleDetailsResponse.countryList.isNullOrEmpty()){
            val controller = SupportedCountriesController()
            controller.setData(bundleDetailsResponse.countryCode ?: emptyList<String>())
            recyclerView.setController(controller)
            recyclerView.post(ViewTask(5, 2, recyclerView))
        }

        val bundleResponse = bundleDetailsResponse
        when (bundleType) {
            BundleType.COUNTRIES -> {
                // Flag and title come from the first code and first name; a null or empty list
                // passes null to getFlagResId and leaves the title null.
                binding.position = CountryFlags.getFlagResId(
                    context,
                    bundleDetailsResponse.countryCode?.firstOrNull()
                )
                binding.title = bundleDetailsResponse.countryList?.firstOrNull()
            }

            BundleType.REGIONS -> {

                // A null regionCode skips the lookup, and a null lookup result leaves position at
                // 0.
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
            // Auto-apply fires only when autoValidatePromo is set and the category is DISCOUNT; a
            // missing promoCode is sent as an empty string.
            if (autoValidatePromo && it.getAffiliationCategory() == AffiliationCategory.DISCOUNT) {
                validatePromoCode(
                    it.promoCode.orEmpty(),
                    autoApply = true
                )
            }
        }

        includedBinding.promoCodeInput.addTextChangedListener(SearchTextWatcher(this@PlanDetailsBottomSheet, 0))

        expiryText.setClickableSpan(
            context.getString(R.string.terms_and_conditions),
            clickListener = {
                TermsAndConditionsClick(this@PlanDetailsBottomSheet)()
            },
            colorRes = R.color.indigo_700,
            fontRes = R.font.poppins_medium,
            underline = true
        )

        includedBinding.button.onClick {
            // Trimmed first, so " SAVE10 " is checked as "SAVE10" and a whitespace-only entry does
            // nothing.
            val code = includedBinding.promoCodeInput.text?.toString()?.trim()
            if (code.isNullOrEmpty()) {
                return@onClick
            }

            validatePromoCode(code, autoApply = false)
        }

        editText.addTextChangedListener(SearchTextWatcher(this@PlanDetailsBottomSheet, 1))

        checkBox.addOnCheckedStateChangedListener(PlanDetailsCheckedListener(this@PlanDetailsBottomSheet))

        actionButton.onClick {
            // A new PurchaseClickListener is built on every click and invoked with the clicked
            // view.
            PurchaseClickListener(this@PlanDetailsBottomSheet)(it)
        }

        iconFirst.onClick {
            dismiss()
        }
    }

    // Loads the stored affiliation synchronously before the content is bound.
    private fun initObservers() {
        runBlocking {
            loadLoginAndAffiliation()
        }
    }

    private fun validatePromoCode(promoCode: String, autoApply: Boolean) {
        // Runs in the activity's lifecycleScope on the main thread, so a check in progress
        // survives dismissing the sheet and is cancelled only when the activity is destroyed.
        context.lifecycleScope.launch {
            showPromoCodeResult(promoCode, autoApply)
        }
    }

    // Delivered on the main thread, so dismiss is called there; any status other than DISCONNECTED
    // leaves the sheet open.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLostConnection(connectivityStatus: ConnectivityStatus) {
        if (connectivityStatus == ConnectivityStatus.DISCONNECTED) {
            dismiss()
        }
    }
}
