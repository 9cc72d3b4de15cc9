/*
 * A click handler that copies a fixed text to the system clipboard and confirms this with a short
 * Snackbar.
 */
package com.miveza.esimcarrierapp.di

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import com.miveza.esimcarrierapp.R

internal class CopyTextToClipboardAction(
    private val view: ImageView,
    private val text: String
) : (View) -> Unit
{
    // The clicked view passed in is ignored: the context, the resources and the Snackbar anchor
    // all come from the image view given to the constructor.
    override fun invoke(it: View)
    {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("clipboardText", text)
        clipboard.setPrimaryClip(clip)
        Snackbar.make(view, view.resources.getText(R.string.text_copied_to_clip_bloard), Snackbar.LENGTH_SHORT).show()
    }
}
