/*
 * Binds one promotional text into messageLabel and hands the close icon, description, text view
 * and login button, all found by id, to the superclass. setVariable id 43 and direct setText calls
 * both go through setText, which stores the value, sets bit 0x1, notifies id 43 and requests a
 * rebind. invalidateAll sets 0x2, and executeBindings writes the text when either bit is present.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.miveza.esimcarrierapp.R

public class PromoDialogBinding private constructor(root: View, bindings: Array<Any?>) :
    MaterialButtonBinding(null, root, bindings[8] as MaterialButton, bindings[2] as ImageView,
        bindings[7] as TextView, bindings[5] as TextView) {

  public var mDirtyFlags: Long = -1

  public val messageLabel: TextView

  /**
   * mapBindings fills 9 slots: 0 and 1 by binding tag, and 2 to 8 by the ids in sViewsWithIds.
   */
  public constructor(root: View) : this(root, mapBindings(null, root, 9, null, sViewsWithIds))

  init {
    val layoutTitle: ConstraintLayout = bindings[0] as ConstraintLayout
    layoutTitle.setTag(null)
    this.messageLabel = bindings[1] as TextView
    this.messageLabel.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // A null text clears messageLabel.
    val text: String? = this.text
    if (dirtyFlags and 0x3L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(messageLabel, text)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
      false

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      // Delegating to setText means both entry points mark the same bit and send the same
      // notification.
      43 -> {
        setText(variable as String?)
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun setText(text: String?) {
    this.text = text
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(43)
    super.requestRebind()
  }

  public companion object {

    @JvmField
    public val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.iv_close, 2)
      sViewsWithIds.put(R.id.iv_featured_icon, 3)
      sViewsWithIds.put(R.id.tv_title, 4)
      sViewsWithIds.put(R.id.tv_text, 5)
      // Slots 3, 4 and 6 are located by id but are not passed to the superclass constructor.
      sViewsWithIds.put(R.id.layout_discount, 6)
      sViewsWithIds.put(R.id.tv_description, 7)
      sViewsWithIds.put(R.id.btn_login, 8)
    }
  }
}
