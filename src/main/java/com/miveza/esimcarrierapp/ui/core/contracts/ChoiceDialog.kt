/*
 * Builds the content of the two-choice sheet in code and passes it, under the tag ChoiceDialog, to
 * the other showCustomDialog, which supplies the sheet that the buttons dismiss.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A sheet with a title, a message and two buttons; either button dismisses it before its action
 * runs.
 */
fun ContractHost.showCustomDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) = showCustomDialog({ sheet ->
    val context = appCompatActivity
    // The children stack top to bottom in the order they are added: title, message, positive
    // button, negative button.
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = title })
        addView(TextView(context).apply { text = message })
        addView(Button(context).apply {
            text = positiveButtonText
            // dismiss is called before the action, so the sheet is dismissed even if the action
            // throws.
            setOnClickListener { sheet.dismiss(); onPositiveClick() }
        })
        addView(Button(context).apply {
            text = negativeButtonText
            setOnClickListener { sheet.dismiss(); onNegativeClick() }
        })
    } as View
}, tag = "ChoiceDialog")
