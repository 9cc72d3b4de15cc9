/*
 * Shows a wallet balance and a pay-now button label, each formatted from a Float. startValue (id
 * 53) sets bit 0x1 and drives balanceView, endValue (id 7) sets 0x2 and drives the button, and
 * invalidateAll sets 0x4 so that both are refreshed. Masks 0x5 and 0x6 let a change to one amount
 * leave the other view untouched.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.R

public class WalletCardBinding private constructor(root: View, bindings: Array<Any?>) :
    WalletCardBaseBinding(null, root, bindings[2] as Button, bindings[3] as ImageView) {

  public var mDirtyFlags: Long = -1

  public val balanceView: TextView

  /**
   * mapBindings fills 7 slots: 0 to 2 by binding tag, and 3 to 6 by the ids in sViewsWithIds.
   */
  public constructor(root: View) : this(root, mapBindings(null, root, 7, null, sViewsWithIds))

  init {
    this.button.setTag(null)
    val rootLocal: ConstraintLayout = bindings[0] as ConstraintLayout
    rootLocal.setTag(null)
    this.balanceView = bindings[1] as TextView
    this.balanceView.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // startValue feeds the balance text and endValue feeds the button text.
    val balanceAmount: Float? = this.startValue
    val payAmount: Float? = this.endValue

    var buttonJavaLangObjectNullButton: String? = null
    // Computed only when the balance changed or a full bind is pending. For example, setting only
    // endValue gives flags 0x2, so balanceView keeps its text.
    val balanceViewJavaLangStringR: String? = if (dirtyFlags and 0x5L != 0L) {
      balanceView.resources.getString(R.string.currency_symbol, balanceAmount)
    } else {
      null
    }

    if (dirtyFlags and 0x6L != 0L) {
      // The Float? is the format argument of x_pay_now, so that string's format decides how the
      // amount, or a null, is shown.
      buttonJavaLangObjectNullButton = button.resources.getString(R.string.x_pay_now, payAmount)
    }
    if (dirtyFlags and 0x6L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(button, buttonJavaLangObjectNullButton)
    }
    if (dirtyFlags and 0x5L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(balanceView, balanceViewJavaLangStringR)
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
      mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
      false

  /**
   * Ids other than 53 and 7 return false and change nothing.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      53 -> {
        startValue = variable as Float?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(53)
        requestRebind()
      }
      7 -> {
        endValue = variable as Float?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public companion object {

    @JvmField
    public val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray()
      // iv_close goes to slot 3, the ImageView passed to the superclass. Slots 4 to 6 are located
      // by id but not stored here.
      sViewsWithIds.put(R.id.iv_close, 3)
      sViewsWithIds.put(R.id.cl_my_wallet, 4)
      sViewsWithIds.put(R.id.iv_my_wallet, 5)
      sViewsWithIds.put(R.id.tv_available_balance, 6)
    }
  }
}
