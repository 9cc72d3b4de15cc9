/*
 * Binds the wallet gift bottom sheet to a single message string. setVariable accepts only the
 * message. executeBindings shows the message as is in tvMessage and also formats it into the
 * description text. Bit 1 marks a new message and bit 2 a full invalidate; either one refreshes
 * both texts.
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
 * The button, icon and two texts are handed to the base class from their slots in the 9-entry
 * bindings array.
 */
class WalletReceivedBinding private constructor(view: View, bindings: Array<Any?>) :
    BaseDialogBinding(
        null,
        view,
        bindings[8] as Button,
        bindings[3] as ImageView,
        bindings[7] as TextView,
        bindings[1] as TextView
    ) {
    var dirtyFlags: Long = -1
    val tvMessage: TextView

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap))

    companion object {
        /**
         * Inflates bottom_sheet_login_to_receive_gift.xml into this binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            WalletReceivedBinding(inflater.inflate(R.layout.bottom_sheet_login_to_receive_gift, null, false))

        // Maps the sheet's ids to slots 3 to 8 in the bindings array.
        @JvmField
        val viewIdMap =
            SparseIntArray().apply {
                put(R.id.iv_close, 3)
                put(R.id.iv_featured_icon, 4)
                put(R.id.tv_title, 5)
                put(R.id.linearLayout, 6)
                put(R.id.tv_description, 7)
                put(R.id.btn_continue, 8)
            }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        tvMessage = bindings[2] as TextView
        tvMessage.setTag(null)
        descriptionText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Bit 2 alone marks a full refresh; executeBindings treats it the same as a new message.
        synchronized(this) { dirtyFlags = 2 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            dirtyFlags != 0L
        }

    override fun executeBindings() {
        var dirtyFlags0: Long = 0
        // The flags are read and reset under one lock, so a message set while binding runs is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags0 = dirtyFlags
            dirtyFlags = 0
        }
        val message = this.message
        // 3 covers the message bit and invalidate-all; a null message is still passed to both the
        // format call and tvMessage.
        val changed = dirtyFlags0 and 3L
        val description =
            if (changed != 0L) {
                descriptionText.resources
                    .getString(R.string.you_ve_just_received_a_in_your_wallet, message)
            } else {
                null
            }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(tvMessage, message)
            TextViewBindingAdapter.setText(descriptionText, description)
        }
    }

    override fun onFieldChange(id: Int, source: Any?, fieldId: Int): Boolean = false

    /**
     * Only id 43 is handled; any other id returns false and leaves dirtyFlags unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (43 == variableId) {
            message = variable as String?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(43)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
