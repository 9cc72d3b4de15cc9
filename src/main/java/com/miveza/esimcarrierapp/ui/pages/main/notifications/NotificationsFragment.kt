/*
 * Shows notifications in an Epoxy-driven list filled from the view model's notifications flow,
 * starting a top-up screen for usage-limit items and calling terminate when the controller reports
 * 401.
 */
package com.miveza.esimcarrierapp.ui.pages.main.notifications

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.nav.HiltNotificationsFragment
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.TopUpActivity
import databinding.FragmentNotificationsBinding
import kotlinx.coroutines.launch

class NotificationsFragment : HiltNotificationsFragment<FragmentNotificationsBinding, NotificationsViewModel>() {

    override val viewModel: NotificationsViewModel by viewModels()

    /**
     * By lazy, the binding is inflated once on first access and that instance is reused while this
     * fragment object lives.
     */
    override val binding: FragmentNotificationsBinding by lazy {
        FragmentNotificationsBinding.inflate(layoutInflater)
    }

    override val navController: NavController by lazy { findNavController() }

    override fun initViews() {
        val controller = NotificationsEpoxyController({
            // Usage-limit notifications open the top-up screen
            if (it.transaction == "limit_100" || it.transaction == "limit_80") {
                val intent = Intent(requireContext(), TopUpActivity::class.java)
                intent.putExtra("iccid", it.iccid)
                // The flag is true only for limit_100, so limit_80 opens the same screen with
                // false.
                intent.putExtra("BUNDLE_IS_LIMIT_100", it.transaction == "limit_100")
                startActivity(intent)
            }
        }, {
            // Only the value 401 ends the session; any other value is ignored.
            if (it == 401) {
                viewModel.terminate()
            }
        })
        binding.rvNotifications.setController(controller)

        // This scope cancels collection when the view is destroyed; each emitted value goes to
        // submitData.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notifications.collect(controller::submitData)
        }
    }
}
