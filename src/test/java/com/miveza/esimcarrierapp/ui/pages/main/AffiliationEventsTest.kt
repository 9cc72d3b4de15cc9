/*
 * Checks that MainViewModel turns an affiliate id into the event MainActivity shows as a dialog,
 * against the stub backend, inside a Hilt-wired host activity. nextEvent attaches one observer to
 * mainViewState and runs the given action. It then waits until a new unhandled event lands in the
 * shared events list and returns that event. The wallet-credit test also reads the stored
 * affiliation through the singleton graph and repeats the call without an id.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import app.main.listeners.AffiliationAmountEvent
import app.main.listeners.AffiliationEnterDrawEvent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.idleUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AffiliationEventsTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Shared by every nextEvent call in a test. Each unhandled content is appended in order, so
     * its size counts the events seen so far.
     */
    private val events = mutableListOf<Any>()

    /** The next event MainActivity turns into an affiliation dialog (one observer, as the activity has). */
    private fun MainViewModel.nextEvent(action: () -> Unit): Any {
        // Later calls on the same view model find the observer already attached. Adding another
        // would not add events, because getContentIfNotHandled hands each content out once.
        if (!mainViewState.hasObservers()) {
            mainViewState.observeForever { it.getContentIfNotHandled()?.let { content -> events.add(content) } }
        }
        // The size before the action is kept so the wait ends only when this action has added an
        // event, not on an earlier one.
        val before = events.size
        action()
        idleUntil { events.size != before }
        return events.last()
    }

    @Test
    fun anAffiliateLinkForWalletCreditAsksForTheWalletDialogAndIsKept() {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]

        val amount = viewModel.nextEvent { viewModel.getAffiliateData("AFF-AMOUNT") } as AffiliationAmountEvent
        assertEquals(5.0, amount.model.amount!!, 0.0)

        // The affiliation is stored, so a later call without an id (after sign-in) reads it again
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val stored = runBlocking { (graph.prefsStore.get() as PrefsStoreRepository).getAffiliationModel().first() }
        assertEquals("AFF-AMOUNT", stored!!.affiliateID)
        val again = viewModel.nextEvent { viewModel.getAffiliateData() }
        assertTrue(again is AffiliationAmountEvent)
        // One event from each of the two calls, so the call without an id added exactly one.
        assertEquals(2, events.size)
    }

    @Test
    fun aDrawCampaignAsksForTheEnteredDrawDialog() {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        assertTrue(viewModel.nextEvent { viewModel.getAffiliateData("AFF-DRAW") } is AffiliationEnterDrawEvent)
    }
}
