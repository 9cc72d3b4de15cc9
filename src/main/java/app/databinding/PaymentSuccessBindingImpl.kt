/*
 * Fills the payment-success screen from a history log details response. The activation code and
 * SM-DP address go into two text views and two copy-to-clipboard image adapters, and a QR code
 * image is loaded from its link. setHistoryLogDetails stores the response, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 4. executeBindings zeroes the flags under a lock
 * and, when either bit is set, pushes the three values to the views; the values are null when no
 * response is bound.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt

/**
 * Slots 0 to 5 are tagged views and slots 6 to 15 come from sViewsWithIds. The two buttons
 * therefore sit at 14 and 15 and the share icon at 11.
 */
class PaymentSuccessBindingImpl private constructor(root: View, os: Array<Any?>) : HistoryLogDetailsBinding(
    null,
    root,
    os[15] as Button,
    os[14] as Button,
    os[5] as ImageView,
    os[6] as ImageView,
    os[4] as ImageView,
    os[1] as ImageView,
    os[11] as ImageView,
    os[3] as TextView,
    os[2] as TextView
) {

    var mDirtyFlags: Long = -1L

    /**
     * The sixteen slots are the scroll view root at 0 plus the highest id slot, 15, from the
     * companion map.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds))

    init {
        imageFirst.tag = null
        imageThird.tag = null
        imageFourth.tag = null
        (os[0] as ScrollView).tag = null
        textFirst.tag = null
        textSecond.tag = null
        // Registering the binding on the root lets it be found from the view. invalidateAll then
        // queues the first full bind.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }

        val historyLog = mHistoryLogDetails
        var qrCodeLink: String? = null
        var smdpAddress: String? = null
        var activationCode: String? = null

        // 5L matches bit 1 (new response) or bit 4 (invalidateAll). With a null response all three
        // strings stay null.
        if (dirtyFlags and 5L != 0L && historyLog != null) {
            qrCodeLink = historyLog.qrCodeLink
            smdpAddress = historyLog.smdpAddress
            activationCode = historyLog.activationCode
        }

        if (dirtyFlags and 5L != 0L) {
            // The clipboard adapters receive the same values as the text views, null included.
            BindingAdaptersKt.copyTextToClipboard(imageFirst, activationCode)
            BindingAdaptersKt.copyTextToClipboard(imageThird, smdpAddress)
            val qrCodeImage = imageFourth
            // A null or empty link skips loading, so the image keeps whatever drawable it already
            // shows.
            if (qrCodeLink != null && qrCodeLink.isNotEmpty()) {
                val context = qrCodeImage.context
                // The image is loaded as a Drawable with DiskCacheStrategy.ALL, which caches both
                // source and transformed data on disk, so reopening the same link can skip the
                // network.
                val requestManager = com.bumptech.glide.Glide.with(context)
                requestManager.`as`(Drawable::class.java)
                    .load(qrCodeLink)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(qrCodeImage)
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textFirst, activationCode)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textSecond, smdpAddress)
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
        // Returning true tells the caller that the id belongs to this layout. Unknown ids return
        // false.
        when (variableId) {
            17 -> setHistoryLogDetails(value as HistoryLogDetailsResponse?)
            19 -> value as Boolean? // ignored
            else -> return false
        }
        return true
    }

    override fun setHistoryLogDetails(historyLogDetails: HistoryLogDetailsResponse?) {
        mHistoryLogDetails = historyLogDetails
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        // Observers of variable 17 are notified before requestRebind schedules executeBindings.
        notifyPropertyChanged(17)
        requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.iv_close, 6)
            put(R.id.iv_payment_success, 7)
            put(R.id.tv_payment_successful_title, 8)
            put(R.id.view, 9)
            put(R.id.tv_payment_successful_subtitle, 10)
            put(R.id.iv_share, 11)
            put(R.id.tv_smdp_address_title, 12)
            put(R.id.tv_activation_code_title, 13)
            put(R.id.btn_sign_in, 14)
            put(R.id.btn_check_user_guide, 15)
        }
    }
}
