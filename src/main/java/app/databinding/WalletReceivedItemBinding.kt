/*
 * Binds a single amount string to a reward bottom sheet, showing it in amountText and inside the
 * title's formatted message. The amount is held in BaseDialogBinding's message field. updateAmount
 * sets dirty bit 1, invalidateAll sets bit 2, and executeBindings takes and clears the bits under
 * the lock before rewriting both texts. The companion inflates the layout and supplies the
 * id-to-slot map for views that have ids.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miveza.esimcarrierapp.R
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slot numbers follow sViewsWithIds: btn_continue at 7 is the Button, iv_close at 3 the ImageView
 * and tv_description at 8 the last TextView. Slots 4 to 6 are mapped but not passed on.
 */
class WalletReceivedItemBinding private constructor(
    view: View,
    roots: Array<Any?>
) : BaseDialogBinding(
    null,
    view,
    roots[7] as Button,
    roots[3] as ImageView,
    roots[1] as TextView,
    roots[8] as TextView
) {
    /**
     * Starts with all bits set until init's invalidateAll replaces it with 2.
     */
    var dirtyFlags: Long = -1L
    val amountText: TextView

    init {
        (roots[0] as ConstraintLayout).setTag(null)
        // Slot 2 has no entry in sViewsWithIds, so it is one of the bound views that mapBindings
        // fills by itself.
        amountText = roots[2] as TextView
        amountText.setTag(null)
        titleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Slot 0 is the root and slots 1 and 2 are the bound text views. The rest come from
     * sViewsWithIds, which gives 9 slots in all.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds)) {

    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            dirtyFlags = 0L
        }
        val amount = message
        var msgReceived: String? = null
        // Mask 3 is bit 1 (new amount) or bit 2 (invalidateAll), so either one rebuilds the title
        // from the current amount.
        if ((flags and 3L) != 0L) {
            msgReceived = titleText.resources.getString(R.string.you_ve_just_received_a_in_your_wallet, amount)
        }
        if ((flags and 3L) != 0L) {
            TextViewBindingAdapter.setText(amountText, amount)
            TextViewBindingAdapter.setText(titleText, msgReceived)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            43 -> {
                updateAmount(value)
                true
            }
            else -> false
        }
    }

    private fun updateAmount(flag: Any?) {
        // A value that is neither a String nor null makes this cast throw.
        message = flag as String?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(43)
        requestRebind()
    }

    companion object {
        /**
         * Inflates bottom_sheet_discount_reward.xml into this binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            WalletReceivedItemBinding(inflater.inflate(R.layout.bottom_sheet_discount_reward, null, false))

        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.iv_close, 3)
            put(R.id.iv_featured_icon, 4)
            put(R.id.tv_title, 5)
            put(R.id.linearLayout, 6)
            put(R.id.btn_continue, 7)
            put(R.id.tv_description, 8)
        }

    }
}
