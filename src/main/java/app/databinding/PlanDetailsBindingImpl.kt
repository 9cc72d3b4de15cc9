/*
 * Binds the bundle details screen. It writes price, activity policy, data limit, bundle name, plan
 * type, supported-country count and validity into their views, sets an icon from the position
 * variable and shows the title. Each setter (position id 4, details id 3, title id 6) stores its
 * value, ORs in a dirty bit (1, 4 or 8) and requests a rebind, while invalidateAll sets bit 16.
 * executeBindings clears the flags under a lock and tests each group of views against bit 16 plus
 * its own bit. Construction also binds the included promo-code layout through
 * bindIncludedPromoCode, which throws when one of that layout's three required views is absent.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt
import com.dalbera.views.expandable.Expandable

import androidx.viewbinding.ViewBindings

/**
 * The 31-slot array holds tagged views at 0 to 10 and the sViewsWithIds entries at 11 to 30. Slot
 * 12, the included promo-code layout, is passed to the base class already bound.
 */
class PlanDetailsBindingImpl private constructor(root: View, os: Array<Any?>) : BundleDetailsBinding(
    null,
    root,
    os[10] as AppCompatButton,
    os[28] as MaterialCheckBox,
    bindIncludedPromoCode(os[12]),
    os[26] as EditText,
    os[9] as Expandable,
    os[24] as CardView,
    os[13] as ImageView,
    os[1] as ImageView,
    os[21] as ConstraintLayout,
    os[25] as LinearLayout,
    os[17] as EpoxyRecyclerView,
    os[8] as TextView,
    os[4] as TextView,
    os[3] as TextView,
    os[2] as TextView,
    os[23] as TextView,
    os[7] as TextView,
    os[6] as TextView,
    os[29] as TextView,
    os[5] as TextView
) {

    var mDirtyFlags: Long = -1L

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 31, null, sViewsWithIds))

    init {
        // Views kept only in the array are cast here, so a view of another type in any of these
        // slots throws ClassCastException while the binding is built.
        os[14] as CardView
        os[22] as ImageView
        os[20] as TextView
        os[27] as TextView
        os[18] as TextView
        os[15] as View
        os[19] as View
        os[30] as Barrier

        // The header include is only type-checked; no binding is kept for it.
        if (os[11] != null) {
            os[11] as View as ConstraintLayout
        }

        actionButton.tag = null
        expandable.tag = null
        iconSecond.tag = null
        (os[0] as NestedScrollView).tag = null
        usageText.tag = null
        dataText.tag = null
        validityText.tag = null
        priceText.tag = null
        statusText.tag = null
        countryText.tag = null
        detailText.tag = null

        // Registering on the root and then calling invalidateAll makes the first executeBindings
        // update every group.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }

        val pos = position
        val details = bundleDetails
        val titleStr = title

        var iconResId = 0
        var dataUnit: String? = null
        var activityPolicy: String? = null
        var planType: String? = null
        var validity: Any? = null
        var price: Float? = null
        var countryCodes: List<String>? = null
        var bundleName: String? = null
        var gprsLimitStr: String? = null

        // 0x11 is bit 1 (position) plus bit 16 (full rebind). safeUnbox turns a null position into
        // 0, and that value is what setImageResource receives.
        if (dirtyFlags and 0x11L != 0L) {
            iconResId = ViewDataBinding.safeUnbox(pos)
        }

        // 0x14 is bit 4 (details) plus bit 16. With null details every field stays null, so the
        // texts are cleared and the format calls get null arguments.
        if (dirtyFlags and 0x14L != 0L && details != null) {
            activityPolicy = details.activityPolicy
            planType = details.planType
            validity = details.validity
            price = details.price
            countryCodes = details.countryCode
            bundleName = details.bundleName
            gprsLimitStr = details.gprsLimit
            dataUnit = details.dataUnit
        }

        val validityString = if (dirtyFlags and 0x14L != 0L) {
            detailText.resources.getString(R.string.validity_x_days, validity)
        } else null

        val priceString = if (dirtyFlags and 0x14L != 0L) {
            actionButton.resources.getString(R.string.x_buy_now, price)
        } else null

        // A null country list counts as zero. For example, three codes give size 3, and that
        // number both selects the plural form and fills its placeholder.
        val size = if (countryCodes != null) countryCodes.size else 0

        val countriesText = if (dirtyFlags and 0x14L != 0L) {
            countryText.resources.getQuantityString(R.plurals.supported_countries_s, size, size)
        } else null


        // countryText receives this plural string.
        val countriesFull = if (dirtyFlags and 0x14L != 0L) {
            countryText.resources.getQuantityString(R.plurals.supported_countries_s, size, size)
        } else null


        if (dirtyFlags and 0x14L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, priceString)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(usageText, activityPolicy)
            // The limit string and its unit go through one adapter call, so both update together.
            BindingAdaptersKt.setNumberWithUnit(dataText, gprsLimitStr, dataUnit)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, bundleName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, planType)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countryText, countriesFull)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailText, validityString)
        }

        if (dirtyFlags and 0x11L != 0L) {
            iconSecond.setImageResource(iconResId)
        }

        // 0x18 is bit 8 (title) plus bit 16. The title is written into the view this binding calls
        // validityText.
        if (dirtyFlags and 0x18L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(validityText, titleStr)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // 16 is the full-rebind bit tested by every group in executeBindings. Bits 1, 4 and 8 are
        // set only by the setters.
        synchronized(this) { mDirtyFlags = 16L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Ids 2, 3, 4 and 6 return true. Any other id returns false, so the caller knows the
        // variable is not part of this layout.
        when (variableId) {
            4 -> setPosition(value as Int?)
            2 -> value as AffiliationModel?
            3 -> {
                // Details are stored directly rather than through a setter. They mark bit 4 and
                // notify property 3 before the rebind.
                bundleDetails = value as BundleDetailsResponse?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                notifyPropertyChanged(3)
                requestRebind()
            }
            6 -> setTitle(value as String?)
            else -> return false
        }
        return true
    }

    /**
     * Marks bit 8, so only the title view is refreshed on the next pass unless a full rebind is
     * pending.
     */
    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(6)
        requestRebind()
    }

    /**
     * Marks bit 1, which drives only the icon update.
     */
    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(4)
        requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            // Maps untagged view ids to array slots for mapBindings. The content entry is resolved
            // through a different R class than the others.
            put(R.id.header, 11)
            put(com.karumi.dexter.R.id.content, 12)
            put(R.id.iv_close, 13)
            put(R.id.cv_flag, 14)
            put(R.id.view, 15)
            put(R.id.ll_supported_countries, 16)
            put(R.id.rv_supported_countries, 17)
            put(R.id.tv_plan_type_title, 18)
            put(R.id.view_under_plan_type, 19)
            put(R.id.tv_activation_policy_title, 20)
            put(R.id.layout_discount, 21)
            put(R.id.imageView5, 22)
            put(R.id.tv_discount, 23)
            put(R.id.expandable_promo_code, 24)
            put(R.id.ll_email, 25)
            put(R.id.et_email, 26)
            put(R.id.tv_invalid_email, 27)
            put(R.id.cb_terms, 28)
            put(R.id.tv_terms, 29)
            put(R.id.promo_barrier, 30)
        }

        // Binds the included promo-code layout; throws when one of its required views is missing.
        private fun bindIncludedPromoCode(viewObj: Any?): NoNetworkDialogBinding? {
            // A missing include yields a null binding instead of an exception.
            if (viewObj == null) return null
            val itemView = viewObj as View

            // missingId moves to each next id just before that view is searched, so on failure it
            // names the first view not found. For example, a found apply button with no promo
            // field reports et_promo_code.
            var missingId = R.id.btn_apply_promo_code
            val btnApplyPromoCode = ViewBindings.findChildViewById<View>(itemView, R.id.btn_apply_promo_code) as AppCompatButton?
            if (btnApplyPromoCode != null) {
                missingId = R.id.et_promo_code
                val etPromoCode = ViewBindings.findChildViewById<View>(itemView, R.id.et_promo_code) as EditText?
                if (etPromoCode != null) {
                    missingId = R.id.tv_promo_error
                    val tvPromoError = ViewBindings.findChildViewById<View>(itemView, R.id.tv_promo_error) as TextView?
                    if (tvPromoError != null) {
                        // All three views were found, so the include root is cast to
                        // ConstraintLayout and wrapped with them.
                        return NoNetworkDialogBinding(
                            itemView as ConstraintLayout,
                            btnApplyPromoCode,
                            etPromoCode,
                            tvPromoError
                        )
                    }
                }
            }

            // This point is reached only when a lookup returned null. It resolves the id's
            // resource name for the exception message.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
