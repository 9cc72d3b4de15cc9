/*
 * Binds one message string into the text view at slot 1 of a bottom sheet layout, which inflate
 * creates from bottom_sheet_cashback. setVariable id 10 sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings sets the text when either bit is present.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.R

public class InfoDialogBinding private constructor(root: View, bindings: Array<Any?>) :
    ProgressImageBinding(null, root, bindings[2] as ImageView) {

  public var mDirtyFlags: Long = -1

  public val messageView: TextView

  /**
   * mapBindings fills 6 slots: 0 and 1 by binding tag, and 2 to 5 by the ids in sViewsWithIds.
   */
  public constructor(root: View) : this(root, mapBindings(null, root, 6, null, sViewsWithIds))

  init {
    val layoutTitle: ConstraintLayout = bindings[0] as ConstraintLayout
    layoutTitle.setTag(null)
    this.messageView = bindings[1] as TextView
    this.messageView.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // A null message clears the text.
    val messageText: String? = this.messageText
    if (dirtyFlags and 0x3L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(messageView, messageText)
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
      10 -> {
        messageText = variable as String?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  /**
   * inflate passes no parent, so the root's layout params are not resolved against a container
   * until the caller attaches the view.
   */
  public companion object {
    /**
     * Inflates bottom_sheet_cashback.xml into this binding.
     */
    @JvmStatic
    public fun inflate(inflater: LayoutInflater): InfoDialogBinding =
        InfoDialogBinding(inflater.inflate(R.layout.bottom_sheet_cashback, null, false))

    @JvmField
    public val sViewsWithIds: SparseIntArray

    /**
     * Only slot 2, iv_close, is passed on in the constructor. Slots 3 to 5 are located but not
     * stored by this class.
     */
    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.iv_close, 2)
      sViewsWithIds.put(R.id.iv_featured_icon, 3)
      sViewsWithIds.put(R.id.tv_title, 4)
      sViewsWithIds.put(R.id.tv_text, 5)
    }
  }
}
