package app.support

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Styles the first occurrence of [text] in this TextView's text as a link in the given color and
 * font; a tap on it calls [clickListener]. When [text] is absent the TextView is left unchanged.
 */
fun TextView.setClickableSpan(
    text: String,
    clickListener: () -> Unit,
    colorRes: Int,
    fontRes: Int,
    underline: Boolean
) {
    val startIndex = this.text.indexOf(text)
    if (startIndex == -1) return
    val endIndex = startIndex + text.length
    val spannable = SpannableString(this.text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = clickListener()
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
        }
    }, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
        startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val font = ResourcesCompat.getFont(context, fontRes)
    if (font != null) {
        spannable.setSpan(
            TypefaceSpan(Typeface.create(font, Typeface.NORMAL)),
            startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    linksClickable = true
    isClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/** Hides the soft keyboard from the focused view; nothing happens when no view has focus. */
fun Activity.hideKeyboard() {
    val focusedView = currentFocus ?: return
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(focusedView.windowToken, 0)
}
