package com.miveza.esimcarrierapp.ui.pages.main.profile

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ExpandableListBinding
import app.ui.injection.FaqExpandableAdapter
import app.ui.injection.HiltActivityC
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.miveza.esimcarrierapp.core.extensions.onClick
import kotlinx.coroutines.launch

/**
 * Activity that displays a list of Frequently Asked Questions (FAQs) using an expandable list.
 *
 * This screen allows users to view and expand FAQs by clicking on them. The FAQ data is requested
 * through the `ProfileViewModel` and the list updates from its `SharedFlow`.
 *
 * ## Features:
 * - Uses **View Binding** for UI binding.
 * - Implements an **expandable list view** to show answers when a FAQ item is clicked.
 * - Updates from `viewModel.faqState`.
 * - Handles user navigation (back button) to exit the activity.
 *
 * ## ViewModel:
 * - Uses `ProfileViewModel` to fetch FAQ data.
 *
 * ## UI Components:
 * - **ActivityFaqBinding**: ViewBinding for the FAQ layout.
 * - **ExpandableListView**: Displays FAQs in an expandable/collapsible format.
 * - **ImageView (Back Button)**: Allows users to navigate back.
 *
 * ## FAQ Expansion Logic:
 * - Uses a `lastExpandedIndex` variable to track the currently expanded item.
 * - Collapses the previously expanded item when another one is expanded.
 *
 * @see HiltFaqActivity
 * @see ActivityFaqBinding
 * @see ProfileViewModel
 */
@AndroidEntryPoint
class FaqActivity : HiltActivityC() {

    private val profileViewModel: ProfileViewModel by viewModels()

    override val binding: ExpandableListBinding by lazy { ExpandableListBinding.inflate(layoutInflater) }
    override val viewModel: BaseViewModel get() = profileViewModel

    override fun initViews() {
        binding.icon.onClick { finish() }

        profileViewModel.getFaq()

        // launch does not block, so the group listener below is set straight away. The collection
        // never ends on its own and stops when lifecycleScope is cancelled with the activity.
        lifecycleScope.launch {
            profileViewModel.faqState.collect { results ->
                when (results) {
                    is List<*> -> {
                        // Every emission builds and sets a fresh adapter, replacing the whole
                        // list.
                        val expandableAdapter = FaqExpandableAdapter(
                            results
                        )
                        binding.list.setAdapter(expandableAdapter)
                    }

                    else -> {}
                }
            }
        }

        // Variable to track the last expanded group index
        var lastExpandedIndex = -1

        // Keeps at most one group open. The index lives in this listener's closure, with -1
        // meaning no group has been expanded yet.
        binding.list.setOnGroupExpandListener { groupPosition ->
            // Collapse the previously expanded group if it's different
            if (lastExpandedIndex != -1 && lastExpandedIndex != groupPosition) {
                binding.list.collapseGroup(lastExpandedIndex)
            }
            // Update the last expanded index
            lastExpandedIndex = groupPosition
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
