package com.miveza.esimcarrierapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import java.io.File

/**
 * The start: the host's part (the phone's screen and keyboard). Starts the stub backend, points the app at it, launches
 * the launcher activity and runs the steps of -Dsteps, separated by ";":
 *   wait N        let N seconds pass (the app's timers and its background work)
 *   click X       click the view whose id name, text or kind (a view without either, e.g. MaterialCheckBox) is X;
 *                 a label taps the row that holds it, a row of a list (an AdapterView's) is tapped through the list,
 *                 and a disabled view prints "disabled: X" and does nothing (a finger can't press it)
 *   type X TEXT   type TEXT into the field whose id name or hint is X (or the first field inside that view, e.g. a
 *                 SearchView); the field takes the focus and the keyboard opens (the window's insets show the IME)
 *   otp EMAIL     type the code the stub server emailed to EMAIL into the shown code field (the user reads their mail)
 *   scan TEXT     hold the phone's camera to a QR code that reads TEXT
 *   start CLASS   start the app's activity CLASS (as `adb shell am start -n` does)
 *   link URL      open a link the user tapped elsewhere (a browser, a message)
 *   push K=V ...  the phone receives a push message with these data fields
 *   scroll        swipe the shown list to its end
 *   offline       the phone loses its network; online: it comes back
 *   back          press back: closes the keyboard when it is open, else goes to the sheet in front, else the screen
 * A start that clears the task (the compatibility check opening the main screen) ends the screens under it; a new
 * screen in front closes the keyboard. The visible screen is printed after each step (a screen that back left, the
 * app's last, as finishing); the last one is saved as target/app-start.png.
 * Not a test: it runs only when named (see README, "Start").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val activities = ArrayDeque<Activity>()
    private lateinit var server: StubServer
    private val surfaces = mutableSetOf<SurfaceView>()
    /** The field the keyboard types into. */
    private var typing: View? = null

    @Test
    fun start() {
        server = StubServer()
        val port = server.start(0)
        System.setProperty("esim.baseUrl", "http://127.0.0.1:$port/")
        try {
            val app = RuntimeEnvironment.getApplication()
            // The phone's user allows notifications and the camera when asked.
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.CAMERA)
            // The phone's network reaches the internet.
            val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
            val internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            // The phone's keyboard: shown and hidden through the input method service (by the driver's `type` and
            // `back`, or by the app's own calls), its window insets reach the front window.
            shadowOf(app.getSystemService(InputMethodManager::class.java)).setSoftInputVisibilityHandler { keyboard(it) }
            open(launch.setClassName(app, launcher))
            show("start")
            System.getProperty("steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                step(it)
                show(it)
            }
            screenshot()
        } finally {
            server.stop()
        }
    }

    private fun open(intent: Intent) {
        // A new screen takes the front: the keyboard of the one before closes.
        closeKeyboard()
        // A start that clears the task (the compatibility check opening the main screen) ends every screen under it.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            activities.forEach { if (!it.isFinishing) it.finish() }
            activities.clear()
        }
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities.addLast(Robolectric.buildActivity(type, intent).setup().get())
        settle(1)
    }

    private fun step(step: String) {
        val words = step.split(" ", limit = 3)
        when (words[0]) {
            "wait" -> settle(words[1].toInt())
            "click" -> step.removePrefix("click ").trim().let { key -> find(key)?.let { tap(it, key) } ?: println("no view: $step") }
            "type" -> find(words[1]).let { v -> v as? EditText ?: v?.let(::all)?.firstOrNull { it is EditText && it.isShown } as? EditText }
                ?.let { type(it, words.getOrElse(2) { "" }) } ?: println("no field: $step")
            "otp" -> roots().reversed().flatMap { all(it) }.firstOrNull { it is EditText && it.isShown }
                .let { (it as? EditText)?.setText(server.lastOtp(words[1])) ?: println("no field: $step") }
            "scan" -> com.google.android.gms.vision.CameraSource.pointAt(step.removePrefix("scan ").trim())
            "start" -> open(Intent().setClassName(RuntimeEnvironment.getApplication(), words[1]))
            "link" -> app().packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(words[1])).setPackage(app().packageName), 0)
                ?.let { open(Intent(Intent.ACTION_VIEW, Uri.parse(words[1])).setClassName(app(), it.activityInfo.name)) } ?: println("no app: $step")
            "push" -> push(step.removePrefix("push").trim().split(" ").filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") })
            "offline", "online" -> {
                val connectivity = app().getSystemService(android.net.ConnectivityManager::class.java)
                shadowOf(connectivity).networkCallbacks.toList().forEach { callback ->
                    connectivity.activeNetwork?.let { if (words[0] == "offline") callback.onLost(it) else callback.onAvailable(it) }
                }
            }
            "scroll" -> roots().reversed().flatMap { all(it) }.lastOrNull { it is RecyclerView && it.isShown }
                .let { (it as? RecyclerView)?.run { adapter?.let { a -> scrollToPosition(a.itemCount - 1) } } ?: println("no list: $step") }
            // The back key first closes an open keyboard, else goes to the window in front: a sheet, else the screen.
            "back" -> if (shadowOf(imm()).isSoftInputVisible) closeKeyboard()
            else dialog()?.onBackPressed() ?: (activities.last() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                ?: activities.last().onBackPressed()
            else -> println("unknown step: $step")
        }
        settle(1)
    }

    private fun app() = RuntimeEnvironment.getApplication()

    private fun imm() = app().getSystemService(InputMethodManager::class.java)

    /**
     * A finger on [v] (found by [key]): the touch goes to the first view from [v] up that takes it: a clickable view
     * (pressed only when enabled), else a row of a list, which the list clicks as its item.
     */
    private fun tap(v: View, key: String) {
        for (target in generateSequence(v) { it.parent as? View }) {
            val list = target.parent as? AdapterView<*>
            when {
                target.isClickable && !target.isEnabled -> return println("disabled: $key (${describe(target)})")
                target.isClickable -> { target.performClick(); return }
                list != null -> {
                    val position = list.getPositionForView(target)
                    if (position == AdapterView.INVALID_POSITION) break
                    list.performItemClick(target, position, list.getItemIdAtPosition(position))
                    return
                }
            }
        }
        if (!v.isEnabled) println("disabled: $key (${describe(v)})") else v.performClick()
    }

    /** Typing starts with the field in focus and the keyboard open. */
    private fun type(field: EditText, text: String) {
        field.requestFocus()
        typing = field
        // The window's focus (what Activity.currentFocus reports, e.g. to the app's hideKeyboard) is the host's.
        if (field.rootView == activities.last().window.decorView) shadowOf(activities.last()).setCurrentFocus(field)
        imm().showSoftInput(field, 0)
        field.setText(text)
    }

    private fun describe(v: View): String =
        v.javaClass.simpleName + (if (v.id > 0) runCatching { " #" + app().resources.getResourceEntryName(v.id) }.getOrDefault("") else "")

    private fun closeKeyboard() {
        typing = null
        if (activities.isNotEmpty() && shadowOf(imm()).isSoftInputVisible) imm().hideSoftInputFromWindow(roots().last().windowToken, 0)
    }

    /** The keyboard opens or closes: the front window's insets show the IME (a bottom inset of 40% of it) or not. */
    private fun keyboard(open: Boolean) {
        val root = roots().lastOrNull() ?: return
        val current = ViewCompat.getRootWindowInsets(root) ?: WindowInsetsCompat.CONSUMED
        val insets = WindowInsetsCompat.Builder(current)
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, if (open) root.height * 2 / 5 else 0))
            .setVisible(WindowInsetsCompat.Type.ime(), open)
            .build()
        ViewCompat.dispatchApplyWindowInsets(root, insets)
    }

    /** The push service hands the message to the app's messaging service, as Firebase does. */
    private fun push(data: Map<String, String>) {
        val message = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().packageName)
        data.forEach { (k, v) -> message.putExtra(k, v) }
        val service = app().packageManager.queryIntentServices(message, 0).first().serviceInfo.name
        Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service::class.java), message)
            .create().startCommand(0, 1)
    }

    /** Lets [seconds] pass on the main looper's clock while background threads run, following started activities. */
    private fun settle(seconds: Int) {
        repeat(seconds * 10) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: activities.lastOrNull()?.let { shadowOf(it).nextStartedActivity }
            // An implicit intent (a share chooser, the update screen) names no activity here: the host shows nothing for it.
            if (started?.component != null) open(started) else if (started != null) println("started elsewhere: ${started.action} ${started.data ?: ""}")
            while (activities.size > 1 && activities.last().isFinishing) {
                // A finished screen hands its result to the one that started it.
                closeKeyboard()
                val done = activities.removeLast()
                runCatching { shadowOf(activities.last()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            }
            // The keyboard closes with the window of the field it typed into (a dismissed sheet).
            if (typing?.isShown == false) closeKeyboard()
            // The phone's screen makes the surface of each shown preview (the camera's) once.
            roots().flatMap { all(it) }.filterIsInstance<SurfaceView>().filter { it.isShown && surfaces.add(it) }
                .forEach { v -> shadowOf(v).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(v.holder) } }
        }
    }

    private fun dialog(): android.app.Dialog? {
        fun owner(c: android.content.Context?): Activity? = c as? Activity ?: (c as? android.content.ContextWrapper)?.baseContext?.let(::owner)
        return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) == activities.last() }
    }

    private fun roots(): List<View> = listOfNotNull(activities.last().window.decorView, dialog()?.window?.decorView)

    private fun find(key: String): View? {
        val res = RuntimeEnvironment.getApplication().resources
        val id = res.getIdentifier(key, "id", RuntimeEnvironment.getApplication().packageName)
        return roots().reversed().firstNotNullOfOrNull { root ->
            if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }
            else all(root).firstOrNull { v ->
                v.isShown && listOf((v as? TextView)?.text, (v as? TextView)?.hint, v.javaClass.simpleName)
                    .any { it?.toString().equals(key, ignoreCase = true) }
            }
        }
    }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun show(step: String) {
        val finishing = if (activities.last().isFinishing) " (finishing: the app has left the screen)" else ""
        println("---- after \"$step\": ${activities.last().javaClass.simpleName}$finishing")
        val res = RuntimeEnvironment.getApplication().resources
        roots().forEach { root ->
            all(root).filter { it.isShown }.forEach { v ->
                val id = if (v.id > 0) runCatching { res.getResourceEntryName(v.id) }.getOrNull() else null
                val text = (v as? TextView)?.run { text?.takeIf { it.isNotEmpty() } ?: hint?.let { "[$it]" } }
                if (text != null || v.isClickable || (id != null && v !is ViewGroup)) println("  ${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
            }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: \"$it\"") }
        if (shadowOf(imm()).isSoftInputVisible) println("  keyboard: open")
    }

    private fun screenshot() {
        val root = roots().last()
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target", "app-start.png")
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
