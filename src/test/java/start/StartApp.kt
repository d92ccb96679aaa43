package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.wellevia.funny.antitheft.ui.language.LanguageActivity
import com.wellevia.funny.antitheft.ui.onboarding.OnboardingActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity, lets
 * the start flow run, then prints the activity and screen it reached and writes a PNG of it to
 * target/screen.png. Run by the README's start command; with -Dstart.returning=true it first picks
 * a language and pages through onboarding, then starts the app again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        var activity = follow(open(launch))
        if (System.getProperty("start.returning") == "true") {
            // A first run as a user makes it: the first language, then every onboarding page
            (activity as? LanguageActivity)?.apply {
                binding.recyclerList.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
                binding.button.performClick()
            }
            activity = follow(activity)
            (activity as? OnboardingActivity)?.apply {
                repeat(binding.viewPager.adapter!!.itemCount) { binding.headerText.performClick() }
            }
            activity = follow(activity)
            // then the app is started again
            activity = follow(open(launch))
        }
        val root = activity.window.decorView
        println("Activity: " + activity.javaClass.name)
        println("Screen: " + describe(activity))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/screen.png")
    }

    /** Lets the main looper run for 10 s of app time, opening each activity that gets started. */
    private fun follow(start: android.app.Activity): android.app.Activity {
        var activity = start
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            val next: Intent? = shadowOf(activity).peekNextStartedActivity()
            if (next != null && next.component != null) {
                shadowOf(activity).nextStartedActivity
                activity = open(next)
            }
        }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): android.app.Activity {
        val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun describe(activity: android.app.Activity): String {
        val fragments = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        val shown = fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.map { it.javaClass.simpleName }
        return if (shown.isEmpty()) activity.title.toString() else shown.joinToString(" > ")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
