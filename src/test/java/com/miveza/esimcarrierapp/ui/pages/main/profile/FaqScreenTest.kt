/*
 * Opens the FAQ activity, waits for its expandable list to fill from the stub server, then checks
 * the number of questions and the first question's text. It also checks that expanding a second
 * group closes the one already open.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun theFaqScreenShowsTheServersQuestionsWithOneAnswerOpenAtATime() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list = faq.binding.list
        // The adapter can be null or empty until the server's reply arrives, so the wait counts
        // both cases as zero groups.
        waitUntil { (list.expandableListAdapter?.groupCount ?: 0) > 0 }
        assertEquals(4, list.expandableListAdapter.groupCount)
        assertEquals("What is an eSIM?", list.expandableListAdapter.getGroup(0))
        list.expandGroup(0)
        list.expandGroup(2)
        assertFalse(list.isGroupExpanded(0))
        assertTrue(list.isGroupExpanded(2))
    }
}
