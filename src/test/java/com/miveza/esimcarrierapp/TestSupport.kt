package com.miveza.esimcarrierapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.VerifyLoginResponse
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase
import kotlinx.coroutines.flow.last
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.RegistrationRepository
import stubs.StubServer
import java.time.Duration

/** A stub server on a free port for each test, the app pointed at it (esim.baseUrl); runs before the class's @Before. */
class StubServerRule : ExternalResource() {
    val server = StubServer()

    override fun before() {
        System.setProperty("esim.baseUrl", "http://127.0.0.1:${server.start(0)}/")
    }

    override fun after() = server.stop()
}

/** Checks [done], then runs a [step] and pauses [pauseMillis], until [done] or [timeoutMillis] of real time pass. */
private inline fun loop(timeoutMillis: Long, pauseMillis: Long, done: () -> Boolean, step: () -> Unit): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        if (done()) return true
        if (System.currentTimeMillis() >= deadline) return false
        step()
        Thread.sleep(pauseMillis)
    }
}

/** Runs the main looper and its delays (100 ms of its clock a step) until [done], letting background calls finish. */
fun waitUntil(timeoutMillis: Long = 10000, pauseMillis: Long = 5, done: () -> Boolean): Boolean =
    loop(timeoutMillis, pauseMillis, done) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/** Runs the main looper's due tasks, its clock standing still, until [done]. */
fun idleUntil(timeoutMillis: Long = 10000, done: () -> Boolean): Boolean =
    loop(timeoutMillis, 10, done) { shadowOf(Looper.getMainLooper()).idle() }

/** Runs the main looper as [waitUntil] does for [millis] of real time. */
fun runFor(millis: Long) {
    waitUntil(millis) { false }
}

/** [root] and every view under it, depth first. */
fun allViews(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

/** The texts of the shown text views in [roots]. */
fun shownTexts(roots: List<View>): List<String> =
    roots.flatMap { allViews(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

/** Waits for [text] to show in [roots], clicks it (with [row], the row that holds it) and lets the 1 s click window pass. */
fun clickText(text: String, row: Boolean = false, roots: () -> List<View>) {
    waitUntil { text in shownTexts(roots()) }
    val view = roots().flatMap { allViews(it) }.first { it.isShown && (it as? TextView)?.text?.toString() == text }
    (if (row) view.parent as View else view).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
}

/** The texts of the sheets now shown. */
fun sheetTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view is TextView && view.visibility == View.VISIBLE) texts.add(view.text.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
    return texts
}

/** Signs [email] in through the app's use cases with the code [server] emailed; gives the server's tokens. */
suspend fun signIn(server: StubServer, registration: RegistrationRepository, email: String, referrer: String? = null): VerifyLoginResponse {
    LoginUseCase(registration).login(LoginRequest(email)).last()
    val request = VerifyOtpRequest(email, server.lastOtp(email), "secret", "127.0.0.1", referrer, null, null)
    return (VerifyOtpUseCase(registration).verifyOtp(request).last() as Resource.Success).data!!.data
}
