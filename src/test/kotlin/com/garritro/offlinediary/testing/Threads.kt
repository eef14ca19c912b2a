package com.garritro.offlinediary.testing

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Room refuses queries on the main thread, which the test thread is: runs [block] on its own thread. */
fun <T> offMainThread(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

/** Lets the app's threads finish and the main looper run what they posted, until [condition] holds. */
fun waitUntil(condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    fail("timed out")
}
