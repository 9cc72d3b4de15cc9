/*
 * Rebuilds a vertical settings list from sections. Each section may add a grey title, then one
 * clickable text row per item with its icon at the start, with thin grey separators between items
 * of the same section. Rows forward clicks to the listener, and calling setData again replaces
 * everything.
 */
package com.miveza.esimcarrierapp.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miveza.esimcarrierapp.R
import extensions.dp
import settings.SettingsItemListener
import settings.SettingsSection
import com.miveza.esimcarrierapp.core.extensions.onClick

class SettingsView(
    context: Context, attr: AttributeSet
) : LinearLayout(context, attr) {

    init {
        orientation = VERTICAL
    }

    fun setData(sections: Array<SettingsSection?>, listener: SettingsItemListener?) {

        // Clears rows from any earlier call so repeated setData calls do not stack up.
        removeAllViews()

        // A null section adds nothing, and a section's title is skipped when titleRes is null.
        sections.forEachIndexed { idx, section ->
            section?.titleRes?.let {
                addView(
                    TextView(context).apply {
                        text = context.getText(it)
                        includeFontPadding = false
                        setTextAppearance(R.style.TextSmRegular)
                        setTextColor(ContextCompat.getColor(context, R.color.grey_500))

                        // The first section's title sits at the top, while later titles get 40dp
                        // above them to space the sections apart.
                        if (idx != 0) {
                            this.setPadding(0, 40.dp, 0, 0)
                        }
                    }
                )
            }

            section?.items?.forEachIndexed { itemIdx, item ->
                addView(TextView(context).apply {
                    text = context.getText(item.nameRes)
                    setTextAppearance(R.style.TextMdMedium)
                    setTextColor(ContextCompat.getColor(context, R.color.base_black))
                    compoundDrawablePadding = 8.dp
                    setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawableRes, 0, 0, 0)
                    onClick { listener?.onItemClick(item) }
                    // Only the first row in a section gets its top padding replaced: 24dp below a
                    // title, or 0 when there is no title.
                    if (itemIdx == 0) {
                        this.setPadding(
                            0,
                            if (section.titleRes == null) 0
                            else 24.dp, 0, 0
                        )
                    }

                })

                // The section is non-null here because its items are being iterated, so this reads
                // itemIdx < size - 1. With three items, separators follow items 0 and 1 only, and
                // none appear between sections.
                if (itemIdx < section?.items?.size?.minus(1) ?: (0 - 1)) {
                    // Show the separator only if it's not the last option
                    View(context).apply {
                        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp).apply {
                            topMargin = 20.dp
                            bottomMargin = 20.dp
                        }
                        setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200))
                    }.also {
                        addView(it)
                    }
                }
            }
        }
    }
}
