/*
 * Fills one pager page with a list of bundles, picking from the "type" argument which of the view
 * model's filtered flows to show and what a click does. For countries and regions,
 * createController wires a click that opens a search screen with the code, name and current
 * country bundles; for global, a click asks the view model for that bundle's details. Each branch
 * collects the fetch state and the list flow on the view lifecycle, and starts collecting the
 * deeplink flow only after the first list arrives. The view model is scoped to the activity, so
 * every page shares the same search query and lists.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.weldebex.WeldeBexCollector
import app.weldebex.WeldeBexPagerItemBase
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedRegionBundlesActivity
import com.miveza.esimcarrierapp.utils.BundleType
import app.databinding.WeldeBexPagerItemBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class WeldeBexPagerItem : WeldeBexPagerItemBase<WeldeBexPagerItemBinding, WeldeBexViewModel>() {

    override val binding by lazy { WeldeBexPagerItemBinding.inflate(layoutInflater) }

    fun getViewBinding() = binding

    /**
     * Scoped to the hosting activity, so all pages and the activity read and write one instance.
     */
    override val viewModel: WeldeBexViewModel by activityViewModels()

    /**
     * Extras are keyed "code", "name" and "bundles"; the bundles are a snapshot of countryBundles
     * taken at click time, and region screens get the country list too.
     */
    fun startBundleActivity(activity: Class<*>, countryCode: String?, countryName: String?) {
        val bundle = Intent(context, activity)
            .putExtra("code", countryCode)
            .putExtra("name", countryName)
            .putParcelableArrayListExtra(
                "bundles", ArrayList(viewModel.countryBundles.value)
            )
        // Only logged-in users get the result here; otherwise MainActivity's launcher is used.
        if (activity == SearchedCountryBundlesActivity::class.java || activity == SearchedRegionBundlesActivity::class.java) {
            if (viewModel.isLoggedIn()) {
                activityLauncher.launch(bundle)
            } else (requireActivity() as MainActivity).apply {
                thirdResultLauncher.launch(bundle)
            }

        } else (requireActivity() as MainActivity).apply {
            // Any other activity class goes through MainActivity's launcher whatever the login
            // state, so its result is handled there and never reaches activityLauncher.
            thirdResultLauncher.launch(bundle)
        }

    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // A purchase finished in the opened screen: its eSIM is shown in My eSIM.
                (requireActivity() as? MainActivity)?.showMyEsimTab()
            }
            // Cancelled and any other result codes are ignored and the page is left as it was.
            Activity.RESULT_CANCELED -> {}
            else -> {}
        }
    }

    override fun initViews() {
        // A missing or unknown type reaches the else branch and throws, so the pager must pass
        // "COUNTRIES", "REGIONS" or "GLOBAL".
        val type = arguments?.getString("type")

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new query emission scrolls the list back to the top so the first match of the
            // new filter is visible.
            viewModel.searchQuery.collect {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        when (type) {
            "COUNTRIES" -> {
                val controller = createController(
                    bundleType = BundleType.COUNTRIES,
                    activity = SearchedCountryBundlesActivity::class.java,
                    flow = viewModel.filteredCountryBundles
                )

                binding.recyclerView.setController(controller)
            }
            "REGIONS" -> {
                val controller = createController(
                    bundleType = BundleType.REGIONS,
                    activity = SearchedRegionBundlesActivity::class.java,
                    flow = viewModel.filteredRegionBundles
                )

                binding.recyclerView.setController(controller)
            }
            "GLOBAL" -> {
                val controller = WeldeBexEpoxyController(
                    bundleType = BundleType.GLOBAL,
                    onGlobalClick = { bundleCode ->
                        viewModel.fetchBundleDetails(bundleCode, BundleType.GLOBAL)
                    }
                )

                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.getFetchBundlesState().collect(WeldeBexCollector(2, controller))
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    // Local to this coroutine, so the deeplink collector is launched once, on the
                    // first list emission; later emissions only call setData.
                    var deeplinkStarted = false
                    viewModel.filteredGlobalBundles.collect {
                        controller.setData(it)
                        if (!deeplinkStarted) {
                            deeplinkStarted = true
                            // A separate coroutine because collecting the deeplink flow may
                            // suspend without end and would otherwise stop later list updates from
                            // being delivered.
                            viewLifecycleOwner.lifecycleScope.launch {
                                viewModel.weldeBexFragmentDeeplink.collect(WeldeBexCollector(0, this@WeldeBexPagerItem))
                            }
                        }
                    }
                }

                binding.recyclerView.setController(controller)
            }
            else -> throw IllegalArgumentException("Unsupported bundle type: $type")
        }
    }

    /**
     * Builds the controller for the countries and regions pages, wired like the global branch but
     * with clicks opening the given activity and the list taken from the passed flow.
     */
    private fun createController(
        bundleType: BundleType,
        activity: Class<*>,
        flow: Flow<List<BundleInfoResponse>>
    ): WeldeBexEpoxyController {
        val controller = WeldeBexEpoxyController(
            bundleType = bundleType,
            onCountryRegionClick = { countryCode, countryName ->
                startBundleActivity(
                    activity = activity,
                    countryCode = countryCode,
                    countryName = countryName
                )
            }
        )

        // Tied to viewLifecycleOwner, so this and the collectors below are cancelled when the
        // page's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getFetchBundlesState().collect(WeldeBexCollector(2, controller))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            var deeplinkStarted = false
            flow.collect {
                controller.setData(it)
                if (!deeplinkStarted) {
                    deeplinkStarted = true
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.weldeBexFragmentDeeplink.collect(WeldeBexCollector(0, this@WeldeBexPagerItem))
                    }
                }
            }
        }

        return controller
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
