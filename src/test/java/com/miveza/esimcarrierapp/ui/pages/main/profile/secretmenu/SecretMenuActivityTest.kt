/*
 * Fills the app's preference store through the Hilt singleton graph, opens the secret menu
 * activity and checks the list it shows. The list is forced to lay out every row, then each row's
 * key text is mapped to its value view, so values can be looked up by preference key. Last, the
 * copy icon beside the token row is tapped and the system clipboard is read back.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.secretmenu

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.PrefsStore

@RunWith(RobolectricTestRunner::class)
class SecretMenuActivityTest {

    @Test
    fun theSecretMenuListsTheStoredPreferencesAndCopiesAValue() {
        val app = ApplicationProvider.getApplicationContext<EsimApp>()
        // This is the same singleton store the activity reads, so what is written here is what the
        // menu lists.
        val store = (app.generatedComponent() as SingletonComponent).prefsStore.get() as PrefsStore
        // The values are written before the activity is built, so its first read already sees
        // them.
        runBlocking {
            store.saveToken("access-1")
            store.setShowUserCountry("FR")
            store.setIsLoggedIn(true)
        }
        val list = Robolectric.buildActivity(SecretMenuActivity::class.java).setup().get().binding.list
        val rows = waitForRows(list)
        // One row for each preference the menu lists: 21.
        assertEquals(21, rows.size)
        assertEquals("access-1", rows.getValue("token_key").text)
        assertEquals("FR", rows.getValue("user_country").text)
        assertEquals("true", rows.getValue("is_logged_in").text)
        // A key that was never written shows the text NULL.
        assertEquals("NULL", rows.getValue("refresh_token_key").text)

        ((rows.getValue("token_key").parent as ViewGroup).getChildAt(1) as ImageView).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("access-1", clipboard.primaryClip!!.getItemAt(0).text)
    }

    /** Each row's key text to its value view, once the list has laid out. */
    private fun waitForRows(list: ViewGroup): Map<String, TextView> {
        // Rows appear only after the store has been read, so the list is waited on before it is
        // measured.
        waitUntil { list.childCount > 0 }
        // An exact 1080 by 20000 pixel size makes every row fit and be laid out, not only those a
        // phone-sized screen would show.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 20000)
        assertTrue(list.childCount > 0)
        // Each child wraps one row; within the row, child 0 is the key text and child 2 is the
        // value text.
        return (0 until list.childCount).associate { i ->
            val row = (list.getChildAt(i) as ViewGroup).getChildAt(0) as ViewGroup
            (row.getChildAt(0) as TextView).text.toString() to row.getChildAt(2) as TextView
        }
    }
}
