/*
 * Feeds FCM-style intents to NotificationsService through Robolectric's service controller and
 * checks what each one produces. The cashback message this test sends is posted on the EventBus
 * and shown on the channel it names. A message carrying an iccid posts a notification that opens
 * TopUpActivity for that eSIM. A message without a title posts nothing. A new-token intent ends up
 * in the prefs store.
 */
package com.miveza.esimcarrierapp.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.wallet.model.CashbackEvent
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.TopUpActivity
import com.miveza.esimcarrierapp.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsServiceTest {
    class CashbackSubscriber {
        val events = mutableListOf<CashbackEvent>()

        /**
         * With the default thread mode, EventBus delivers on the posting thread.
         */
        @Subscribe
        fun onCashback(event: CashbackEvent) {
            events.add(event)
        }
    }

    /** A message as FCM hands it to the app's messaging service. */
    private fun deliver(vararg data: Pair<String, String>): NotificationsService {
        // Each data pair becomes a string extra. The gcm.n.title and gcm.n.body keys are where
        // FCM's message parsing reads the notification title and body.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // Passes the intent to the service as the system would, then returns the service instance
        // so its fields can be read afterwards.
        return Robolectric.buildService(NotificationsService::class.java, intent).create().startCommand(0, 1).get()
    }

    private val notificationManager
        get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

    @Test
    fun aCashbackMessageReachesTheAppAndIsShownOnTheChannel() {
        val subscriber = CashbackSubscriber()
        // Unregistered in finally, so a failing delivery leaves no subscriber on the process-wide
        // bus for later tests.
        EventBus.getDefault().register(subscriber)
        try {
            deliver("category" to "4", "cashback_percent" to "5", "channel_id" to "default_channel",
                "gcm.n.title" to "Cashback", "gcm.n.body" to "You received 5% cashback")
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
        // The event carries the cashback_percent value as sent, the string "5".
        assertEquals(listOf(CashbackEvent("5")), subscriber.events)
        // single() also asserts that exactly one notification was posted.
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Cashback", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("You received 5% cashback", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("default_channel", posted.channelId)
    }

    @Test
    fun aDataLimitMessageOpensTopUpForItsEsim() {
        deliver("category" to "5", "iccid" to "8944000000000000001", "gcm.n.title" to "Data", "gcm.n.body" to "80% used")
        // Unwraps the notification's PendingIntent to the Intent saved in it, which names the
        // screen and the extras it will open.
        val opened = shadowOf(shadowOf(notificationManager).allNotifications.single().contentIntent).savedIntent
        assertEquals(TopUpActivity::class.java.name, opened.component!!.className)
        assertEquals("8944000000000000001", opened.getStringExtra("iccid"))
    }

    @Test
    fun aMessageWithoutTitleShowsNothing() {
        // A body but no gcm.n.title, so nothing is posted.
        deliver("category" to "1", "gcm.n.body" to "body only")
        assertEquals(0, shadowOf(notificationManager).allNotifications.size)
    }

    @Test
    fun aNewTokenIsStored() {
        // The app stores the token it fetched at start first (its listener runs on the main thread); a
        // later rotation replaces it.
        val app = ApplicationProvider.getApplicationContext<com.miveza.esimcarrierapp.EsimApp>()
        waitUntil { runBlocking { app.prefsStore.getFCMToken().first() }.isNotEmpty() }
        val service = Robolectric.buildService(NotificationsService::class.java,
            Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1")).create().startCommand(0, 1).get()
        // Polls the store for up to 5 s of real time because the write may finish after
        // startCommand returns. The loop ends as soon as the rotated value appears.
        val stored = runBlocking {
            var token = ""
            val deadline = System.currentTimeMillis() + 5000
            while (token != "fcm-token-1" && System.currentTimeMillis() < deadline) {
                token = service.prefsStore.getFCMToken().first()
                Thread.sleep(10)
            }
            token
        }
        assertEquals("fcm-token-1", stored)
    }
}
