/*
 * Shows one platform's eSIM setup guide as a swipeable set of steps, chosen by the "type"
 * argument. initViews sets the title, description and step label, builds the step list and hands
 * it to PlatformAdapter. It then wires the arrow buttons to move the pager from currentIndex,
 * which the page-change callback keeps current. The host must implement UserGuideListener, and for
 * the Android guide it is also cast to UserGuideActivity so its views are hidden in initViews and
 * shown again in onStop. listener is set in onAttach and cleared in onDetach, so those calls are
 * skipped while detached.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import bindings.FragmentUserGuideItemBinding
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.core.extensions.onClick
import app.wallet.model.UserGuideStep
import app.ui.injection.HiltPagerItemFragment
import app.ui.injection.PlatformAdapter
import app.ui.injection.UserGuideListener

class UserGuidePagerItem : HiltPagerItemFragment<FragmentUserGuideItemBinding, ProfileViewModel>() {

    override val viewModel by viewModels<ProfileViewModel>()

    /**
     * Starts at START_INDEX (0), matching the pager's first page, and changes only through
     * onPageSelected; the arrows work out their target from it.
     */
    private var currentIndex = START_INDEX

    override val binding by lazy {
        FragmentUserGuideItemBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_user_guide_item,
                null,
                false
            )
        )
    }

    override val navController by lazy { findNavController() }

    private var listener: UserGuideListener? = null

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Reading this before initViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var guideList: List<UserGuideStep>

    override fun initViews() {
        // Reset first so a missing or unknown type gives the adapter an empty list; in that case
        // no title or description is set.
        guideList = emptyList()
        when (arguments?.getString("type")) {
            "IOS" -> {
                binding.tvTitle.setText(R.string.how_to_set_up_your_esim_on_your_iphone)
                binding.tvDescription.setText(R.string.ios_1)
                // The label is set to step 1 only here; nothing shown updates tvStep or
                // tvDescription when the page changes.
                binding.tvStep.text = getString(R.string.step, 1)
                // Twenty steps, where drawable step_N_ios is paired with string ios_N, so list
                // index 0 is step 1.
                guideList = listOf(
                    UserGuideStep(R.drawable.step_1_ios, getString(R.string.ios_1)),
                    UserGuideStep(R.drawable.step_2_ios, getString(R.string.ios_2)),
                    UserGuideStep(R.drawable.step_3_ios, getString(R.string.ios_3)),
                    UserGuideStep(R.drawable.step_4_ios, getString(R.string.ios_4)),
                    UserGuideStep(R.drawable.step_5_ios, getString(R.string.ios_5)),
                    UserGuideStep(R.drawable.step_6_ios, getString(R.string.ios_6)),
                    UserGuideStep(R.drawable.step_7_ios, getString(R.string.ios_7)),
                    UserGuideStep(R.drawable.step_8_ios, getString(R.string.ios_8)),
                    UserGuideStep(R.drawable.step_9_ios, getString(R.string.ios_9)),
                    UserGuideStep(R.drawable.step_10_ios, getString(R.string.ios_10)),
                    UserGuideStep(R.drawable.step_11_ios, getString(R.string.ios_11)),
                    UserGuideStep(R.drawable.step_12_ios, getString(R.string.ios_12)),
                    UserGuideStep(R.drawable.step_13_ios, getString(R.string.ios_13)),
                    UserGuideStep(R.drawable.step_14_ios, getString(R.string.ios_14)),
                    UserGuideStep(R.drawable.step_15_ios, getString(R.string.ios_15)),
                    UserGuideStep(R.drawable.step_16_ios, getString(R.string.ios_16)),
                    UserGuideStep(R.drawable.step_17_ios, getString(R.string.ios_17)),
                    UserGuideStep(R.drawable.step_18_ios, getString(R.string.ios_18)),
                    UserGuideStep(R.drawable.step_19_ios, getString(R.string.ios_19)),
                    UserGuideStep(R.drawable.step_20_ios, getString(R.string.ios_20))
                )
            }
            "ANDROID" -> {
                binding.tvTitle.setText(R.string.how_to_set_up_your_esim_on_your_android_phone)
                binding.tvDescription.setText(R.string.android_1)
                binding.tvStep.text = getString(R.string.step, 1)
                // The listener must really be a UserGuideActivity; any other UserGuideListener
                // would throw ClassCastException here. This call runs only if onAttach has already
                // set listener.
                listener?.let {
                    (it as UserGuideActivity).hideViewsForFragment()
                }
                // Eighteen steps, paired the same way as the iOS list.
                guideList = listOf(
                    UserGuideStep(R.drawable.step_1_android, getString(R.string.android_1)),
                    UserGuideStep(R.drawable.step_2_android, getString(R.string.android_2)),
                    UserGuideStep(R.drawable.step_3_android, getString(R.string.android_3)),
                    UserGuideStep(R.drawable.step_4_android, getString(R.string.android_4)),
                    UserGuideStep(R.drawable.step_5_android, getString(R.string.android_5)),
                    UserGuideStep(R.drawable.step_6_android, getString(R.string.android_6)),
                    UserGuideStep(R.drawable.step_7_android, getString(R.string.android_7)),
                    UserGuideStep(R.drawable.step_8_android, getString(R.string.android_8)),
                    UserGuideStep(R.drawable.step_9_android, getString(R.string.android_9)),
                    UserGuideStep(R.drawable.step_10_android, getString(R.string.android_10)),
                    UserGuideStep(R.drawable.step_11_android, getString(R.string.android_11)),
                    UserGuideStep(R.drawable.step_12_android, getString(R.string.android_12)),
                    UserGuideStep(R.drawable.step_13_android, getString(R.string.android_13)),
                    UserGuideStep(R.drawable.step_14_android, getString(R.string.android_14)),
                    UserGuideStep(R.drawable.step_15_android, getString(R.string.android_15)),
                    UserGuideStep(R.drawable.step_16_android, getString(R.string.android_16)),
                    UserGuideStep(R.drawable.step_17_android, getString(R.string.android_17)),
                    UserGuideStep(R.drawable.step_18_android, getString(R.string.android_18))
                )
            }
        }

        // The adapter gets the list once, so a new list takes effect only when initViews runs
        // again.
        binding.vpGuide.adapter = PlatformAdapter(guideList)
        // Keeps the shown step index for the arrow buttons
        binding.vpGuide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
            }
        })
        binding.ivLeft.onClick {
            // ViewPager2 clamps the target to the valid range, so on the first page (index 0) the
            // request for -1 stays on page 0.
            binding.vpGuide.setCurrentItem(currentIndex - 1, true)
        }
        binding.ivRight.onClick {
            // On the last iOS page (index 19 of 20), the request for 20 is clamped back to 19, so
            // nothing moves.
            binding.vpGuide.setCurrentItem(currentIndex + 1, true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that does not implement UserGuideListener makes this cast throw
        // ClassCastException.
        listener = context as UserGuideListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the let blocks in initViews and onStop do nothing once the fragment has left
        // its host.
        listener = null
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the hide in initViews. The iOS guide never hid anything, so nothing is
        // restored for it.
        if (arguments?.getString("type") == "ANDROID") {
            listener?.let {
                (it as UserGuideActivity).showViewsForFragment()
            }
        }
    }

}
