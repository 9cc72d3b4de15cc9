package app.databinding

import android.widget.EditText
import android.widget.TextView

/**
 * The promo-code include of bottom_sheet_plan_details, as its callers name its views:
 * NoNetworkDialogBinding serves several layouts and keeps them as View (here editText is
 * et_promo_code and textView is tv_promo_error).
 */
val NoNetworkDialogBinding.promoCodeInput: EditText get() = editText as EditText

val NoNetworkDialogBinding.errorText: TextView get() = textView as TextView
