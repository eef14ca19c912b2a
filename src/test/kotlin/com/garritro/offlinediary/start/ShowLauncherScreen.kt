package com.garritro.offlinediary.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garritro.ads.billing.GooglePlayServicesAvailability
import com.garritro.ads.billing.GooglePlayServicesAvailabilityMock
import com.google.android.gms.common.ConnectionResult
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start under Robolectric: resolves the MAIN/LAUNCHER activity from the manifest, builds it as a
 * person opening the app would, follows the screens it opens in turn, and prints what each shows.
 * Run with `mvn -B -q test-compile exec:java` (see README).
 */
@RunWith(RobolectricTestRunner::class)
class ShowLauncherScreen {
    @Test
    fun show() {
        var intent: Intent? = launcherIntent()
        if (intent == null) {
            println("No launcher activity in the manifest yet.")
            return
        }
        // As on a device with Google Play services; billing itself is the stand-in, unpaid.
        GooglePlayServicesAvailability.instance = GooglePlayServicesAvailabilityMock(ConnectionResult.SUCCESS)
        var screens = 0
        while (intent != null && screens++ < 4) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            println("=== ${activity.javaClass.simpleName} ===")
            describe(activity.window.decorView).forEach { println(it) }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    companion object {
        fun launcherIntent(): Intent? {
            val app = RuntimeEnvironment.getApplication()
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.resolveActivity(main, 0) ?: return null
            return main.setClassName(app, info.activityInfo.name)
        }

        /** The texts of the views shown on the screen, in layout order. */
        fun describe(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val own = if (view is TextView && view.text.isNotBlank()) listOf("${view.javaClass.simpleName}: ${view.text}") else emptyList()
            if (view !is ViewGroup) return own
            return own + (0 until view.childCount).flatMap { describe(view.getChildAt(it)) }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(ShowLauncherScreen::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
