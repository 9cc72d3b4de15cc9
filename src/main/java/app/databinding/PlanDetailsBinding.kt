/*
 * Binds a plan-details screen to two variables, a transaction history response and a user bundles
 * response, by mapping 21 view slots from the inflated layout and writing their values into text
 * views, an image, a tint and a country list. setVariable stores a value, ORs in its dirty bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and refreshes
 * only the views whose inputs changed. Bit 1 marks the history, bit 2 the bundles and bit 4 a full
 * rebind from invalidateAll. Higher bits are set only on the local copy, to record which branch a
 * value took during one pass.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding

import com.airbnb.epoxy.EpoxyRecyclerView
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.ActiveBundle
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.SupportedCountriesController

import datastore.CountryLookup
import settings.CountryFlags
import tasks.ViewTask

class PlanDetailsBinding private constructor(
    root: View,
    views: Array<out Any?>
) : BaseDashboardBinding(
    null,
    root,
    views[13] as ImageView,
    views[11] as ImageView,
    views[12] as ImageView,
    views[1] as ImageView,
    views[20] as EpoxyRecyclerView,
    views[8] as EpoxyRecyclerView,
    views[4] as TextView,
    views[3] as TextView,
    views[2] as TextView,
    views[9] as TextView,
    views[10] as TextView,
    views[6] as TextView,
    views[7] as TextView,
    views[5] as TextView
) {

    /**
     * Starts at -1 so every bit is set, but init replaces it at once through invalidateAll with
     * the full-rebind bit 4. It is read and written only inside synchronized(this).
     */
    var dirtyFlags: Long = -1L

    init {
        // The binding tags were only needed so mapBindings could locate these views, so each is
        // cleared once the views are held.
        settingsIcon.tag = null
        logoutIcon.tag = null
        refreshIcon.tag = null
        (views[0] as NestedScrollView).tag = null
        bundlesList.tag = null
        balanceText.tag = null
        nameText.tag = null
        validityText.tag = null
        emailText.tag = null
        phoneText.tag = null
        planText.tag = null
        dataText.tag = null
        expiryText.tag = null
        // Registers this binding on its root view under R.id.dataBinding, where the data binding
        // library looks it up.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Slots listed in viewIndices are found by id and the rest by their binding tags; the array
     * size of 21 covers the highest index, 20.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 21, null, viewIndices))

    override fun executeBindings() {
        // Copying and zeroing the flags in one locked step means a setVariable that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val history = transactionHistory
        val bundle = userBundles
        // These stay null when the history or its active bundle is absent, and are then passed to
        // setNumberWithUnit as null.
        var dataAmount: Double? = null
        var dataUnit: String? = null
        // bit 0: transaction history, bit 1: user bundle, bit 2: full rebind
        if ((dirty and 5L) != 0L) {
            val activeBundle: ActiveBundle? = history?.activeBundle
            if (activeBundle != null) {
                dataAmount = activeBundle.dataAmount
                dataUnit = activeBundle.dataUnit
            }
        }
        // Mask 6 means the bundles changed or a full rebind was requested; every bundle-derived
        // view is refreshed together under it.
        val bundleChanged = dirty and 6L
        var countryCodeList: List<String>? = null
        var countriesMissing = false
        var flagTint = 0
        var displayNameVisibility = 0
        var quantityString: String? = null
        var searchedCountries: List<String>? = null
        var paymentDate: String? = null
        var validityDate: String? = null
        var displayName: String? = null
        var iccid: String? = null
        var orderNumber: String? = null
        if (bundleChanged != 0L) {
            var planStarted: Boolean? = null
            if (bundle != null) {
                planStarted = bundle.planStarted
                searchedCountries = bundle.searchedCountries
                paymentDate = bundle.paymentDate
                orderNumber = bundle.orderNumber
                countryCodeList = bundle.countryCodeList
                validityDate = bundle.validityDate
                displayName = bundle.displayName
                iccid = bundle.iccid
            }
            // A null planStarted, including the case of a null bundle, unboxes to false, which
            // selects the warning colour below.
            val started = ViewDataBinding.safeUnbox(planStarted)
            countriesMissing = searchedCountries == null
            if (bundleChanged != 0L) {
                dirty = dirty or if (started) 256L else 128L
            }
            if ((dirty and 6L) != 0L) {
                dirty = if (countriesMissing) {
                    dirty or 0x10L
                } else {
                    dirty or 8L
                }
            }
            val countriesEmpty = searchedCountries?.isEmpty() ?: false
            if ((dirty and 6L) != 0L) {
                dirty = dirty or if (countriesEmpty) 1024L else 512L
            }
            val countryCount = countryCodeList?.size ?: 0
            flagTint = ViewDataBinding.getColorFromResource(
                refreshIcon,
                if (started) R.color.success_400 else R.color.warning_400
            )
            // A null list counts as not empty, so the name stays visible; only an empty non-null
            // list hides it (8 is View.GONE).
            displayNameVisibility = if (countriesEmpty) 8 else 0
            // The plural form is chosen by the number of country codes, 0 when the list is null;
            // for example, 3 codes select the form for 3 in the current locale.
            quantityString = dataText.resources.getQuantityString(R.plurals.supported_countries, countryCount)
        }
        // After the branch below, showDisplayName is true when searchedCountries is null or empty,
        // because bit 8 was set above only for a non-null list. For example, [] gives true and
        // ["FR"] gives false.
        var showDisplayName = (8L and dirty) != 0L && searchedCountries != null && searchedCountries.isEmpty()
        val bundleChanged2 = dirty and 6L
        if (bundleChanged2 != 0L) {
            if (countriesMissing) {
                showDisplayName = true
            }
            if (bundleChanged2 != 0L) {
                dirty = if (showDisplayName) {
                    dirty or 0x40L
                } else {
                    dirty or 0x20L
                }
            }
        } else {
            showDisplayName = false
        }
        val defaultFlag = 0
        // Bit 0x20 is set only when showDisplayName is false, so the list here is non-null and
        // non-empty and index 0 exists; ["FR","DE"] gives the title "FR".
        var title: String? = if ((dirty and 0x20L) != 0L && searchedCountries != null) {
            searchedCountries[0]
        } else {
            null
        }
        val bundleChanged3 = 6L and dirty
        if (bundleChanged3 != 0L) {
            if (showDisplayName) {
                // With no searched countries, the validity text shows the bundle's display name
                // instead of the first country.
                title = displayName
            }
        } else {
            // Without a bundle change the title is unused, because the view block below is
            // skipped.
            title = null
        }
        if (bundleChanged3 != 0L) {
            BindingAdaptersKt.copyTextToClipboard(settingsIcon, iccid)
            BindingAdaptersKt.copyTextToClipboard(logoutIcon, orderNumber)
            val flagView = refreshIcon
            // Picks the flag from the first searched code, else from the coverage lookup, else
            // resource 0. A null bundle leaves the current image untouched.
            if (bundle != null) {
                val searchedCodeList: Collection<String>? = bundle.searchedCodeList
                val flagRes: Int?
                if (searchedCodeList != null && !searchedCodeList.isEmpty()) {
                    val code = searchedCodeList.first()
                    flagRes = CountryFlags.getFlagResId(EsimApp.appContext, code)
                } else {
                    val coverage = bundle.coverage
                    flagRes = if (coverage != null) {
                        CountryLookup.fromCoverage(coverage).iconRes
                    } else {
                        null
                    }
                }
                flagView.setImageResource(flagRes ?: defaultFlag)
            }
            val countriesView = bundlesList
            // A new controller is built on every bundle rebind and given the country codes, or an
            // empty list when they are null.
            val controller = SupportedCountriesController()
            controller.setData(countryCodeList ?: emptyList<String>())
            countriesView.setController(controller)
            // The ViewTask is queued with View.post and so runs after this binding pass returns.
            countriesView.post(ViewTask(5, 2, countriesView))
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, displayName)
            nameText.visibility = displayNameVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(validityText, title)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emailText, iccid)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneText, orderNumber)
            val purchasedView = planText
            BindingAdaptersKt.setGmtDateWithPrefix(
                purchasedView,
                purchasedView.resources.getString(R.string.purchased),
                paymentDate
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dataText, quantityString)
            val validView = expiryText
            BindingAdaptersKt.setDateWithPrefix(
                validView,
                validView.resources.getString(R.string.valid),
                validityDate
            )
            // backgroundTintList exists only from API 21, so older devices keep the untinted
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                refreshIcon.backgroundTintList = ColorStateList.valueOf(flagTint)
            }
        }
        // The balance follows the history (bit 1) or a full rebind and does not depend on the
        // bundle.
        if ((dirty and 5L) != 0L) {
            BindingAdaptersKt.setNumberWithUnit(balanceText, dataAmount, dataUnit)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Bit 4 alone is enough because every branch tests mask 5 or 6, and both include it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only ids 48 and 3 are accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (48 == variableId) {
            transactionHistory = value as TransactionHistoryResponse?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(48)
            requestRebind()
        } else {
            if (3 != variableId) {
                return false
            }
            userBundles = value as UserBundlesResponse?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(3)
            requestRebind()
        }
        return true
    }

    companion object {
        /**
         * Maps layout ids to slots 13 to 20 of the views array; slots 13 and 20 are also passed to
         * the base class as views this binding writes to.
         */
        @JvmField
        val viewIndices = SparseIntArray()

        init {
            viewIndices.put(R.id.iv_close, 13)
            viewIndices.put(R.id.cv_flag, 14)
            viewIndices.put(R.id.view, 15)
            viewIndices.put(R.id.ll_supported_countries, 16)
            viewIndices.put(R.id.tv_iccid_title, 17)
            viewIndices.put(R.id.tv_order_id_title, 18)
            viewIndices.put(R.id.tv_plan_history, 19)
            viewIndices.put(R.id.rv_plan_history, 20)
        }
    }
}
