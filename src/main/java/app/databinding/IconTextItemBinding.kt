/*
 * Binds a SecretMenuModel row: the model held in first fills title with its key and subtitle with
 * its value, and a click on the ImageView second hands the model to the callback held in tag.
 * setVariable stores a value, sets its dirty bit and requests a rebind; executeBindings then reads
 * and clears the bits and updates only the views they cover. The bits are 1 callback, 2 menu item
 * and 4 invalidate all. init calls invalidateAll last, so the first pass attaches the click
 * listener and fills both texts.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import callback.BindingClickListener
import com.miveza.esimcarrierapp.R
import androidx.databinding.adapters.TextViewBindingAdapter
import listener.ActionListener
import app.base.hilt.SecretMenuModel

class IconTextItemBinding private constructor(view: View, bindings: Array<Any?>) :
    TextBaseBinding(
        null,
        view,
        bindings[2] as ImageView,
        bindings[1] as TextView,
        bindings[3] as TextView
    ),
    ActionListener {

    /**
     * Starts with every bit set; invalidateAll in init narrows it to bit 4.
     */
    var dirtyFlags: Long = -1
    val clickListener: BindingClickListener

    /**
     * Four slots, 0 to 3, are mapped with no id map; slots 1 to 3 go to the base constructor and
     * slot 0 is the root layout cast in init.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        (second as ImageView).setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickListener = BindingClickListener(1, 1, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            dirtyFlags != 0L
        }

    override fun executeBindings() {
        var dirtyFlags0: Long = 0
        val value: String?
        val key: String?
        synchronized(this) {
            dirtyFlags0 = dirtyFlags
            dirtyFlags = 0
        }
        val menuItem = first as SecretMenuModel?
        val changed = 6L and dirtyFlags0
        if (changed != 0L && menuItem != null) {
            value = menuItem.value
            key = menuItem.key
        } else {
            value = null
            key = null
        }
        if ((dirtyFlags0 and 4L) != 0L) {
            (second as ImageView).setOnClickListener(clickListener)
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(title, key)
            TextViewBindingAdapter.setText(subtitle, value)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 30 is the click callback and 45 the menu item; any other id returns false.
        if (30 == variableId) {
            tag = variable as Function1<SecretMenuModel?, Unit>?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(30)
            requestRebind()
        } else {
            if (45 != variableId) {
                return false
            }
            first = variable as SecretMenuModel?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(45)
            requestRebind()
        }
        return true
    }

    override fun onFieldChange(id: Int, source: Any?, fieldId: Int): Boolean = false

    /**
     * A null menu item is still passed to the callback; only a missing callback makes the click do
     * nothing.
     */
    override fun onItemClick(sourceId: Int) {
        val onClick = tag as Function1<SecretMenuModel?, Unit>?
        val menuItem = first as SecretMenuModel?
        if (onClick != null) {
            onClick.invoke(menuItem)
        }
    }
}
