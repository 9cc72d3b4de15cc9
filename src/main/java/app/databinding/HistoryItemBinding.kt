/*
 * Shows one UnifiedHistoryItem in a row of text views: marketing name, date, cashback percentage
 * and a currency-formatted amount. setVariable stores the item in tag and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings rewrites all four texts whenever either bit is present,
 * so there is no partial update.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem

/**
 * bindings[5] is the tv_cashback view found through sViewsWithIds. It is handed to the superclass,
 * but this class neither clears its tag nor writes to it.
 */
public class HistoryItemBinding private constructor(root: View, bindings: Array<Any?>) :
    TextPairBinding(null, root, bindings[1] as TextView, bindings[5] as TextView,
        bindings[4] as TextView, bindings[2] as TextView, bindings[3] as TextView) {

  public var mDirtyFlags: Long = -1

  /**
   * mapBindings fills 6 slots: slots 0 to 4 are found by binding tag, and slot 5 is found by id.
   */
  public constructor(root: View) : this(root, mapBindings(null, root, 6, null, sViewsWithIds))

  init {
    val layoutTitle: ConstraintLayout = bindings[0] as ConstraintLayout
    layoutTitle.setTag(null)
    this.title.setTag(null)
    (this.third as TextView).setTag(null)
    (this.second as TextView).setTag(null)
    (this.first as TextView).setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // The item comes from the binding's tag field, which only setVariable id 49 fills here.
    val item: UnifiedHistoryItem? = this.tag as UnifiedHistoryItem?

    var itemBundleMarketingName: String? = null
    var itemDate: String? = null
    var itemCashbackPercentage: String? = null
    var amountTextResourcesStringR: String? = null

    if (dirtyFlags and 0x3L != 0L) {
      // With a null item the three texts become null and the amount is formatted from 0.0.
      var itemAmount: Double = 0.0
      if (item != null) {
        itemBundleMarketingName = item.bundleMarketingName
        itemDate = item.date
        itemAmount = item.amount
        itemCashbackPercentage = item.cashbackPercentage
      }
      // The Double is the format argument of currency_symbol, so that string's format decides how
      // the amount is shown.
      amountTextResourcesStringR = (first as TextView).resources.getString(R.string.currency_symbol, itemAmount)
    }
    if (dirtyFlags and 0x3L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(title, itemBundleMarketingName)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(third as TextView, itemCashbackPercentage)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(second as TextView, itemDate)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(first as TextView, amountTextResourcesStringR)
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
      // 0x2 is the full-bind bit; together with 0x1 it makes up the 0x3 mask tested in
      // executeBindings.
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
      false

  /**
   * Only id 49 is accepted; any other id returns false and leaves the item unchanged.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      49 -> {
        tag = variable as UnifiedHistoryItem?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(49)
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
      // Puts the tv_cashback view into slot 5, the slot the constructor passes to the superclass.
      sViewsWithIds.put(R.id.tv_cashback, 5)
    }
  }
}
