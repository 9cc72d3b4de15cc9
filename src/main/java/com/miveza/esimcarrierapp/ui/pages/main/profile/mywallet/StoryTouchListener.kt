package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.miveza.esimcarrierapp.utils.StoryView

/**
 * Tap navigation over the stories: a tap on the left third goes back a story, any other tap goes
 * on; StoryView moves both the pager and the progress indicator.
 */
class StoryTouchListener(
    private val storyViewIndicator: StoryView,
    private val viewPager: ViewPager2
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (event.x < view.width / 3f) storyViewIndicator.previous() else storyViewIndicator.next()
        }
        return true
    }
}
