/*
 * Binds an active-bundle detail screen from two layout variables, a nullable Boolean and an
 * ActiveBundle. It turns them into the root layout's visibility, a supported-countries list and a
 * pluralised title. setVariable stores a value, sets one bit in _dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose inputs changed. Bit 0x1 marks the Boolean, 0x2 the bundle and 0x4 a full refresh, so each
 * check below masks the bits of its inputs together with 0x4.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.miveza.esimcarrierapp.data.remote.model.responses.ActiveBundle
import com.airbnb.epoxy.EpoxyRecyclerView
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.SupportedCountriesController
import tasks.ViewTask

/**
 * The superclass receives views taken from mapBindings' array by binding index; these indices
 * match sViewsWithIds below, so bindings[4] is the view with id iv_back.
 */
class BundleDetailBinding private constructor(
    contentView: View,
    bindings: Array<Any?>
) : ActiveBundleBinding(null, contentView,
    bindings[3] as ConstraintLayout,
    bindings[24] as ConstraintLayout,
    bindings[4] as ImageView,
    bindings[20] as ImageView,
    bindings[23] as ImageView,
    bindings[7] as ImageView,
    bindings[2] as EpoxyRecyclerView,
    bindings[1] as TextView,
    bindings[11] as TextView,
    bindings[9] as TextView,
    bindings[8] as TextView,
    bindings[19] as TextView,
    bindings[22] as TextView,
    bindings[13] as TextView,
    bindings[16] as TextView,
    bindings[12] as TextView,
    bindings[26] as ConstraintLayout
  ) {

  /**
   * Starts with every bit set, but init's invalidateAll at once replaces it with the full-refresh
   * bit 0x4.
   */
  var _dirtyFlags: Long = -1

  /**
   * mapBindings fills an array of 27 slots, indices 0 to 26, using sViewsWithIds to place views
   * that carry no binding expression.
   */
  constructor(contentView: View) : this(contentView, mapBindings(null, contentView, 27, null, sViewsWithIds))

  init {
    rootLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    recyclerView.setTag(null)
    titleText.setTag(null)
    // Stores this binding on the root view so it can be looked up from that view later.
    contentView.setTag(R.id.dataBinding, this)

    invalidateAll()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Unknown variable ids return false and change nothing, so a caller can tell the variable does
   * not belong to this layout.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (18 == variableId) {
      this.active = variable as Boolean?
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x1L
      }
      notifyPropertyChanged(18)
      requestRebind()
    } else if (1 == variableId) {
      this.activeBundle = variable as ActiveBundle?
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x2L
      }
      notifyPropertyChanged(1)
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun invalidateAll() {
    synchronized(this) {
      _dirtyFlags = 0x4L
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
    synchronized(this) {
        // Get the dirty flags to be used as a boolean in checks
        // and then reset to avoid infinite loop back conditions
        dirtyFlags = _dirtyFlags
        _dirtyFlags = 0
    }
    val active = this.active
    val activeBundle = this.activeBundle
    var countryCodeList: List<String>? = null
    var supportedCountriesStringValue: String? = null
    var textSupportedCountriesJavaLangStringR1SuppliedArg0Size = 0
    // Runs when the bundle changed or on a full refresh; a null bundle or a null list leaves the
    // count at 0, so the plural is chosen for zero.
    if (dirtyFlags and 0x6L != 0L) {
      run {
        if (activeBundle != null) {
          countryCodeList = activeBundle.countryCodeList
        }
        if (countryCodeList != null) {
          textSupportedCountriesJavaLangStringR1SuppliedArg0Size = countryCodeList!!.size
        }
      }
      // Only the quantity is passed, so the count picks the plural form but no format arguments
      // are supplied; with 3 codes the form for 3 is used.
      supportedCountriesStringValue = titleText.resources.getQuantityString(R.plurals.supported_countries, textSupportedCountriesJavaLangStringR1SuppliedArg0Size)
    }
    if (dirtyFlags and 0x5L != 0L) {
      // an active bundle hides the layout
      val activeBundleInt = if (active ?: false) 0x8 else 0x0
      this.rootLayout.visibility = activeBundleInt
    }
    if (dirtyFlags and 0x6L != 0L) {
      // A new controller is built on each bundle change and is given an empty list rather than
      // null when the bundle has no codes.
      val controller = SupportedCountriesController()
      controller.setData(countryCodeList ?: emptyList<String>())

      this.recyclerView.setController(controller)
      this.recyclerView.post(ViewTask(5, 2, this.recyclerView))
      TextViewBindingAdapter.setText(this.titleText, supportedCountriesStringValue)
    }
  }

  companion object {
    // views without a binding expression, by id and binding index
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.iv_back, 4)
      sViewsWithIds.put(R.id.tv_title, 5)
      sViewsWithIds.put(R.id.cv_flag, 6)
      sViewsWithIds.put(R.id.iv_flag, 7)
      sViewsWithIds.put(R.id.tv_bundle_name, 8)
      sViewsWithIds.put(R.id.tv_bundle_location, 9)
      sViewsWithIds.put(R.id.view, 10)
      sViewsWithIds.put(R.id.tv_bundle_capacity, 11)
      sViewsWithIds.put(R.id.tv_validity, 12)
      sViewsWithIds.put(R.id.tv_purchased, 13)
      sViewsWithIds.put(R.id.ll_supported_countries, 14)
      sViewsWithIds.put(R.id.tv_amount_paid_title, 15)
      sViewsWithIds.put(R.id.tv_amount_paid, 16)
      sViewsWithIds.put(R.id.separator2, 17)
      sViewsWithIds.put(R.id.tv_iccid_number_title, 18)
      sViewsWithIds.put(R.id.tv_icc_id, 19)
      sViewsWithIds.put(R.id.iv_copy_icc_id, 20)
      sViewsWithIds.put(R.id.tv_order_id_title, 21)
      sViewsWithIds.put(R.id.tv_order_id, 22)
      sViewsWithIds.put(R.id.iv_copy_order_id, 23)
      sViewsWithIds.put(R.id.btn_top_up, 24)
      sViewsWithIds.put(R.id.tv_top_up, 25)
      sViewsWithIds.put(R.id.tv_consumption, 26)
    }
  }

}
