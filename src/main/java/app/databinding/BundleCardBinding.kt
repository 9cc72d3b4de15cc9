/*
 * Fills one bundle card's views from a UserBundlesResponse, a MyESimBundleState and a position,
 * and routes four click targets to callbacks supplied by the caller. Each setVariable call stores
 * its value, ORs a dirty bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock, then recomputes only the view values whose input
 * bits are set. Bit 0x80 comes from invalidateAll and forces every branch; 0x2 marks the state,
 * 0x8 the position and 0x40 the data model. Click listeners read the current callbacks and model
 * at click time, so a callback change needs no view update.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.Function1
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import com.miveza.esimcarrierapp.utils.SupportedCountriesView
import com.miveza.esimcarrierapp.generated.callback.OnClickListener
import kotlin.Unit as VoidResult

/**
 * The private constructor takes the 18-slot view array from mapBindings. Slots 0, 13 and 14 are
 * kept in this class and the rest go to the superclass, so the array order must match the layout's
 * binding indices.
 */
public class BundleCardBinding private constructor(root: View, bindings: Array<Any?>) :
    UserBundlesBinding(null, root, bindings[3] as CardView, bindings[8] as ImageView,
        bindings[4] as ImageView, bindings[12] as ConstraintLayout, bindings[1] as TextView,
        bindings[9] as TextView, bindings[6] as TextView, bindings[5] as TextView,
        bindings[16] as TextView, bindings[2] as TextView, bindings[11] as TextView,
        bindings[15] as TextView, bindings[17] as TextView, bindings[10] as TextView,
        bindings[7] as View), OnClickListener.Listener {

  /**
   * Starts with every bit set. init then replaces it, through invalidateAll, with 0x80, the bit
   * that makes executeBindings refresh all views and attach the click listeners.
   */
  public var mDirtyFlags: Long = -1

  public val cardLayout: ConstraintLayout

  public val countriesLabel: TextView

  public val countriesView: SupportedCountriesView

  /**
   * Source id 1 is attached to cardLayout, and ids 2, 3 and 4 go to dataText, noteText and
   * detailText. _internalCallbackOnClick switches on these same ids.
   */
  public val mCallback1: OnClickListener

  public val mCallback3: OnClickListener

  public val mCallback4: OnClickListener

  public val mCallback2: OnClickListener

  /**
   * Maps the 18 tagged views under root into the array that the private constructor indexes.
   */
  public constructor(root: View) : this(root, mapBindings(null, root, 18, null, null))

  /**
   * Tags that mapBindings used to find the views are cleared. setRootTag then links root to this
   * binding, and invalidateAll schedules the first full bind.
   */
  init {
    cardView.setTag(null)
    iconFirst.setTag(null)
    iconSecond.setTag(null)
    rootLayout.setTag(null)
    cardLayout = bindings[0] as ConstraintLayout
    cardLayout.setTag(null)
    countriesLabel = bindings[13] as TextView
    countriesLabel.setTag(null)
    countriesView = bindings[14] as SupportedCountriesView
    countriesView.setTag(null)
    subtitleText.setTag(null)
    validityText.setTag(null)
    priceText.setTag(null)
    expiryText.setTag(null)
    noteText.setTag(null)
    titleText.setTag(null)
    countryText.setTag(null)
    dataText.setTag(null)
    detailText.setTag(null)
    statusText.setTag(null)
    divider.setTag(null)
    setRootTag(root)
    // listeners
    mCallback1 = OnClickListener(this, 1)
    mCallback3 = OnClickListener(this, 3)
    mCallback4 = OnClickListener(this, 4)
    mCallback2 = OnClickListener(this, 2)
    // Runs last, so the first executeBindings sees every view and listener already assigned.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Snapshot and clear under the lock, so a setVariable arriving during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val bundleState: MyESimBundleState? = this.bundleState
    val position: Int? = this.position
    val userBundles: UserBundlesResponse? = this.dataModel
    var cardAlpha: Float = 0f
    var detailsAlpha: Float = 0f
    var dataAmount: Float = 0f
    var iconSecondImage: Int = 0
    var planStarted: Boolean = false
    var planNotStarted: Boolean = false
    var coverage: String? = null
    var searchedCountries: List<String>? = null
    var planDate: String? = null
    var countryCodeList: List<String>? = null
    var validityDate: String? = null
    var dataUnit: String? = null
    var countriesLabelText: String? = null
    var searchedCountriesMissing: Boolean = false
    var profileAvailable: Boolean = false
    var dataVisibility: Int = 0
    var titleVisibility: Int = 0
    var subtitleVisibility: Int = 0
    var noSearchedCountries: Boolean = false
    var locationText: String? = null

    // 0x82 means the state changed or a full bind is pending. For example, EXPIRED gives 0.5,
    // while CURRENT or a null state gives 1.0.
    if (dirtyFlags and 0x82L != 0L) {
      // expired bundles are shown dimmed
      val expired: Boolean = bundleState == MyESimBundleState.EXPIRED
      if (expired) {
        dirtyFlags = dirtyFlags or 0x80000L
      } else {
        dirtyFlags = dirtyFlags or 0x40000L
      }
      if (expired) {
        cardAlpha = 0.5f
      } else {
        cardAlpha = 1.0f
      }
    }
    if (dirtyFlags and 0x88L != 0L) {
      // The position itself becomes the drawable resource id for iconSecond; a null position
      // unboxes to 0.
      iconSecondImage = safeUnbox(position)
    }
    if (dirtyFlags and 0xC2L != 0L) {
      // A null model or a null planStarted unboxes to false, which makes planNotStarted true.
      planStarted = safeUnbox(userBundles?.planStarted)
      if (planStarted) {
        dirtyFlags = dirtyFlags or 0x200000L
      } else {
        dirtyFlags = dirtyFlags or 0x100000L
      }
      planNotStarted = !planStarted
      if (dirtyFlags and 0xC2L != 0L) {
        if (planNotStarted) {
          dirtyFlags = dirtyFlags or 0x200L
        } else {
          dirtyFlags = dirtyFlags or 0x100L
        }
      }
      if (dirtyFlags and 0xC0L != 0L) {
        coverage = userBundles?.coverage
        searchedCountries = userBundles?.searchedCountries
        planDate = userBundles?.paymentDate
        countryCodeList = userBundles?.countryCodeList
        val profileAvailability: Boolean? = userBundles?.profileAvailability
        val amount: Float? = userBundles?.dataAmount
        validityDate = userBundles?.validityDate
        dataUnit = userBundles?.dataUnit
        // An empty list gives true but a null list gives false, so priceText is hidden only for a
        // present, empty list. For example, [] gives GONE, while null or ["Spain"] gives VISIBLE.
        val searchedEmpty: Boolean = searchedCountries?.isEmpty() ?: false
        if (searchedEmpty) {
          dirtyFlags = dirtyFlags or 0x2000000L
        } else {
          dirtyFlags = dirtyFlags or 0x1000000L
        }
        searchedCountriesMissing = searchedCountries == null
        profileAvailable = profileAvailability ?: false
        // Without an amount, dataAmount keeps 0f.
        if (amount != null) {
          dataAmount = amount
        }
        if (searchedCountriesMissing) {
          dirtyFlags = dirtyFlags or 0x2000L
        } else {
          dirtyFlags = dirtyFlags or 0x1000L
        }
        if (profileAvailable) {
          dirtyFlags = dirtyFlags or 0x20000L
        } else {
          dirtyFlags = dirtyFlags or 0x10000L
        }
        // A null code list counts as 0, so the plural form is chosen for quantity 0.
        val countryCodesSize: Int = countryCodeList?.size ?: 0
        dataVisibility = if (searchedEmpty) View.GONE else View.VISIBLE
        // Paired with detailText.setEnabled below: an unavailable profile leaves the detail view
        // half transparent and disabled.
        detailsAlpha = if (profileAvailable) 1.0f else 0.5f
        countriesLabelText = countriesLabel.resources.getQuantityString(
          R.plurals.supported_countries, countryCodesSize)
      }
    }
    // 0x200 (not started) or 0x200000 (started) is set only inside the block above, so isCurrent
    // is false whenever neither the state, the model nor a full bind is pending.
    val isCurrent: Boolean =
        dirtyFlags and 0x200200L != 0L && bundleState == MyESimBundleState.CURRENT
    // 0x1000 is set only when searchedCountries is non-null, so isEmpty is called only on a
    // present list.
    if (dirtyFlags and 0x1000L != 0L && searchedCountries != null) {
      noSearchedCountries = searchedCountries.isEmpty()
    }
    if (dirtyFlags and 0xC2L != 0L) {
      // the title shows for a current bundle whose plan has not started, the subtitle once it has
      val showTitle: Boolean = if (planNotStarted) isCurrent else false
      val showSubtitle: Boolean = if (planStarted) isCurrent else false
      if (showTitle) {
        dirtyFlags = dirtyFlags or 0x800L
      } else {
        dirtyFlags = dirtyFlags or 0x400L
      }
      if (showSubtitle) {
        dirtyFlags = dirtyFlags or 0x800000L
      } else {
        dirtyFlags = dirtyFlags or 0x400000L
      }
      // INVISIBLE keeps both views' space. With state CURRENT and planStarted false, the title is
      // VISIBLE and the subtitle INVISIBLE; with any other state both are INVISIBLE.
      titleVisibility = if (showTitle) View.VISIBLE else View.INVISIBLE
      subtitleVisibility = if (showSubtitle) View.VISIBLE else View.INVISIBLE
    }
    // After this, noSearchedCountries is true for a null or empty list. When no model or full bind
    // is pending, it is reset to false.
    if (dirtyFlags and 0xC0L != 0L) {
      if (searchedCountriesMissing) {
        noSearchedCountries = true
      }
      if (noSearchedCountries) {
        dirtyFlags = dirtyFlags or 0x8000L
      } else {
        dirtyFlags = dirtyFlags or 0x4000L
      }
    } else {
      noSearchedCountries = false
    }
    // 0x4000 is set only when the list is non-null and non-empty, so index 0 exists. For example,
    // ["Spain","France"] gives "Spain".
    if (dirtyFlags and 0x4000L != 0L && searchedCountries != null) {
      locationText = searchedCountries[0]
    }
    // Read only when there is no searched country; a null model leaves it null.
    val displayName: String? =
        if (dirtyFlags and 0x8000L != 0L && userBundles != null) userBundles.displayName else null
    if (dirtyFlags and 0xC0L != 0L) {
      // fall back to the bundle's name when there is no searched country
      if (noSearchedCountries) {
        locationText = displayName
      }
    } else {
      // expiryText is written only under the same mask, so it keeps its previous text in this
      // case.
      locationText = null
    }
    if (dirtyFlags and 0x82L != 0L) {
      // Alpha is set only on SDK 11 and later. iconSecond, titleText, subtitleText, dataText,
      // cardLayout and the countries views never take cardAlpha, and detailText gets detailsAlpha
      // instead.
      if (getBuildSdkInt() >= 11) {
        cardView.setAlpha(cardAlpha)
        iconFirst.setAlpha(cardAlpha)
        rootLayout.setAlpha(cardAlpha)
        validityText.setAlpha(cardAlpha)
        priceText.setAlpha(cardAlpha)
        expiryText.setAlpha(cardAlpha)
        noteText.setAlpha(cardAlpha)
        countryText.setAlpha(cardAlpha)
        statusText.setAlpha(cardAlpha)
        divider.setAlpha(cardAlpha)
      }
    }
    if (dirtyFlags and 0x88L != 0L) {
      iconSecond.setImageResource(iconSecondImage)
    }
    // 0x80 comes only from invalidateAll, so listeners are attached on a full bind and stay
    // attached through later partial binds.
    if (dirtyFlags and 0x80L != 0L) {
      cardLayout.setOnClickListener(mCallback1)
      noteText.setOnClickListener(mCallback3)
      dataText.setOnClickListener(mCallback2)
      detailText.setOnClickListener(mCallback4)
    }
    // Every model-derived view is written together, so any model change rewrites all of them, with
    // null or default values when the model is null.
    if (dirtyFlags and 0xC0L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(countriesLabel, countriesLabelText)
      BindingAdaptersKt.setCountries(countriesView, countryCodeList)
      BindingAdaptersKt.setDataAmount(validityText, dataAmount, dataUnit)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, coverage)
      priceText.setVisibility(dataVisibility)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(expiryText, locationText)
      BindingAdaptersKt.setGmtDateWithPrefix(countryText,
        countryText.resources.getString(R.string.purchased), planDate)
      detailText.setEnabled(profileAvailable)
      BindingAdaptersKt.setDateWithPrefix(statusText,
        statusText.resources.getString(R.string.valid), validityDate)
      if (getBuildSdkInt() >= 11) {
        detailText.setAlpha(detailsAlpha)
      }
    }
    // Title and subtitle visibility follow both the state and the model, since isCurrent needs the
    // state and planStarted needs the model.
    if (dirtyFlags and 0xC2L != 0L) {
      subtitleText.setVisibility(subtitleVisibility)
      titleText.setVisibility(titleVisibility)
    }
  }

  /**
   * Stays true while any bit is set, including callback bits that no branch of executeBindings
   * tests.
   */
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
      mDirtyFlags = 0x80L
    }
    requestRebind()
  }

  /**
   * No observable fields are tracked, so a field change never requests a rebind.
   */
  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
      false

  /**
   * Unknown ids return false. Each known id stores its value, marks its own bit, notifies
   * listeners for that id and requests a rebind.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      // Bits 0x1, 0x4, 0x10 and 0x20 are tested by no branch of executeBindings; a new callback is
      // simply read at the next click.
      41 -> {
        callbackFourth = variable as Function1<UserBundlesResponse?, VoidResult>?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        requestRebind()
      }
      8 -> {
        bundleState = variable as MyESimBundleState?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
        requestRebind()
      }
      29 -> {
        callbackThird = variable as Function1<String?, VoidResult>?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(29)
        requestRebind()
      }
      4 -> {
        position = variable as Int?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(4)
        requestRebind()
      }
      25 -> {
        callbackFirst = variable as Function1<UserBundlesResponse?, VoidResult>?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(25)
        requestRebind()
      }
      37 -> {
        callbackSecond = variable as Function1<UserBundlesResponse?, VoidResult>?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(37)
        requestRebind()
      }
      3 -> {
        dataModel = variable as UserBundlesResponse?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(3)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  /**
   * Ids 1, 2 and 4 pass the model even when it is null. Id 3 needs both the callback and the model
   * and passes only the model's iccid. A missing callback makes the click do nothing.
   */
  override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
    when(sourceId) {
      1 -> {
        // callbackFirst.invoke(userBundles)
        val userBundlesLocal: UserBundlesResponse? = dataModel
        val callbackFirstLocal: Function1<UserBundlesResponse?, VoidResult>? = callbackFirst
        if (callbackFirstLocal != null) {
          callbackFirstLocal.invoke(userBundlesLocal)
        }
      }
      2 -> {
        // callbackSecond.invoke(userBundles)
        val callbackSecond2: Function1<UserBundlesResponse?, VoidResult>? = callbackSecond
        val userBundles2: UserBundlesResponse? = dataModel
        if (callbackSecond2 != null) {
          callbackSecond2.invoke(userBundles2)
        }
      }
      3 -> {
        // callbackThird.invoke(userBundles.iccid)
        val callbackThirdLocal: Function1<String?, VoidResult>? = callbackThird
        val userBundlesLocal: UserBundlesResponse? = dataModel
        if (callbackThirdLocal != null && userBundlesLocal != null) {
          callbackThirdLocal.invoke(userBundlesLocal.iccid)
        }
      }
      4 -> {
        // callbackFourth.invoke(userBundles)
        val userBundles4: UserBundlesResponse? = dataModel
        val callbackFourth4: Function1<UserBundlesResponse?, VoidResult>? = callbackFourth
        if (callbackFourth4 != null) {
          callbackFourth4.invoke(userBundles4)
        }
      }
    }
  }
}
