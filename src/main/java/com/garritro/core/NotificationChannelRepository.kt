package com.garritro.core

class AppNotificationChannel(val id: String, val name: CharSequence, val description: String?)

/**
 * The notification channels the app posts to.
 */
class NotificationChannelRepository {
    private val channels = listOf(
        AppNotificationChannel("reminders_channel", "Reminders", "Reminders and news about the app")
    )

    /**
     * Null for an unknown or null id.
     */
    fun getChannel(id: String?): AppNotificationChannel? = channels.firstOrNull { it.id == id }

    companion object {
        @JvmStatic
        val instance = NotificationChannelRepository()
    }
}
