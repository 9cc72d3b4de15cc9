/*
 * Binds one selectable language row to a DeviceLanguageEntity. executeBindings shows the entity's
 * name and swaps the row background depending on whether it is selected. A click on the row passes
 * the entity to the hint callback stored by setVariable. Dirty bits 1 (value), 2 (hint) and 4
 * (invalidate all) track what changed.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.BindingClickListener
import com.miveza.esimcarrierapp.R
import app.language.DeviceLanguageEntity
import listener.ActionListener

class SelectableItemBinding private constructor(view: View, bindings: Array<Any?>) :
    BaseTextBinding(null, view, bindings[1] as TextView),
    ActionListener {

    /**
     * All bits are set until init's invalidateAll leaves only bit 4.
     */
    var dirtyFlags: Long = -1
    val constraintLayout: ConstraintLayout
    val clickListener: BindingClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 2, null, null))

    init {
        constraintLayout = bindings[0] as ConstraintLayout
        constraintLayout.setTag(null)
        (label as TextView).setTag(null)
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
        // The flags are read and reset under one lock, so a value set during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags0 = dirtyFlags
            dirtyFlags = 0
        }
        val language = value as DeviceLanguageEntity?
        val changed = 5L and dirtyFlags0
        val name: String?
        val selected: Boolean
        // A null language shows no name and gets the unselected border.
        if (changed != 0L && language != null) {
            name = language.name
            selected = language.isSelected
        } else {
            name = null
            selected = false
        }
        // The click listener is attached only on a full invalidate, since clickListener never
        // changes after init.
        if ((dirtyFlags0 and 4L) != 0L) {
            constraintLayout.setOnClickListener(clickListener)
        }
        if (changed != 0L) {
            val context = constraintLayout.context
            // A selected item gets the filled, rounded border.
            val backgroundId =
                if (selected) R.drawable.view_border_grey_200_round_100_fill_200
                else R.drawable.view_border_grey_200
            constraintLayout.setBackground(AppCompatResources.getDrawable(context, backgroundId))
            TextViewBindingAdapter.setText(label as TextView, name)
        }
    }

    /**
     * Ids 22 and 23 set bits 1 and 2; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (22 == variableId) {
            value = variable as DeviceLanguageEntity?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(22)
            requestRebind()
        } else {
            if (23 != variableId) {
                return false
            }
            hint = variable as ((DeviceLanguageEntity?) -> Unit)?
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return true
    }

    override fun onFieldChange(id: Int, source: Any?, fieldId: Int): Boolean = false

    /**
     * The hint is invoked even when no language is set, in which case it receives null; only a
     * missing hint makes the click do nothing.
     */
    override fun onItemClick(sourceId: Int) {
        val language = value as DeviceLanguageEntity?
        val hint = this.hint as ((DeviceLanguageEntity?) -> Unit)?
        if (hint != null) {
            hint.invoke(language)
        }
    }
}
