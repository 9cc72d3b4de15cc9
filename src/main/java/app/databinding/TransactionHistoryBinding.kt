/*
 * Shows one UnifiedHistoryItem, held in tag, as three texts: title gets the user email, subtitle
 * the date, and the TextView second the amount formatted through R.string.currency_symbol.
 * setVariable with id 49 stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and rewrites
 * all three texts when either bit is set. The layout attaches no click handling.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem
import androidx.databinding.adapters.TextViewBindingAdapter

class TransactionHistoryBinding private constructor(view: View, bindings: Array<Any?>) :
    TextBaseBinding(
        null,
        view,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[4] as TextView,
        bindings[3] as TextView
    ) {

    /**
     * Starts with every bit set; invalidateAll in init narrows it to bit 2.
     */
    var dirtyFlags: Long = -1

    /**
     * Five slots are mapped; slot 4 is found through the id map, slots 1 to 4 feed the base
     * constructor, and slot 0 is the root cast in init.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap))

    companion object {
        @JvmField
        val viewIdMap =
            SparseIntArray().apply {
                // tv_refer_and_earn is the view cast from slot 4 in the constructor; slots 0 to 4
                // match the 5 passed above.
                put(R.id.tv_refer_and_earn, 4)
            }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        (second as TextView).setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags0 = 0L
        synchronized(this) {
            dirtyFlags0 = dirtyFlags
            dirtyFlags = 0
        }
        // The item is read after the flags are taken, so a value set later still leaves its bit
        // for the next pass; the mask of 3 below covers the item (bit 1) and invalidate-all (bit
        // 2).
        val historyItem = tag as UnifiedHistoryItem?
        val changed = dirtyFlags0 and 3L
        var userEmail: String? = null
        val date: String?
        val amountText: String?
        if (changed != 0L) {
            val amount: Double
            if (historyItem != null) {
                userEmail = historyItem.userEmail
                date = historyItem.date
                amount = historyItem.amount
            } else {
                // With no item, the amount text is formatted from 0.0 and the email and date are
                // cleared.
                amount = 0.0
                date = null
            }
            // Example: an amount of 12.5 is passed as the format argument, and with no item 0.0 is
            // passed; the string resource decides how it is shown.
            amountText = (second as TextView).resources.getString(R.string.currency_symbol, amount)
        } else {
            date = null
            amountText = null
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(title, userEmail)
            TextViewBindingAdapter.setText(subtitle, date)
            TextViewBindingAdapter.setText(second as TextView, amountText)
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            dirtyFlags != 0L
        }

    override fun onFieldChange(id: Int, source: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // 49 is the only variable here; any other id returns false.
        if (49 == variableId) {
            tag = variable as UnifiedHistoryItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(49)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
