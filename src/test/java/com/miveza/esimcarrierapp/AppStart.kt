package com.miveza.esimcarrierapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
 *   click X       click the view whose id name, text or kind (a view without either, e.g. MaterialCheckBox) is X
 *   type X TEXT   type TEXT into the field whose id name or hint is X
 *   otp EMAIL     type the code the stub server emailed to EMAIL into the shown code field (the user reads their mail)
 *   scan TEXT     hold the phone's camera to a QR code that reads TEXT
 *   start CLASS   start the app's activity CLASS (as `adb shell am start -n` does)
 *   link URL      open a link the user tapped elsewhere (a browser, a message)
 *   push K=V ...  the phone receives a push message with these data fields
 *   scroll        swipe the shown list to its end
 *   offline       the phone loses its network; online: it comes back
 *   back          press back
 * The visible screen is printed after each step; the last one is saved as target/app-start.png.
 * Not a test: it runs only when named (see README, "Start").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val activities = ArrayDeque<Activity>()
    private lateinit var server: StubServer
    private val surfaces = mutableSetOf<SurfaceView>()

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
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities.addLast(Robolectric.buildActivity(type, intent).setup().get())
        settle(1)
    }

    private fun step(step: String) {
        val words = step.split(" ", limit = 3)
        when (words[0]) {
            "wait" -> settle(words[1].toInt())
            // A finger on a label taps the row that holds it.
            "click" -> find(step.removePrefix("click ").trim())
                ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }
                ?.performClick() ?: println("no view: $step")
            "type" -> (find(words[1]) as? EditText)?.setText(words.getOrElse(2) { "" }) ?: println("no field: $step")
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
            // The back key goes to the window in front: a sheet, else the screen.
            "back" -> dialog()?.onBackPressed() ?: (activities.last() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                ?: activities.last().onBackPressed()
            else -> println("unknown step: $step")
        }
        settle(1)
    }

    private fun app() = RuntimeEnvironment.getApplication()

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
                val done = activities.removeLast()
                runCatching { shadowOf(activities.last()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            }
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
        println("---- after \"$step\": ${activities.last().javaClass.simpleName}")
        val res = RuntimeEnvironment.getApplication().resources
        roots().forEach { root ->
            all(root).filter { it.isShown }.forEach { v ->
                val id = if (v.id > 0) runCatching { res.getResourceEntryName(v.id) }.getOrNull() else null
                val text = (v as? TextView)?.run { text?.takeIf { it.isNotEmpty() } ?: hint?.let { "[$it]" } }
                if (text != null || v.isClickable || (id != null && v !is ViewGroup)) println("  ${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
            }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: \"$it\"") }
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
