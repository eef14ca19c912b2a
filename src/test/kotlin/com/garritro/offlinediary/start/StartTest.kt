package com.garritro.offlinediary.start

import com.garritro.offlinediary.OfflineDiaryApplication
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationFromManifestHoldsTheAppContext() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, OfflineDiaryApplication.getAppContext())
    }
}
