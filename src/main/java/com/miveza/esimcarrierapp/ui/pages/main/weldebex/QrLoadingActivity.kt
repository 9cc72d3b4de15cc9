package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.RootBinding
import databinding.ActivityQrLoadingBinding
import app.weldebex.QrLoadingActivityBase
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import kotlinx.coroutines.launch

class QrLoadingActivity: QrLoadingActivityBase() {
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getBinding(): RootBinding {
        return binding
    }

    private val viewModel: WeldeBexViewModel by viewModels()
    private val binding by lazy { ActivityQrLoadingBinding.inflate(layoutInflater)}

    override fun initObservers() {
        // lifecycleScope cancels the delay if the activity is destroyed first, and then no request
        // is made.
        lifecycleScope.launch {
            // Fixed 2-second wait, so the loading screen always shows at least that long before
            // any fetch starts.
            kotlinx.coroutines.delay(2000)
            if (viewModel.isLoggedIn()) {
                // A missing "historyLog" extra becomes an empty id rather than null. The limited
                // call below takes no id at all.
                viewModel.getHistoryLogDetails(
                    intent.getStringExtra("historyLog") ?: "",
                    { historyLogDetailsResponse ->
                        viewModel.viewModelScope.launch {
                            val intent = Intent()
                            intent.putExtra("historyLogDetailsResponse", historyLogDetailsResponse)
                            // setResult must come before finish(), or the caller will not receive
                            // the result.
                            setResult(Activity.RESULT_OK, intent)

                            finish()
                        }
                    },
                    {

                        // Finishes without setResult, so the caller gets RESULT_CANCELED with no
                        // data.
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
