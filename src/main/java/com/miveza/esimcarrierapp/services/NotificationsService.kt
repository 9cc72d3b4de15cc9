/*
 * Receives Firebase Cloud Messaging pushes and refreshed device tokens. onMessageReceived picks
 * the channel, logs the message and passes it to handleMessage. handleMessage turns the numeric
 * category into EventBus events or a top-up tap target, then calls showNotification.
 * showNotification posts only when both a title and a body exist, and opens either the given
 * PendingIntent or the app's launch intent. prefsStore is injected and used only to save new
 * tokens.
 */
package com.miveza.esimcarrierapp.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log

import org.greenrobot.eventbus.EventBus

import com.google.firebase.messaging.RemoteMessage
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.TopUpActivity

import app.wallet.model.CashbackEvent
import app.wallet.model.PurchaseEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import messaging.BaseMessagingService

import repository.PrefsStore

import androidx.core.app.NotificationCompat

class NotificationsService : BaseMessagingService() {

    @Inject
    lateinit var prefsStore: PrefsStore
    override fun onMessageReceived(message: RemoteMessage) {
        // A message without channel_id is posted to default_channel.
        val channel = message.data["channel_id"] ?: "default_channel"
        // Any exception from handling is logged and swallowed, so a bad payload shows nothing.
        try {
            message.notification?.let {
                Log.i("FCM_Noti", it.toString())
            }
            Log.i("FCM_Data", message.data.toString())
            handleMessage(message, channel)
        } catch (e: Exception) {
            Log.i("FCM_Exception", e.message.toString())
        }
    }

    override fun onNewToken(token: String) {
        // Saves the token on an IO coroutine. The scope is not kept, so the write is neither
        // awaited nor cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            prefsStore.setFCMToken(token)
        }
    }

    companion object {
        /**
         * Shared by all instances. It is set only in showNotification once a title and body exist,
         * so reading it earlier throws.
         */
        lateinit var notificationManager: NotificationManager
    }

    fun handleMessage(message: RemoteMessage, channel: String) {
        val data = message.data
        // A missing or non-numeric category becomes null, which matches no branch and gets a plain
        // notification.
        val category = data["category"]?.toIntOrNull()

        // Categories 1 and 6 still fall through to the plain notification in the else branch
        // below.
        if (category == 1 || category == 6) {
            EventBus.getDefault().post(PurchaseEvent())
        }

        if (category == 4) {
            data["cashback_percent"]?.let { EventBus.getDefault().post(CashbackEvent(it)) }
        }
        // Category 5 opens the top-up screen for the given ICCID
        if (category == 5) {
            val iccid = data["iccid"]
            // A category 5 message without an iccid posts nothing, because the else branch is
            // skipped.
            if (iccid != null) {
                val intent = Intent(this, TopUpActivity::class.java).apply {
                    putExtra("iccid", iccid)
                }
                // Distinct ICCIDs get separate PendingIntents. With FLAG_UPDATE_CURRENT, a repeat
                // for the same ICCID replaces the earlier extras.
                val requestCode = iccid.hashCode()
                val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags)
                showNotification(message.notification?.title, message.notification?.body, channel, pendingIntent)
            }

        } else {
            showNotification(message.notification?.title, message.notification?.body, channel, null)
        }
    }

    fun showNotification(
        title: String?,
        body: String?,
        channel: String,
        pendingIntent: PendingIntent?
    ) {
        // Truncates the millisecond clock to an Int, so each post usually gets a new id instead of
        // replacing the last.
        val notificationId = System.currentTimeMillis().toInt()

        // Data-only pushes with no notification title or body show nothing.
        if (title != null && body != null) {
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val intent: Intent? =
                packageManager.getLaunchIntentForPackage(packageName)
            val pIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val mBuilder = NotificationCompat.Builder(this, channel)
            mBuilder.setSmallIcon(R.drawable.esim_icon)
            mBuilder.setContentTitle(title)
            val style = NotificationCompat.BigTextStyle()
            style.bigText(body)
            mBuilder.setStyle(style)
            mBuilder.setContentText(body)
            mBuilder.setAutoCancel(true)
            // 1 matches NotificationCompat.PRIORITY_HIGH.
            mBuilder.priority = 1
            mBuilder.setSound(soundUri)
            // The launch intent is used only when no top-up PendingIntent was passed.
            mBuilder.setContentIntent(pendingIntent ?: pIntent)

            notificationManager.notify(notificationId, mBuilder.build())
        }

    }
}
