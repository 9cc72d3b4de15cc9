/*
 * Binds one bundle list row to a BundleInfoResponse. setVariable stores either the bundle or the
 * click callback and marks a dirty bit. executeBindings later reads and clears those bits and
 * pushes the bundle's name, price, data amount, validity and country list into the views. The
 * row's container is hidden when the bundle's country list is null or empty. A click on the root
 * layout goes through clickListener to _internalCallbackOnClick, which passes the bundle code to
 * the stored callback; both values are read only at bind or click time, so they can be set in any
 * order.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miveza.esimcarrierapp.generated.callback.OnClickListener
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt.setCountries
import com.miveza.esimcarrierapp.di.BindingAdaptersKt.setDataAmount
import com.miveza.esimcarrierapp.utils.SupportedCountriesView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The slot numbers picked here and in init index the 12-entry array filled by the secondary
 * constructor, so they must agree with it; slots 8 to 11 are the ids listed in viewIdMap.
 */
class BundleItemBinding private constructor(view: View, bindings: Array<Any?>) :
    BaseBundleItemBinding(
        null,
        view,
        bindings[11] as ImageView,
        bindings[8] as ImageView,
        bindings[4] as ConstraintLayout,
        bindings[2] as TextView,
        bindings[9] as TextView,
        bindings[1] as TextView,
        bindings[3] as TextView,
        bindings[10] as View
    ),
    OnClickListener.Listener {

    /**
     * Starts with every bit set; init then narrows it to the invalidate-all bit 4 through
     * invalidateAll.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val tvSupportedCountries: TextView
    val supportedCountriesGrid: SupportedCountriesView
    val buyButton: Button
    val clickListener: OnClickListener

    /**
     * mapBindings fills a 12-entry array with the layout's views, placing the views whose ids
     * appear in viewIdMap at the slots given there.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap))

    companion object {
        @JvmField
        val viewIdMap =
            SparseIntArray().apply {
                put(R.id.iv_flag, 8)
                put(R.id.tv_bundle_location, 9)
                put(R.id.view, 10)
                put(R.id.iv_arrow, 11)
            }
    }

    /**
     * clickListener is created before invalidateAll, so any bind requested there finds it set.
     */
    init {
        (container as ConstraintLayout).setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        tvSupportedCountries = bindings[5] as TextView
        tvSupportedCountries.setTag(null)
        supportedCountriesGrid = bindings[6] as SupportedCountriesView
        supportedCountriesGrid.setTag(null)
        buyButton = bindings[7] as Button
        buyButton.setTag(null)
        priceText.setTag(null)
        titleText.setTag(null)
        detailText.setTag(null)
        setRootTag(view)
        clickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4 }
        requestRebind()
    }

    /**
     * True while any dirty bit is set, including the click-callback bit 1, which by itself
     * triggers no view update.
     */
    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            dirtyFlags != 0L
        }

    // Dirty flag bits: 1 click callback, 2 bundle, 4 invalidate all.
    override fun executeBindings() {
        var dirtyFlags0 = 0L
        // The flags are taken and cleared in one locked step, so a setVariable call that arrives
        // while views are being updated leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags0 = dirtyFlags
            dirtyFlags = 0
        }
        val bundle = this.selectedItem as BundleInfoResponse?
        val bundleChanged = dirtyFlags0 and 6L
        var countries: List<String>? = null
        var price: Any? = null
        val bundleMarketingName: String?
        val empty: Boolean
        val countriesText: String?
        val validityText: String?
        val dataUnit: String?
        val dataLimit: Float
        val buyText: String?
        if (bundleChanged != 0L) {
            val validity: Int?
            val gprsLimit: Float?
            if (bundle != null) {
                price = bundle.price
                bundleMarketingName = bundle.bundleMarketingName
                validity = bundle.validity
                dataUnit = bundle.dataUnit
                gprsLimit = bundle.gprsLimit
                countries = bundle.countryCode
            } else {
                countries = null
                bundleMarketingName = null
                validity = null
                dataUnit = null
                gprsLimit = null
            }
            // With a null bundle, price and validity stay null and are still formatted into these
            // strings.
            buyText = buyButton.resources.getString(R.string.x_buy_now, price)
            validityText = detailText.resources.getString(R.string.validity_x_days, validity)
            dataLimit = gprsLimit ?: 0.0f
            val size: Int
            // A null list counts as size 0 but not as empty; that case is caught later through
            // countriesMissing.
            if (countries != null) {
                size = countries.size
                empty = countries.isEmpty()
            } else {
                size = 0
                empty = false
            }
            if (bundleChanged != 0L) {
                dirtyFlags0 = if (empty) dirtyFlags0 or 0x10L else dirtyFlags0 or 8L
            }
            countriesText =
                tvSupportedCountries.resources.getQuantityString(R.plurals.supported_countries, size)
        } else {
            buyText = null
            countriesText = null
            validityText = null
            dataUnit = null
            bundleMarketingName = null
            dataLimit = 0.0f
            empty = false
        }
        // The container is hidden when the bundle has no countries.
        var hidden = true
        // Example: countries null sets bit 8 above, so this is true and the container stays
        // hidden. A list of size 0 gives empty true, and hidden keeps its initial true. A list of
        // two codes gives empty false and countriesMissing false, so hidden becomes false.
        val countriesMissing = (dirtyFlags0 and 8L) != 0L && countries == null
        val visibilityChanged = dirtyFlags0 and 6L
        val containerVisibility: Int
        if (visibilityChanged != 0L) {
            if (!empty) {
                hidden = countriesMissing
            }
            if (visibilityChanged != 0L) {
                dirtyFlags0 = if (hidden) dirtyFlags0 or 64L else dirtyFlags0 or 32L
            }
            containerVisibility = if (hidden) 8 else 0
        } else {
            containerVisibility = 0
        }
        if ((6L and dirtyFlags0) != 0L) {
            (container as ConstraintLayout).setVisibility(containerVisibility)
            TextViewBindingAdapter.setText(tvSupportedCountries, countriesText)
            setCountries(supportedCountriesGrid, countries)
            TextViewBindingAdapter.setText(buyButton, buyText)
            setDataAmount(priceText, dataLimit, dataUnit)
            TextViewBindingAdapter.setText(titleText, bundleMarketingName)
            TextViewBindingAdapter.setText(detailText, validityText)
        }
        // The click listener is attached only on a full invalidate, since clickListener itself
        // never changes.
        if ((dirtyFlags0 and 4L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
    }

    /**
     * Any id other than 33 or 5 returns false and leaves state unchanged; each accepted id sets
     * its own dirty bit before requesting a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (33 == variableId) {
            dataItem = variable as Function1<String?, Unit>?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(33)
            requestRebind()
        } else {
            if (5 != variableId) {
                return false
            }
            selectedItem = variable as BundleInfoResponse?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(5)
            requestRebind()
        }
        return true
    }

    override fun onFieldChange(id: Int, source: Any?, fieldId: Int): Boolean = false

    /**
     * Both the callback and the bundle are read at click time; a click before either is set does
     * nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val bundle = this.selectedItem as BundleInfoResponse?
        val dataItem = this.dataItem as Function1<String?, Unit>?
        if (dataItem != null && bundle != null) {
            dataItem.invoke(bundle.bundleCode)
        }
    }
}
