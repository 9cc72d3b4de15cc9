/*
 * Shows a loading screen, then fetches history-log details and returns them to the launching
 * activity as its result. After a fixed two-second delay, logged-in users get full details for the
 * id in the "historyLog" extra, and everyone else gets the limited variant, which takes no id. On
 * success, the response goes into the result intent under "historyLogDetailsResponse" with
 * RESULT_OK. On failure, the activity only finishes and leaves the default canceled result.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import databinding.ActivityQrLoadingBinding
import app.weldebex.QrLoadingActivityBase
import kotlinx.coroutines.launch

class QrLoadingActivity: QrLoadingActivityBase() {
    /**
     * These overrides hand the base class the private view model and binding declared below.
     */
    override val viewModel: WeldeBexViewModel get() {
        return weldeBexViewModel
    }

    override val binding: ActivityQrLoadingBinding get() {
        return qrLoadingBinding
    }

    private val weldeBexViewModel: WeldeBexViewModel by viewModels()
    /**
     * Inflated on first access, which happens after the activity exists.
     */
    private val qrLoadingBinding by lazy { ActivityQrLoadingBinding.inflate(layoutInflater)}

    override fun initViews() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so leaving the screen before two seconds cancels both the
            // delay and the fetch.
            kotlinx.coroutines.delay(2000)
            if (viewModel.isLoggedIn()) {
                // A missing extra is sent as an empty id.
                viewModel.getHistoryLogDetails(
                    intent.getStringExtra("historyLog") ?: "",
                    { historyLogDetailsResponse ->
                        viewModel.viewModelScope.launch {
                            // A new result intent that shadows the activity's own launch intent
                            // inside this block.
                            val intent = Intent()
                            intent.putExtra("historyLogDetailsResponse", historyLogDetailsResponse)
                            setResult(Activity.RESULT_OK, intent)

                            finish()
                        }
                    },
                    {

                        finish()
                    }
                )
            } else {
                viewModel.getHistoryLogDetailsLimited(
                    { historyLogDetailsResponse ->
                        viewModel.viewModelScope.launch {
                            val intent = Intent()
                            intent.putExtra("historyLogDetailsResponse", historyLogDetailsResponse)
                            setResult(Activity.RESULT_OK, intent)

                            finish()
                        }
                    },
                    {

                        finish()
                    }
                )
            }
        }
    }
}
