/*
 * Binds a layout with two views, a LinearLayout container and a title TextView, from two
 * variables. An Int (id 16) is applied as the container's layout height and a String (id 15) is
 * shown as the title. Both values live in fields of the shared base and are reached through
 * secondaryView and primaryView. setVariable stores a value, sets bit 1 or 2 and requests a
 * rebind; invalidateAll sets bit 4; executeBindings clears the flags under a lock and updates only
 * what the bits select.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.miveza.esimcarrierapp.R

class SpacerTextBindingImpl private constructor(root: View, os: Array<Any?>) : BaseRegionCardBinding(root, null) {

    var mDirtyFlags: Long = -1L
    val container: LinearLayout = os[0] as LinearLayout
    val titleText: TextView = os[1] as TextView

    // The layout's variables height and errorText, held in the fields of the shared base
    var secondaryView: Any?
        get() = contentView
        set(value) { contentView = value }
    var primaryView: Any?
        get() = labelView
        set(value) { labelView = value }

    /**
     * No id map is passed because both views are tagged, filling slots 0 and 1.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    init {
        container.tag = null
        titleText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }

        // A value of another type stored in the base field makes these casts throw
        // ClassCastException.
        val dimenId = secondaryView as Int?
        val labelText = primaryView as String?

        var containerHeight = 0
        // 0x5 is bit 1 (height) or bit 4 (full rebind). safeUnbox turns null into 0, so an unset
        // height gives the container zero height; a value of 48 sets layoutParams.height to 48
        // pixels.
        if (dirtyFlags and 0x5L != 0L) {
            containerHeight = ViewDataBinding.safeUnbox(dimenId)
        }

        if (dirtyFlags and 0x5L != 0L) {
            val containerLayout = container
            val params = containerLayout.layoutParams
            params.height = containerHeight
            // Reassigning layoutParams, rather than only changing the field, makes the view
            // request a new layout with the new height.
            containerLayout.layoutParams = params
        }

        // 0x6 is bit 2 (text) or bit 4, so a height change alone leaves the title untouched.
        if (dirtyFlags and 0x6L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, labelText)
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
            // Each branch sets only its own bit, so one executeBindings pass can apply both
            // changes when both were set before it ran.
            16 -> {
                secondaryView = value as Int?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                notifyPropertyChanged(16)
                requestRebind()
            }
            15 -> {
                primaryView = value as String?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                notifyPropertyChanged(15)
                requestRebind()
            }
            else -> return false
        }
        return true
    }
}
