/*
 * Builds the terms bottom sheet from a PageResponse. It inflates a fresh layout, fills the title,
 * intro and body, and wires two buttons that report a Boolean through onResult before dismissing
 * the dialog.
 */
package com.miveza.esimcarrierapp.ui.core.contracts

import android.text.Html
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miveza.esimcarrierapp.data.remote.model.responses.PageResponse
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import app.databinding.TermsSheetBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlin.jvm.internal.Lambda

internal class TermsSheet(
        private val fragment: ContractHost,
        private val response: PageResponse,
        private val onResult: (Boolean) -> Unit
) : Lambda<ConstraintLayout>(1), (MaterialBottomSheetDialog) -> ConstraintLayout {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): ConstraintLayout {
        val binding = TermsSheetBinding.inflate(fragment.appCompatActivity.layoutInflater)
        // Leaving through the close button counts as declining, so it reports false, while the
        // agree button reports true.
        binding.closeButton.onClick(TermsDisagreeClick(onResult, bottomSheet))
        binding.agreeButton.onClick(TermsAgreeClick(onResult, bottomSheet))
        (binding.termsTitle as TextView).text = response.pageTitle
        // A null pageContent or pageIntro becomes an empty string, so the view is left blank
        // rather than failing. Each string is parsed as HTML in legacy mode every time the sheet
        // is built.
        binding.termsText.text = Html.fromHtml(response.pageContent ?: "", Html.FROM_HTML_MODE_LEGACY)
        binding.introText.text = Html.fromHtml(response.pageIntro ?: "", Html.FROM_HTML_MODE_LEGACY)
        return binding.root
    }
}
