/*
 * Binds the profile screen: the name line shows the user's email when enabled is true and a guest
 * string otherwise, and the action button is hidden while enabled is true. setVariable records
 * userInfo (bit 1) or enabled (bit 2) and requests a rebind, while invalidateAll sets bit 4 for a
 * full refresh. executeBindings swaps the bits out under the lock and redraws the text on any bit.
 * It changes the button only when enabled changed or on a full refresh.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.utils.SettingsView

/**
 * Slots 2, 3 and 4 go to the parent as the button, the profile image and the settings view; slot 0
 * is the root ScrollView and slot 1 the name text.
 */
class FragmentProfileBindingImpl private constructor(root: View, bindings: Array<Any?>) : FragmentProfileBinding(null, root, bindings[2] as Button?, bindings[3] as ImageView?, bindings[4] as SettingsView?) {
    var dirtyFlags:Long = -1L
    val nameText : TextView
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4 }
        requestRebind()
    }



    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return  false
    }

    public override fun setVariable(i: Int, obj: Any?): Boolean {
        if (51 == i) {
            userInfo = obj as UserInfoResponse?
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(51)
            requestRebind()
        } else {
            if (19 != i) {
                return false
            }
            enabled =(obj as Boolean?)
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            notifyPropertyChanged(19)
            requestRebind()
        }
        return true
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds)){
    }

    init {
        actionButton?.setTag(null)
        val scrollView = (bindings[0] as ScrollView)!!
        scrollView?.setTag(null)

        val textView = bindings[1] as TextView
        nameText= textView
        nameText?.setTag(null)

        // Tagging the root with this binding lets the binding be looked up from its view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }


    public override fun executeBindings() {
        val userInfoResponse: UserInfoResponse?
        val bool: Boolean?
        var z = false
        var str: String? = null
        var j5: Long
        var visibility = View.VISIBLE
        synchronized(this) {
            j5 = dirtyFlags
            dirtyFlags = 0
        }
        userInfoResponse = userInfo
        bool = enabled
        val j2: Long = j5 and 7L
        if (j2 != 0L) {
            // safeUnbox turns a null enabled into false, so an unset flag shows the guest text and
            // a visible button.
            z = ViewDataBinding.safeUnbox(bool)

            if (j2 != 0L) {
                if (z) {
                    j5 = j5 or 16
                } else {
                    j5 = j5 or 8
                }
            }
            if ((j5 and 6) != 0L) {
                j5 = j5 or (if (z) 64L else 32L)
            }
            // hidden while the flag is set
            if ((j5 and 6) != 0L && z) {
                // INVISIBLE keeps the button's layout space. When enabled is false it stays VISIBLE.
                visibility = View.INVISIBLE
            }
        }
        // Bit 16 is set just above only when z is true, so the email is read only when it will be
        // shown; a null userInfo gives a null email and an empty name line.
        val email: String? = if ((j5 and 16) != 0L && userInfoResponse != null) {
            userInfoResponse.email
        } else {
            null
        }
        val j3: Long = 7L and j5
        if (j3 != 0L) {
            // Example: with enabled true the name shows userInfo.email; with enabled false it
            // shows the guest string whatever userInfo holds.
            str = if (!z) nameText.getResources().getString(R.string.guest) else email
        }
        // Example: a change to userInfo alone (bits = 1) updates the name text but leaves the
        // button's visibility as it was.
        if ((j5 and 6) != 0L) {
            actionButton?.setVisibility(visibility)
        }
        if (j3 != 0L) {
            TextViewBindingAdapter.setText(nameText!!, str)
        }

    }
    companion object {
        val sViewsWithIds: SparseIntArray

        /**
         * These entries give slots 3 and 4 to views located by id; the slot numbers must match the
         * indices cast in the constructor.
         */
        init {
            val views = SparseIntArray()
            sViewsWithIds = views

            views.put(R.id.iv_profile, 3)
            sViewsWithIds.put(R.id.settings_view, 4)

        }
    }
}
