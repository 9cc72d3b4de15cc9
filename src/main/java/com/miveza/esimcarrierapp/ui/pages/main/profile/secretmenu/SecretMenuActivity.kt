package com.miveza.esimcarrierapp.ui.pages.main.profile.secretmenu

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.hilt.SecretMenuModel
import app.databinding.EpoxyListBinding
import app.ui.injection.HiltActivityC
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Debug menu: lists every stored preference (key and value) with a copy action. Nothing in the
 * app opens it; it is started by its intent (`adb shell am start`).
 */
@AndroidEntryPoint
class SecretMenuActivity : HiltActivityC() {

    private val secretMenuViewModel: BaseViewModel by viewModels()

    override val binding: EpoxyListBinding by lazy { EpoxyListBinding.inflate(layoutInflater) }
    override val viewModel: BaseViewModel get() = secretMenuViewModel

    val secretMenuEpoxyController = SecretMenuEpoxyController { item -> copy(item) }

    override fun initViews() {
        binding.list.setController(secretMenuEpoxyController)
        // Each change of the store lists the rows again.
        lifecycleScope.launch {
            secretMenuViewModel.prefStore.getAllData().collect { pairs ->
                secretMenuEpoxyController.setData(pairs.map { SecretMenuModel(it.first, it.second) })
            }
        }
    }

    private fun copy(item: SecretMenuModel) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(item.key, item.value))
        Toast.makeText(this, getString(R.string.secret_menu_copied, item.key), Toast.LENGTH_SHORT).show()
    }
}
