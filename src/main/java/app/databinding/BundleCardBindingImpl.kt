/*
 * Binds one bundle card. When the bundle response changes or a full invalidation happens, it
 * copies validity, price, region, name, data limit, marketing name and unit into the card's views,
 * and picks a country flag icon or a globe. setVariable stores the item data (id 3) or the click
 * handler (id 26), sets a dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose inputs changed. A buy-button click goes
 * through the generated OnClickListener into _internalCallbackOnClick, which hands the current
 * item data to the stored handler function.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.miveza.esimcarrierapp.generated.callback.OnClickListener
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt

import datastore.CountryLookup
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slot 0 of the os array is the root container and slots 1 to 6 are tagged views. Slots 7 and 8
 * are the flag card and divider, located through sViewsWithIds.
 */
class BundleCardBindingImpl private constructor(root: View, os: Array<Any?>) : CardItemBinding(
    null,
    root,
    os[7] as CardView,
    os[1] as ImageView,
    os[4] as TextView,
    os[3] as TextView,
    os[2] as TextView,
    os[5] as TextView,
    os[8] as View
), OnClickListener.Listener {

    /**
     * Bit 1 marks new item data, bit 2 a new click model and bit 4 a full invalidation. The
     * starting value, with all bits set, is replaced with 4 by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L
    val buyButton: Button = os[6] as Button
    /**
     * Callback id 1 comes back as count in _internalCallbackOnClick. The listener is created once
     * and attached only on a full invalidation (bit 4).
     */
    val clickListener = OnClickListener(this, 1)

    /**
     * mapBindings walks the root view and fills a nine-slot array, placing tagged views by their
     * tag and untagged ones by the ids in sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds))

    init {
        iconImage.tag = null
        (os[0] as ConstraintLayout).tag = null
        buyButton.tag = null
        titleText.tag = null
        (secondaryView as TextView).tag = null
        (badgeView as TextView).tag = null
        (subtitleText as TextView).tag = null
        // Storing this binding under R.id.dataBinding lets later lookups on the root find this
        // instance. invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * itemData and itemModel are read at click time, so a handler set after the last bind is still
     * used. With no handler the click does nothing, and a null item is passed on as null.
     */
    override fun _internalCallbackOnClick(count: Int, callbackArg_0: View?) {
        val data = itemData as BundleInfoResponse?
        val model = itemModel as Function1<BundleInfoResponse?, *>?
        if (model != null) {
            model.invoke(data)
        }
    }

    override fun executeBindings() {
        // Reading and zeroing the flags inside one lock means bits set by a concurrent setVariable
        // survive for the next pass.
        val dirtyFlags: Long = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }

        val bundleInfo = itemData as BundleInfoResponse?

        var validityText: String? = null
        var regionCode: String? = null
        var priceText: String? = null
        var bundleName: String? = null
        var badge: String? = null

        var validityValue: Any? = null
        var priceValue: Float? = null
        var gprsLimit: Float? = null
        var dataUnit: String? = null
        var regionCodeValue: String? = null

        // 0x5 is bit 1 (item data) or bit 4 (full rebind). With a null bundle every value stays
        // null, so the views below are cleared.
        if (dirtyFlags and 0x5L != 0L && bundleInfo != null) {
            validityValue = bundleInfo.validity
            priceValue = bundleInfo.price
            regionCodeValue = bundleInfo.regionCode
            bundleName = bundleInfo.bundleName
            gprsLimit = bundleInfo.gprsLimit
            badge = bundleInfo.bundleMarketingName
            dataUnit = bundleInfo.dataUnit
        }

        if (dirtyFlags and 0x5L != 0L) {
            // The strings are formatted even when validity or price is null, because the flag test
            // does not check the bundle.
            validityText = (subtitleText as TextView).resources.getString(R.string.validity_x_days, validityValue)
            priceText = buyButton.resources.getString(R.string.x_buy_now, priceValue)
            regionCode = regionCodeValue
        }

        if (dirtyFlags and 0x5L != 0L) {
            // A non-null region code is looked up for its flag icon. Without a code the globe
            // drawable is shown.
            val flagResId = if (regionCode != null) {
                CountryLookup.find(regionCode).iconRes
            } else {
                R.drawable.ic_globe
            }
            iconImage.setImageResource(flagResId)
            TextViewBindingAdapter.setText(buyButton, priceText)
            BindingAdaptersKt.setNumberWithUnit(titleText, gprsLimit, dataUnit)
            TextViewBindingAdapter.setText(secondaryView as TextView, bundleName)
            TextViewBindingAdapter.setText(badgeView as TextView, badge)
            TextViewBindingAdapter.setText(subtitleText as TextView, validityText)
        }

        // Only bit 4 attaches the listener, so it is set once per invalidateAll. Bit 2 needs no
        // view update because the callback reads the model when the click happens.
        if ((dirtyFlags and 0x4L) != 0L) {
            buyButton.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            3 -> {
                itemData = value as BundleInfoResponse?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                notifyPropertyChanged(3)
                requestRebind()
            }
            26 -> {
                itemModel = value as Function1<*, *>?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                notifyPropertyChanged(26)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.cv_flag, 7)
            put(R.id.view, 8)
        }
    }
}
