package com.miveza.esimcarrierapp.ui.pages.main.notifications

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.di.ListErrorModel
import app.di.NotificationsEmptyModel
import app.di.NotificationsModel
import app.di.SingletonComponent
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.StubServerRule
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.idleUntil
import com.miveza.esimcarrierapp.signIn
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModelTest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {
    @get:Rule
    val stub = StubServerRule()

    /** Signs a new user in through the app's use cases and gives them [purchases] wallet purchases. */
    private fun signedInHost(purchases: Int): MainViewModelTest.HiltHost {
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
        val registration = graph.remoteRepository.get() as RegistrationRepository
        runBlocking {
            val tokens = signIn(stub.server, registration, "n@b.co")
            (graph.prefsStore.get() as PrefsStoreRepository).saveToken(tokens.accessToken!!)
            val api = graph.appApi.get() as ApiService
            api.redeemVoucher(RedeemVoucherRequest("GIFT-10-USD"))
            api.redeemVoucher(RedeemVoucherRequest("GIFT-25-USD"))
            // Each purchase is paid from the wallet filled by the two vouchers. With nine
            // purchases the list is expected to span more than one page of 10.
            repeat(purchases) { api.buyBundle(BuyBundleRequest("GB-500MB-7D", null, null, 2, "GB")) }
        }
        return activity
    }

    /** The bell's unread count, as MainActivity reads it. */
    private fun unreadCount(activity: MainViewModelTest.HiltHost): Int {
        var count: Int? = null
        // A lookup in the same activity returns the same MainViewModel each time.
        ViewModelProvider(activity)[MainViewModel::class.java].getNotificationsCount { count = it }
        idleUntil { count != null }
        return count!!
    }

    @Test
    fun theListShowsTheNewestPageAndLoadsTheNextWhenScrolledPast() {
        val activity = signedInHost(purchases = 9)
        val unreadBefore = unreadCount(activity)
        // More than 10 unread means a second page must exist for the scrolling check below.
        assertTrue(unreadBefore > 10)
        val viewModel = ViewModelProvider(activity)[NotificationsViewModel::class.java]

        // The fragment's wiring: the view model's pages go into the Epoxy controller
        val controller = NotificationsEpoxyController({}, {})
        // The collection runs in the activity's lifecycleScope and keeps going for the rest of the
        // test.
        activity.lifecycleScope.launch { viewModel.notifications.collect(controller::submitData) }
        val rows = { controller.adapter.copyOfModels.filterIsInstance<NotificationsModel>() }
        idleUntil { rows().size >= 10 }
        // The wait stops at 10 or more, and exactly 10 shows that only the first page has loaded.
        assertEquals(10, rows().size)
        assertTrue(rows().first().notification!!.translationMessage!!.startsWith("You"))

        // Reading the last row of the page, as the list does when it is scrolled to, loads page 2
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<NotificationResponse>() {
            override fun areItemsTheSame(a: NotificationResponse, b: NotificationResponse) = a.notificationId == b.notificationId
            override fun areContentsTheSame(a: NotificationResponse, b: NotificationResponse) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        activity.lifecycleScope.launch { viewModel.notifications.collect(differ::submitData) }
        idleUntil { differ.itemCount >= 10 }
        // Index 9 is the last row of the first page of 10; reading it with getItem asks Paging for
        // the next page.
        differ.getItem(9)
        idleUntil { differ.itemCount > 10 }
        assertTrue(differ.itemCount > 10)
        // The oldest notification, the first voucher, comes last
        assertTrue(differ.peek(differ.itemCount - 1)!!.translationMessage!!.matches(Regex("10(\\.0+)? USD were added to your wallet.")))
        // The pages the list has shown are marked read, so the bell's count drops to zero
        assertEquals(0, unreadCount(activity))
    }

    @Test
    fun aUserWithoutNotificationsSeesTheEmptyRow() {
        val activity = signedInHost(purchases = 0)
        runBlocking {
            // Only the two vouchers' notifications exist; none for a second, new user
            val graph = (activity.application as EsimApp).generatedComponent() as SingletonComponent
            val registration = graph.remoteRepository.get() as RegistrationRepository
            val tokens = signIn(stub.server, registration, "new@b.co")
            (graph.prefsStore.get() as PrefsStoreRepository).saveToken(tokens.accessToken!!)
        }
        val viewModel = ViewModelProvider(activity)[NotificationsViewModel::class.java]
        val controller = NotificationsEpoxyController({}, {})
        activity.lifecycleScope.launch { viewModel.notifications.collect(controller::submitData) }
        idleUntil { controller.adapter.copyOfModels.any { it is NotificationsEmptyModel } }
        // The empty row is the only model in the list.
        assertEquals(listOf(NotificationsEmptyModel::class.java), controller.adapter.copyOfModels.map { it.javaClass })
    }

    @Test
    fun aRejectedSessionShowsTheErrorRowAndReportsTheStatus() {
        // No one is signed in here, so the notifications request is expected to be rejected with
        // 401.
        val activity = Robolectric.buildActivity(MainViewModelTest.HiltHost::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[NotificationsViewModel::class.java]
        val statuses = mutableListOf<Int>()
        // The second callback receives the status of a failed load.
        val controller = NotificationsEpoxyController({}, { statuses.add(it) })
        activity.lifecycleScope.launch { viewModel.notifications.collect(controller::submitData) }
        idleUntil { controller.adapter.copyOfModels.any { it is ListErrorModel } }
        // single() shows the error row replaces all other rows.
        val error = controller.adapter.copyOfModels.single() as ListErrorModel
        // A refresh error takes the whole list's height
        assertEquals(-1, error.height)
        assertEquals(401, statuses.first())
    }
}
