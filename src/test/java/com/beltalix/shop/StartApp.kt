package com.beltalix.shop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltalix.shop.ui.splash.SplashScreenActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The start command: Robolectric is the app's host here. It starts the shop API stand-in, launches
 * the launcher activity as the system would (App first) and follows each activity the app starts,
 * printing what every screen shows and saving a PNG of it under target/screens, until the app
 * waits for the user.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppRun::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @Test
    fun run() {
        httpLog.level = Level.WARNING
        TestShop.start()
        println("shop API stand-in at ${TestShop.server.baseUrl()}")
        var intent: Intent? = Intent(Intent.ACTION_MAIN)
        var activityClass: Class<out Activity> = SplashScreenActivity::class.java
        while (intent != null) {
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            intent = nextStartedActivity(activity)
            show(activity)
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
            }
        }
        println("The app waits for the user.")
        TestShop.server.stop()
    }

    // Held so the quieter level stays: the logging system keeps loggers only weakly.
    private val httpLog = Logger.getLogger("okhttp3.OkHttpClient")

    /** Idles the main looper while the app's requests run; null when nothing starts in 5 s. */
    private fun nextStartedActivity(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(activity.mainLooper).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun show(activity: Activity) {
        val name = activity.javaClass.simpleName
        println("== $name (language: ${activity.resources.configuration.locales[0].language})")
        val root = activity.window.decorView
        texts(root).forEach { println("   $it") }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screen saved to $file")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
