package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {
    private val server = StubServer()

    @Before
    fun start() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theFaqScreenShowsTheServersQuestionsWithOneAnswerOpenAtATime() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list = faq.binding.list
        waitUntil { (list.expandableListAdapter?.groupCount ?: 0) > 0 }
        assertEquals(4, list.expandableListAdapter.groupCount)
        assertEquals("What is an eSIM?", list.expandableListAdapter.getGroup(0))
        list.expandGroup(0)
        list.expandGroup(2)
        assertFalse(list.isGroupExpanded(0))
        assertTrue(list.isGroupExpanded(2))
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
