/*
 * Takes a generated link string and opens the system share chooser with it as plain text, starting
 * the chooser from the fragment's context.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.content.Intent

internal class ShareLinkListener(private val fragment: StoryItemFragment) : (String) -> Unit {
    override fun invoke(generatedLink: String) {
        fragment.run {
            val intent =
                Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, generatedLink)
                    type = "text/plain"
                }
            requireContext().startActivity(Intent.createChooser(intent, "Share Via"))
        }
    }
}
