/*
 * Binds one region bundle row. setVariable stores the position, the bundle type, the
 * BundlesByRegionResponse or the selector callback, each with its own dirty bit, and
 * executeBindings applies only the view groups whose bits are set. The position is used as the
 * flag image's resource id. The bundle type decides whether the container is hidden, and the
 * bundle fills the name, marketing name, price, data amount, validity and country views. A click
 * on the root layout reaches _internalCallbackOnClick, which hands the bundle code and category to
 * the selector.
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
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt.setCountries
import com.miveza.esimcarrierapp.di.BindingAdaptersKt.setDataAmount
import com.miveza.esimcarrierapp.utils.BundleType
import com.miveza.esimcarrierapp.utils.SupportedCountriesView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The slot numbers here and in init index the 13-entry array from mapBindings; slots 10 to 12 come
 * from viewIdMap.
 */
class BundleRegionBinding private constructor(view: View, bindings: Array<Any?>) :
    BaseRegionBundlesBinding(
        null,
        view,
        bindings[1] as ImageView,
        bindings[6] as ConstraintLayout,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[2] as TextView,
        bindings[5] as TextView
    ),
    OnClickListener.Listener {

    /**
     * All bits are set until init calls invalidateAll, which leaves only bit 16.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val tvCountries: TextView
    val supportedCountries: SupportedCountriesView
    val buyButton: Button
    val clickListener: OnClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIdMap))

    companion object {
        @JvmField
        val viewIdMap =
            SparseIntArray().apply {
                put(R.id.cv_flag, 10)
                put(R.id.view, 11)
                put(R.id.iv_arrow, 12)
            }
    }

    /**
     * clickListener is created before invalidateAll, so the first bind can attach it.
     */
    init {
        flagIcon.setTag(null)
        container.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        tvCountries = bindings[7] as TextView
        tvCountries.setTag(null)
        supportedCountries = bindings[8] as SupportedCountriesView
        supportedCountries.setTag(null)
        buyButton = bindings[9] as Button
        buyButton.setTag(null)
        priceText.setTag(null)
        nameText.setTag(null)
        countText.setTag(null)
        validityText.setTag(null)
        setRootTag(view)
        clickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 16 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            dirtyFlags != 0L
        }

    // Dirty flag bits: 1 position, 2 bundle type, 4 bundle, 8 selector, 16 invalidate all.
    override fun executeBindings() {
        var dirtyFlags0 = 0L
        // The flags are taken and cleared in one locked step, so bits set by a concurrent
        // setVariable survive for the next pass.
        synchronized(this) {
            dirtyFlags0 = dirtyFlags
            dirtyFlags = 0
        }
        val position = this.position
        val bundleType = this.bundleType
        val bundle = this.bundlesByRegion
        // 0x11 is position or invalidate-all, and safeUnbox turns a null position into 0; the
        // result is passed straight to setImageResource.
        val flagResId = if ((dirtyFlags0 and 0x11L) != 0L) ViewDataBinding.safeUnbox(position) else 0
        // 0x12 is bundle type or invalidate-all; a null type is not COUNTRIES, so the container is
        // shown.
        val typeChanged = dirtyFlags0 and 0x12L
        val containerVisibility: Int
        if (typeChanged != 0L) {
            // Country bundles hide the container.
            val isCountries = bundleType == BundleType.COUNTRIES
            if (typeChanged != 0L) {
                dirtyFlags0 = if (isCountries) dirtyFlags0 or 64L else dirtyFlags0 or 32L
            }
            containerVisibility = if (isCountries) 8 else 0
        } else {
            containerVisibility = 0
        }
        // 0x14 is bundle or invalidate-all; a change to only the selector (bit 8) updates no view,
        // because the selector is read at click time.
        val bundleChanged = 0x14L and dirtyFlags0
        var dataLimit = 0.0f
        var gprsLimit: Float? = null
        var countriesText: String? = null
        val dataUnit: String?
        val buyText: String?
        val validityString: String?
        val bundleName: String?
        val bundleMarketingName: String?
        val countryCode: List<String>?
        if (bundleChanged != 0L) {
            val validity: Int?
            val price: Float?
            if (bundle != null) {
                gprsLimit = bundle.getGprsLimitAsFloat()
                validity = bundle.validity
                price = bundle.price
                countryCode = bundle.countryCode
                bundleName = bundle.bundleName
                bundleMarketingName = bundle.bundleMarketingName
                dataUnit = bundle.dataUnit
            } else {
                dataUnit = null
                validity = null
                price = null
                countryCode = null
                bundleName = null
                bundleMarketingName = null
            }
            // A null gprs limit keeps dataLimit at 0.0f.
            if (gprsLimit != null) {
                dataLimit = gprsLimit
            }
            validityString = validityText.resources.getString(R.string.validity_x_days, validity)
            buyText = buyButton.resources.getString(R.string.x_buy_now, price)
            // Example: a bundle with three country codes asks for the plural form for 3, while a
            // null list counts as 0.
            val countryCount = countryCode?.size ?: 0
            countriesText =
                tvCountries.resources.getQuantityString(R.plurals.supported_countries, countryCount)
        } else {
            countryCode = null
            bundleName = null
            dataUnit = null
            buyText = null
            bundleMarketingName = null
            validityString = null
        }
        // Each view group is updated only when its own bit or the invalidate-all bit is set, so
        // setting the position alone leaves the texts untouched.
        if ((0x11L and dirtyFlags0) != 0L) {
            flagIcon.setImageResource(flagResId)
        }
        if ((0x12L and dirtyFlags0) != 0L) {
            container.setVisibility(containerVisibility)
        }
        if ((dirtyFlags0 and 0x10L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
        if (bundleChanged != 0L) {
            TextViewBindingAdapter.setText(tvCountries, countriesText)
            setCountries(supportedCountries, countryCode)
            TextViewBindingAdapter.setText(buyButton, buyText)
            setDataAmount(priceText, dataLimit, dataUnit)
            TextViewBindingAdapter.setText(nameText, bundleName)
            TextViewBindingAdapter.setText(countText, bundleMarketingName)
            TextViewBindingAdapter.setText(validityText, validityString)
        }
    }

    /**
     * Ids 4, 9, 3 and 40 map to bits 1, 2, 4 and 8; any other id returns false without changing
     * state.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (4 == variableId) {
            position = variable as Int?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (9 == variableId) {
            bundleType = variable as BundleType?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(9)
            requestRebind()
        } else if (3 == variableId) {
            bundlesByRegion = variable as BundlesByRegionResponse?
            synchronized(this) { dirtyFlags = dirtyFlags or 4 }
            notifyPropertyChanged(3)
            requestRebind()
        } else {
            if (40 != variableId) {
                return false
            }
            selector = variable as Function2<String?, String?, Unit>?
            synchronized(this) { dirtyFlags = dirtyFlags or 8 }
            notifyPropertyChanged(40)
            requestRebind()
        }
        return true
    }

    override fun onFieldChange(id: Int, source: Any?, fieldId: Int): Boolean = false

    /**
     * The selector and bundle are read when the row is clicked; if either is null, the click is
     * dropped.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val bundle = this.bundlesByRegion
        val selector = this.selector
        if (selector != null && bundle != null) {
            selector.invoke(bundle.bundleCode, bundle.getBundleCategory())
        }
    }
}
