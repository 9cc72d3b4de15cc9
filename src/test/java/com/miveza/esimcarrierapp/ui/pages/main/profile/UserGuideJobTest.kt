/*
 * Opens UserGuideActivity and works through its two tabs. The first tab's page is the iPhone
 * guide, paged with left and right arrows. The second tab holds a selection fragment with two
 * areas: one puts the Android step guide into fragment_container over the tabs, the other puts the
 * camera guide there, and both hide the tab bar and title. Back, by the arrow or by the system
 * dispatcher, pops the guide and shows the tabs again. With no guide open, the arrow finishes the
 * activity. Every click is followed by settle so throttled handlers run.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.os.Looper
import android.view.View
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.AndroidUserGuideSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The user guide's two tabs, the iOS steps, and the Android camera / gallery guides over the tabs. */
@RunWith(RobolectricTestRunner::class)
class UserGuideJobTest {

    /** Lets the throttled click handlers (Dispatchers.Main, 1 s window) run and their window pass. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /**
     * Each click is followed by settle, so the next click falls outside the throttle window and is
     * not dropped.
     */
    private fun click(view: View) {
        view.performClick()
        settle()
    }

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id; this lookup assumes ids
     * equal positions and returns null for a page not yet created.
     */
    private fun UserGuideActivity.page(position: Int) = supportFragmentManager.findFragmentByTag("f$position")

    /**
     * Guides opened over the tabs live in fragment_container; null means the tabs are showing.
     */
    private fun UserGuideActivity.overlay() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Settling after setup lets the pager create its first page before a test reads it.
     */
    private fun open(): UserGuideActivity = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
        .also { settle() }

    @Test
    fun manualTabPagesThroughTheTwentyIphoneSteps() {
        val activity = open()
        val tabs = activity.binding.tabLayout
        assertEquals(2, tabs.tabCount)
        assertEquals("Manual Installation", tabs.getTabAt(0)!!.text)
        assertEquals("QR Installation", tabs.getTabAt(1)!!.text)
        // Swiping between tabs is turned off, so pages change only through the tab bar.
        assertFalse(activity.binding.viewpager.isUserInputEnabled)

        val ios = activity.page(0) as UserGuidePagerItem
        assertEquals(activity.getString(R.string.how_to_set_up_your_esim_on_your_iphone), ios.binding.tvTitle.text)
        // The step label is formatted from the step string with 1 for the first item.
        assertEquals(activity.getString(R.string.step, 1), ios.binding.tvStep.text)
        val steps = ios.binding.vpGuide
        assertEquals(20, steps.adapter!!.itemCount)

        // Two rights reach index 2 and one left goes back to 1. The next two lefts stop at 0, so
        // the pager does not move before its first step.
        click(ios.binding.ivRight)
        click(ios.binding.ivRight)
        assertEquals(2, steps.currentItem)
        click(ios.binding.ivLeft)
        assertEquals(1, steps.currentItem)
        click(ios.binding.ivLeft)
        click(ios.binding.ivLeft)
        // Left on the first step stays there.
        assertEquals(0, steps.currentItem)
        // The iOS guide leaves the tabs in place.
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)
    }

    @Test
    fun qrTabOpensTheAndroidGuideOverTheTabsAndBackReturns() {
        val activity = open()
        // Selecting the tab and settling lets the pager create page 1 before it is read.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        val selection = activity.page(1) as AndroidUserGuideSelectionFragment

        click(selection.binding.contentLayout)
        val android = activity.overlay() as UserGuidePagerItem
        // The type argument tells the shared guide fragment which platform's steps to show.
        assertEquals("ANDROID", android.arguments?.getString("type"))
        // The Android guide has 18 steps, against the iPhone guide's 20.
        assertEquals(18, android.binding.vpGuide.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.how_to_set_up_your_esim_on_your_android_phone), android.binding.tvTitle.text)
        assertEquals(View.GONE, activity.binding.tabLayout.visibility)
        assertEquals(View.GONE, activity.binding.tvTitle.visibility)

        // While a guide is shown, the back arrow pops it instead of closing the screen.
        click(activity.binding.ivBack)
        assertEquals(null, activity.overlay())
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.tvTitle.visibility)

        // The footer area opens the camera guide instead of the step pager.
        click(selection.binding.footerLayout)
        assertTrue(activity.overlay() is UserGuideAndroidCameraGuide)
        assertEquals(View.GONE, activity.binding.tabLayout.visibility)
        // System back goes through onBackPressedDispatcher and pops the guide the same way the
        // arrow does.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(null, activity.overlay())
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)

        // Back on the tabs the arrow closes the screen again.
        click(activity.binding.ivBack)
        assertTrue(activity.isFinishing)
    }
}
