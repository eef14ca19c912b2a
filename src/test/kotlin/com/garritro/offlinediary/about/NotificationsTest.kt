/*
 * Exercises the resources pipeline. JsonResourcesDownloader fetches JSON from a local server,
 * JsonResourcesProcessor files its popup and system notifications, and the popup repository hands
 * out unseen popups. Popup repositories are built fresh on the shared Preferences and installed as
 * the shared instance. The downloader's URL and Changelog.instance are swapped for the tests, and
 * the changelog is restored in finally.
 */
package com.garritro.offlinediary.about

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.garritro.core.ContextHolder
import com.garritro.core.DottedVersion
import com.garritro.core.IChangelog
import com.garritro.core.VersionChangelogText
import com.garritro.core.dateTime.DateTime
import com.garritro.core.network.NetworkRequester
import com.garritro.offlinediary.jsonResources.JsonResourcePopupNotification
import com.garritro.offlinediary.jsonResources.JsonResourceSystemNotification
import com.garritro.offlinediary.jsonResources.JsonResourcesDownloader
import com.garritro.offlinediary.jsonResources.JsonResourcesParserImpl
import com.garritro.offlinediary.jsonResources.JsonResourcesProcessor
import com.garritro.offlinediary.notifications.popup.PopupNotificationBuilder
import com.garritro.offlinediary.notifications.popup.PopupNotificationRepository
import com.garritro.offlinediary.notifications.popup.PopupNotificationRepositoryImpl
import com.garritro.offlinediary.preferences.Preferences
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * Popup and system notifications from the resources JSON, served by a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val contextHolder = ContextHolder.hold(org.robolectric.RuntimeEnvironment.getApplication())
    private val preferences = Preferences.getInstance()

    /**
     * Also installs the new repository as the shared instance, so code that looks the repository
     * up gets this one.
     */
    private fun newPopupRepository() = PopupNotificationRepositoryImpl(preferences).also { PopupNotificationRepository.setInstance(it) }

    @Test
    fun servedPopupIsFetchedOnceAndShownOnce() {
        // hits counts the requests, which shows whether the second update fetched again.
        val hits = AtomicInteger()
        val json = """{"numHoursToCheckAgain": 12, "popupNotifications": [{"id": 5, "title": "Hello", "body": "News", "buttonText": "Open", "buttonLink": "settings"}]}"""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/resources.json") { exchange ->
            hits.incrementAndGet()
            val bytes = json.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            JsonResourcesDownloader.resourcesUrl = "http://127.0.0.1:${server.address.port}/resources.json"
            var repository = newPopupRepository()
            // Waits up to 10 seconds for the finished callback, idling the main looper so that it
            // can run.
            val update = {
                var finished = false
                JsonResourcesDownloader.getInstance().update(contextHolder, preferences, NetworkRequester.getInstance(), { finished = true }, repository)
                val until = System.currentTimeMillis() + 10000
                while (!finished && System.currentTimeMillis() < until) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                assertTrue(finished)
            }
            update()
            // The JSON's numHoursToCheckAgain of 12 is stored in Preferences.
            assertEquals(12, preferences.numHoursToWaitToFetchResources)

            val popup = repository.getNextUnseenPopupNotification()!!
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            PopupNotificationBuilder().show(popup, ContextHolder.hold(activity))
            assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
            // Once shown, the popup is not offered a second time.
            assertNull(repository.getNextUnseenPopupNotification())

            // A later start within the 12 hours fetches nothing and offers the seen popup no more.
            repository = newPopupRepository()
            update()
            // One request across two updates: the 12-hour wait held back the second fetch.
            assertEquals(1, hits.get())
            assertNull(repository.getNextUnseenPopupNotification())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aWindowStartingAfterItsEndSkipsOnlyThatNotification() {
        val repository = newPopupRepository()
        fun popup(id: Long, start: Long, end: Long) =
            JsonResourcePopupNotification(id, "t$id", "b", null, null, null, null, DateTime(start), DateTime(end), null, null)
        val now = System.currentTimeMillis()
        // Popup 1 starts after it ends, so only it is skipped; popup 2's window spans now, so it
        // is offered, and after that nothing is left.
        JsonResourcesProcessor.processPopupNotifications(listOf(popup(1, now + 100000, now - 100000), popup(2, now - 100000, now + 100000)), repository)
        assertEquals(2L, repository.getNextUnseenPopupNotification()!!.id)
        assertNull(repository.getNextUnseenPopupNotification())
    }

    @Test
    fun aPopupForANewerVersionShowsOnceTheAppIsUpdatedToIt() {
        val repository = newPopupRepository()
        fun offer(id: Long) = JsonResourcesProcessor.processPopupNotifications(listOf(
            JsonResourcePopupNotification(id, "t$id", "b", null, null, null, "3.63", null, null, null, null)), repository)
        val shipped = Changelog.instance
        try {
            offer(31)
            // Popup 31 is held back while the changelog lists no 3.63.
            assertNull(repository.getNextUnseenPopupNotification())
            Changelog.instance = object : IChangelog {
                // Putting 3.63 at the head of the changelog makes the app appear updated to it.
                override fun getChangelogs() = listOf(VersionChangelogText(DottedVersion(3, 63), "Update")) + shipped.getChangelogs()
            }
            offer(32)
            assertEquals(32L, repository.getNextUnseenPopupNotification()!!.id)
        } finally {
            Changelog.instance = shipped
        }
    }

    @Test
    fun systemNotificationIsSentOnce() {
        val notification = JsonResourceSystemNotification(7, "Title", "Body", "settings", "reminders_channel", "", null, null, null, null)
        JsonResourcesProcessor.processSystemNotifications(contextHolder, listOf(notification))
        // The same notification, id 7, is processed twice.
        JsonResourcesProcessor.processSystemNotifications(contextHolder, listOf(notification))
        val manager = contextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only one notification was posted, so the second pass did not repeat it.
        assertEquals(1, shadowOf(manager).allNotifications.size)
        assertNotNull(shadowOf(manager).getNotification(7))
    }
}
