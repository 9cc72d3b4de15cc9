/*
 * Drives StoryView under Robolectric by building an activity with the app theme and creating the
 * view directly, then moving it with the main looper's fake clock and with next and previous
 * calls. The first test records each page the adapter reports through onPageChanged, so it checks
 * the order of those reports as well as the final position. The second test checks that a view
 * attached and then detached does not keep advancing on its timer.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.utils.StoryView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoryViewTest {

    @Test
    fun storiesMoveOnByTimeAndByTapAndStopAtBothEnds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.Theme_Esim_NoActionBar)
        val storyView = StoryView(activity, null)
        val pages = mutableListOf<Int>()
        storyView.init(numberOfStories = 3)
        // The callback is set after init, so only moves made from here on are recorded.
        storyView.adapter.onPageChanged = { pages += it }

        // The first story's three seconds run out: the next story starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(1, storyView.adapter.position)
        storyView.next()
        storyView.next()
        assertEquals(2, storyView.adapter.position)
        storyView.previous()
        storyView.previous()
        storyView.previous()
        assertEquals(0, storyView.adapter.position)
        // The repeated 2s and the final 0 show that a move at either end still reports the page it
        // stays on, so every call adds an entry even when the position does not change.
        assertEquals(listOf(1, 2, 2, 2, 1, 0, 0), pages)
    }

    @Test
    fun storiesStopWhenTheirPageIsLeft() {
        // setup() takes the activity through resume, so the view set as content below is attached
        // to a live window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Esim_NoActionBar)
        val storyView = StoryView(activity, null)
        storyView.init(numberOfStories = 3)
        // Half of the first story's time passes before the view is attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        // The page is shown, then left before the first story's time runs out.
        activity.setContentView(storyView)
        shadowOf(Looper.getMainLooper()).idle()
        (storyView.parent as ViewGroup).removeView(storyView)
        // Another 3100 ms would be more than enough for a timer that kept running, so position 0
        // shows that leaving the page stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(0, storyView.adapter.position)
    }
}
