/*
 * Shows three fixed story pages in a pager that the user cannot swipe directly. initViews builds
 * the pager adapter from stories, sizes the story indicator to the same count, and hands the pager
 * to both a StoryTouchListener on the root layout and the indicator's adapter. Each page change
 * then picks the indicator's progress drawable.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.databinding.StoryPagerBinding
import app.wallet.ui.ReferAndEarnHiltBase
import app.wallet.ui.StoryPagerAdapter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.local.StoryContainerModel
import com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel

class ReferAndEarnFragment  : ReferAndEarnHiltBase<StoryPagerBinding, MyWalletViewModel>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    override val viewModel: MyWalletViewModel by viewModels()
    val languageViewModel: LanguageViewModel by viewModels()
    override val navController: NavController by lazy {
        findNavController()
    }
    /**
     * Assigned only in initViews, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storyPagerAdapter: StoryPagerAdapter

    override fun initViews() {
        storyPagerAdapter = StoryPagerAdapter(childFragmentManager, lifecycle, stories)

        with(binding.viewPager) {
            adapter = storyPagerAdapter
        }
        // Swipes don't move pages, so page changes come only through the touch listener and the
        // indicator adapter, which both hold the pager.
        binding.viewPager.isUserInputEnabled = false

        with(binding.storyView) {
            // The indicator count must match the pager's page count, so both come from stories.
            init(numberOfStories = stories.size)
        }

        binding.rootLayout.setOnTouchListener(
            StoryTouchListener(
                storyViewIndicator = binding.storyView,
                viewPager = binding.viewPager
            )
        )

        with(binding.storyView.adapter) {
            viewPager = binding.viewPager
            // Positions 1 and 3 get the blue bar and all others the white one; for example, page 0
            // is white and page 1 is blue.
            onPageChanged = { position ->
                val res = when (position) {
                    1, 3 -> R.drawable.progress_bar_horizontal_blue
                    else -> R.drawable.progress_bar_horizontal_white
                }

                binding.storyView.setProgressDrawable(res)
            }
        }
    }

    /**
     * Lazy, so getString runs on first use in initViews, while the fragment is attached.
     */
    val stories by lazy {
        listOf(
            StoryContainerModel(
                getString(R.string.story_1_title),
                getString(R.string.story_1_description),
                R.color.grey_300,
                R.drawable.story_1,
                R.color.base_white
            ),
            StoryContainerModel(
                 getString(R.string.story_2_title),
                 getString(R.string.story_2_description),
                R.color.grey_300,
                R.drawable.story_2,
                R.color.base_black
            ),
            StoryContainerModel(
                getString(R.string.story_3_title),
                 getString(R.string.story_3_description),
                R.color.grey_300,
                R.drawable.story_3,
                R.color.base_white
            )
        )
    }
    /**
     * Inflated once per fragment instance on first access.
     */
    override val binding by lazy {
        StoryPagerBinding.inflate(layoutInflater)
    }
}
