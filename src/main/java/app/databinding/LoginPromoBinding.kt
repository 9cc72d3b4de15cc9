/*
 * Binds a login promotion view from one String variable. The raw title goes to descriptionView,
 * and a formatted sentence built from it goes to the superclass's textView. setVariable records
 * the title with bit 0x1, and invalidateAll sets 0x2 for a full refresh. executeBindings takes and
 * clears those bits under a lock and rewrites both texts when either bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miveza.esimcarrierapp.R

class LoginPromoBinding private constructor(
    contentView: View,
    bindings: Array<Any?>
) : TextImageBinding(null, contentView, bindings[3] as ImageView, bindings[1] as TextView) {

  /**
   * All bits are set until init's invalidateAll replaces them with 0x2.
   */
  var _dirtyFlags: Long = -1

  val descriptionView: TextView

  // The layout's variable, held in TextImageBinding's text
  private var title: String?
    get() = text
    set(value) { text = value }

  /**
   * mapBindings fills 9 slots; descriptionView is index 2, and the superclass gets the ImageView
   * at 3 and the TextView at 1.
   */
  constructor(contentView: View) : this(contentView, ViewDataBinding.mapBindings(null, contentView, 9, null, sViewsWithIds))

  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    descriptionView = bindings[2] as TextView
    descriptionView.setTag(null)
    textView.setTag(null)
    contentView.setTag(R.id.dataBinding, this)

    invalidateAll()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Any other variable id returns false without touching the flags.
    if (43 == variableId) {
      title = variable as String?
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x1L
      }
      notifyPropertyChanged(43)
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun invalidateAll() {
    synchronized(this) {
      _dirtyFlags = 0x2L
    }
    requestRebind();
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (_dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    var titleJavaLangObjectAll: String? = null
    synchronized(this) {
        // Get the dirty flags to be used as a boolean in checks
        // and then reset to avoid infinite loop back conditions
        dirtyFlags = _dirtyFlags
        _dirtyFlags = 0
    }
    // The title is read after the lock is released, so a setVariable during binding marks bit 0x1
    // again and causes a further pass.
    val title = this.title
    if (dirtyFlags and 0x3L != 0L) {
      // The title is passed as the format argument of the string resource, so both views change
      // together whenever the title does.
      run { titleJavaLangObjectAll = textView.resources.getString(R.string.you_ve_just_received_a_in_your_wallet, title) }
    }
    if (dirtyFlags and 0x3L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, title)

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, titleJavaLangObjectAll)
    }
  }

  companion object {
    // views without a binding expression, by id and binding index
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.iv_close, 3)
      sViewsWithIds.put(R.id.iv_featured_icon, 4)
      sViewsWithIds.put(R.id.tv_title, 5)
      sViewsWithIds.put(R.id.layout_discount, 6)
      sViewsWithIds.put(R.id.tv_description, 7)
      sViewsWithIds.put(R.id.btn_login, 8)
    }
  }

}
