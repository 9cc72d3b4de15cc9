/*
 * Shows one of several profile pages, picked by the integer "PageType" intent extra. It asks the
 * view model to load that page, then collects pageState in lifecycleScope through a PageCollector
 * built with the same number.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityProfilePagesBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import app.ui.injection.HiltActivityB
import app.ui.injection.PageCollector
import kotlinx.coroutines.launch

class ProfilePagesActivity : HiltActivityB() {
    override val viewModel: ProfileViewModel by viewModels()
    override val binding: ActivityProfilePagesBinding by lazy {
        ActivityProfilePagesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.ivBack.onClick {
            finish()
        }
        // Defaults to 0 when the extra is missing, so such an intent shows page type 0.
        val pageType = intent.getIntExtra("PageType", 0)

        viewModel.getPage(pageType)

        // Any value other than 0, 1 or 2 still calls getPage but starts no collector, so pageState
        // goes unhandled.
        when (pageType) {
            0 -> {
                // The lifecycleScope coroutine is cancelled when the activity is destroyed, which
                // ends this collection.
                lifecycleScope.launch {
                    viewModel.pageState.collect(
                        PageCollector(
                            this@ProfilePagesActivity,
                            0
                        )
                    )
                }
            }

            1 -> {
                lifecycleScope.launch {
                    viewModel.pageState.collect(
                        PageCollector(
                            this@ProfilePagesActivity,
                            1
                        )
                    )
                }
            }

            2 -> {
                lifecycleScope.launch {
                    viewModel.pageState.collect(
                        PageCollector(
                            this@ProfilePagesActivity,
                            2
                        )
                    )
                }
            }
        }

    }
}
