/*
 * Binds one usage-notification row: a country flag, two name texts, a consumption message styled
 * by a Boolean, and a card click that passes the row's model to a callback. setVariable takes
 * three variables with bits 0x1 (callback), 0x2 (the Boolean) and 0x4 (the model), and
 * invalidateAll sets 0x8. executeBindings takes and clears the bits under a lock and masks each
 * group of views with its inputs plus 0x8. The callback bit updates no view, because
 * _internalCallbackOnClick reads the callback only when the card is clicked.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miveza.esimcarrierapp.generated.callback.OnClickListener
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel
import settings.CountryFlags
import datastore.CountryLookup

class UsageNotificationItemBinding private constructor(
    contentView: View,
    bindings: Array<Any?>
) : UsageNotificationBinding(null, contentView, bindings[1] as ShapeableImageView, bindings[2] as TextView, bindings[4] as TextView, bindings[3] as TextView), OnClickListener.Listener {

  /**
   * All bits are set until init's invalidateAll replaces them with 0x8.
   */
  var _dirtyFlags: Long = -1

  // The row's values and views under the names this binding reads.
  var enabled: Boolean?
    get() = turnOff
    set(value) { turnOff = value }
  var usageNotification: UsageNotificationModel?
    get() = dataModel
    set(value) { dataModel = value }
  val bundleNameText: TextView get() = titleText
  val displayNameText: TextView get() = timeText

  val cardLayout: ConstraintLayout

  /**
   * Built once in init with this binding as its Listener, and attached to cardLayout only when bit
   * 0x8 is set, since it never changes.
   */
  val clickHandler: OnClickListener

  /**
   * mapBindings fills 5 slots, indices 0 to 4, with no id table; index 0 is cardLayout.
   */
  constructor(contentView: View) : this(contentView, ViewDataBinding.mapBindings(null, contentView, 5, null, null))

  init {
    imageView.setTag(null)
    cardLayout = bindings[0] as ConstraintLayout
    cardLayout.setTag(null)
    bundleNameText.setTag(null)
    messageText.setTag(null)
    displayNameText.setTag(null)
    setRootTag(contentView)

    clickHandler = OnClickListener(this, 1)

    invalidateAll()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Any other variable id returns false without changing the flags.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (34 == variableId) {
      callback = variable as ((UsageNotificationModel?) -> Unit)?
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x1L
      }
      notifyPropertyChanged(34)
      requestRebind()
    } else if (47 == variableId) {
      enabled = variable as Boolean?
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x2L
      }
      notifyPropertyChanged(47)
      requestRebind()
    } else if (50 == variableId) {
      usageNotification = variable as UsageNotificationModel?
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x4L
      }
      notifyPropertyChanged(50)
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun invalidateAll() {
    synchronized(this) {
      _dirtyFlags = 0x8L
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
    var usageNotificationGetDisplayNameJavaLangString: String? = null
    var usageNotificationGetCoverage: String? = null
    var usageNotificationGetSearchedCodeList: List<String>? = null
    var usageNotificationGetBundleMarketingName: String? = null
    var countryFlagsGetFlagResIdEsimidApp: Int? = null
    val holderColorInt: Int
    val enabledJavaLangObjectNullDrawable: Drawable?
    val enabledJavaLangString: String?
    synchronized(this) {
        // Get the dirty flags to be used as a boolean in checks
        // and then reset to avoid infinite loop back conditions
        dirtyFlags = _dirtyFlags
        _dirtyFlags = 0
    }
    val enabled = this.enabled
    val usageNotification = this.usageNotification
    if (dirtyFlags and 0xaL != 0L) {
      // safeUnbox turns a null Boolean into false, so an unset value gives the warning style.
      val enabledBoolean = safeUnbox(enabled)
      if (dirtyFlags and 0xaL != 0L) {
        if (enabledBoolean) {
          dirtyFlags = dirtyFlags or 0x20L or 0x80L or 0x200L
        } else {
          dirtyFlags = dirtyFlags or 0x10L or 0x40L or 0x100L
        }
      }
      // the error style reports full consumption, the warning style 80 percent
      val percentage = if (enabledBoolean) 100 else 80
      // true picks error_500 text, bg_rounded_error_500 and percentage 100; false or null picks
      // warning_700, bg_rounded_warning_50 and 80.
      holderColorInt = getColorFromResource(messageText, if (enabledBoolean) R.color.error_500 else R.color.warning_700)
      enabledJavaLangObjectNullDrawable = AppCompatResources.getDrawable(
        messageText.context,
        if (enabledBoolean) R.drawable.bg_rounded_error_500 else R.drawable.bg_rounded_warning_50,
      )
      enabledJavaLangString = messageText.resources.getString(R.string.percentage_consumed, percentage)
    } else {
      // These placeholders only satisfy the vals' definite assignment; the block that applies them
      // is guarded by the same 0xa mask, so it is skipped in this case.
      enabledJavaLangObjectNullDrawable = null
      enabledJavaLangString = null
      holderColorInt = 0
    }
    // When the model is null its values stay null, so both texts are cleared and no flag is found.
    if (dirtyFlags and 0xcL != 0L && usageNotification != null) {
      usageNotificationGetDisplayNameJavaLangString = usageNotification.displayName
      usageNotificationGetCoverage = usageNotification.coverage
      usageNotificationGetSearchedCodeList = usageNotification.searchedCodeList
      usageNotificationGetBundleMarketingName = usageNotification.bundleMarketingName
    }
    if (dirtyFlags and 0xcL != 0L) {
      // the first searched country decides the flag, else the coverage does
      if (!usageNotificationGetSearchedCodeList.isNullOrEmpty()) {
        val code = usageNotificationGetSearchedCodeList.first()
        // appContext must already be set when a row has searched codes, otherwise !! throws
        // NullPointerException.
        val appContext = EsimApp.appContext!!
        countryFlagsGetFlagResIdEsimidApp = CountryFlags.getFlagResId(appContext, code)
      } else if (usageNotificationGetCoverage != null) {
        countryFlagsGetFlagResIdEsimidApp = CountryLookup.find(usageNotificationGetCoverage).iconRes
      }
      // With no searched code and no coverage the id is 0, which ImageView treats as no resource.
      imageView.setImageResource(countryFlagsGetFlagResIdEsimidApp ?: 0)
      TextViewBindingAdapter.setText(bundleNameText, usageNotificationGetBundleMarketingName)
      TextViewBindingAdapter.setText(displayNameText, usageNotificationGetDisplayNameJavaLangString)
    }
    if (dirtyFlags and 0x8L != 0L) {
      cardLayout.setOnClickListener(clickHandler)
    }
    if (dirtyFlags and 0xaL != 0L) {
      messageText.setBackground(enabledJavaLangObjectNullDrawable)
      TextViewBindingAdapter.setText(messageText, enabledJavaLangString)
      messageText.setTextColor(holderColorInt)
    }
  }

  /**
   * The position and view are ignored; the callback gets the model current at click time, which
   * may be null, and a null callback makes the click do nothing.
   */
  override fun _internalCallbackOnClick(position: Int, callbackArg_0: View?) {
    val usageNotification = this.usageNotification
    val callback = this.callback
    if (callback != null) {
      callback.invoke(usageNotification)
    }
  }

}
