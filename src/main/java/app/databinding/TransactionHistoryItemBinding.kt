/*
 * Binds one transaction history row, a TransactionHistory value, into text views for data amount,
 * price, order number, dates and bundle type, plus a status label and a copy icon. The base class
 * holds the views under generic names, and the getters here cast them and give them this row's
 * names. transactionHistory stores its value in the base's dataItem. setVariable or invalidateAll
 * sets a dirty bit and requests a rebind, and executeBindings rewrites every view whenever either
 * bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistory
import com.miveza.esimcarrierapp.di.BindingAdaptersKt
import androidx.databinding.adapters.TextViewBindingAdapter

class TransactionHistoryItemBinding private constructor(
    root: View,
    views: Array<out Any?>
) : BaseBundleItemBinding(
    null,
    root,
    views[8] as ImageView,
    views[2] as TextView,
    views[1] as TextView,
    views[7] as TextView,
    views[9] as TextView,
    views[6] as TextView,
    views[4] as TextView,
    views[5] as TextView,
    views[3] as TextView
) {

    /**
     * Starts at -1 with every bit set until init's invalidateAll replaces it with bit 2.
     */
    var dirtyFlags: Long = -1L

    // The row's views under the names this binding reads, in the slots of cell_plan_history.
    val ivCopyOrderId: ImageView get() = icon
    val tvDataAmount: TextView get() = titleText
    val tvOrderId: TextView get() = subtitleText
    val tvStatus: TextView get() = selectedItem as TextView
    val tvPurchasedDate: TextView get() = container as TextView
    val tvValidDate: TextView get() = divider as TextView
    val tvBundleType: TextView get() = trailingIcon as TextView
    val tvAmountPaid: TextView get() = priceText
    /**
     * Backed by the base's dataItem, so a read casts whatever is stored there and throws if it is
     * another type.
     */
    var transactionHistory: TransactionHistory?
        get() = dataItem as TransactionHistory?
        set(value) { dataItem = value }

    init {
        ivCopyOrderId.tag = null
        (views[0] as ConstraintLayout).tag = null
        tvDataAmount.tag = null
        tvAmountPaid.tag = null
        tvOrderId.tag = null
        tvStatus.tag = null
        tvPurchasedDate.tag = null
        tvBundleType.tag = null
        tvValidDate.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps 10 slots; slot 9 is found by id through viewIndices, and the others by their binding
     * tags.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 10, null, viewIndices)
    )

    override fun executeBindings() {
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val history = transactionHistory
        // bit 0: item changed, bit 1: full rebind
        val changed = dirty and 3L
        var dataAmount: Double? = null
        var amountText: String? = null
        var hasStatus = false
        var bundleTypeVisibility = 0
        var orderNumber: String? = null
        var paymentDate: String? = null
        var bundleType: String? = null
        var validityDate: String? = null
        var dataUnit: String? = null
        if (changed != 0L) {
            var amountPaid: Double? = null
            var displayStatus: String? = null
            if (history != null) {
                dataAmount = history.dataAmount
                orderNumber = history.orderNumber
                paymentDate = history.paymentDate
                bundleType = history.bundleType
                validityDate = history.validityDate
                amountPaid = history.amountPaid
                dataUnit = history.dataUnit
                displayStatus = history.displayStatus
            }
            // amountPaid is passed as the format argument of currency_symbol, and is passed as
            // null when the history is null.
            amountText = tvAmountPaid.resources.getString(R.string.currency_symbol, amountPaid)
            hasStatus = displayStatus != null
            if (changed != 0L) {
                dirty = if (hasStatus) {
                    dirty or 8L
                } else {
                    dirty or 4L
                }
            }
            // A null bundle type counts as non-empty and keeps the view visible with null text;
            // only "" hides it (8 is View.GONE).
            val bundleTypeEmpty = bundleType?.isEmpty() ?: false
            if ((dirty and 3L) != 0L) {
                dirty = dirty or if (bundleTypeEmpty) 128L else 64L
            }
            bundleTypeVisibility = if (bundleTypeEmpty) 8 else 0
        }
        // isPending needs bit 8, which is set only when displayStatus is non-null, and then
        // compares the row's displayName with the localized _pending string. For example, a
        // non-null status with displayName equal to that string shows the label.
        var isPending = (8L and dirty) != 0L &&
            history?.displayName == tvStatus.resources.getString(R.string._pending)
        val changed2 = dirty and 3L
        val statusVisibility: Int
        if (changed2 != 0L) {
            if (!hasStatus) {
                isPending = false
            }
            if (changed2 != 0L) {
                dirty = dirty or if (isPending) 32L else 16L
            }
            // The status label is visible (0) only for a pending row and GONE (8) otherwise.
            statusVisibility = if (isPending) 0 else 8
        } else {
            // Without a change this value is unused, because the view block below is skipped.
            statusVisibility = 0
        }
        // Every row view is rewritten together when the item changed (bit 1) or on a full rebind
        // (bit 2).
        if ((dirty and 3L) != 0L) {
            BindingAdaptersKt.copyTextToClipboard(ivCopyOrderId, orderNumber)
            BindingAdaptersKt.setNumberWithUnit(tvDataAmount, dataAmount, dataUnit)
            TextViewBindingAdapter.setText(tvAmountPaid, amountText)
            TextViewBindingAdapter.setText(tvOrderId, orderNumber)
            tvStatus.visibility = statusVisibility
            val purchasedView = tvPurchasedDate
            BindingAdaptersKt.setDateWithPrefix(
                purchasedView,
                purchasedView.resources.getString(R.string.purchased),
                paymentDate
            )
            TextViewBindingAdapter.setText(tvBundleType, bundleType)
            tvBundleType.visibility = bundleTypeVisibility
            val validView = tvValidDate
            BindingAdaptersKt.setDateWithPrefix(
                validView,
                validView.resources.getString(R.string.valid),
                validityDate
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Bit 2 alone suffices because every mask in executeBindings is 3.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    /**
     * Only id 48 is accepted; the value must be a TransactionHistory or null, or the cast throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (48 == variableId) {
            transactionHistory = value as TransactionHistory?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(48)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        /**
         * Only tv_order_id_title is located by id, into slot 9.
         */
        @JvmField
        val viewIndices = SparseIntArray()

        init {
            viewIndices.put(R.id.tv_order_id_title, 9)
        }
    }
}
