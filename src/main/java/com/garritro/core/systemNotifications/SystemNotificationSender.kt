/*
 * Holds one process-wide notification sender and creates the default implementation on the first
 * read of instance, unless setInstance has supplied another one first.
 */
package com.garritro.core.systemNotifications

object SystemNotificationSender {
    private var _instance: ISystemNotificationSender? = null

    @JvmStatic
    val instance: ISystemNotificationSender
        get() {
            synchronized(SystemNotificationSender::class.java) {
                if (_instance == null) {
                    _instance = SystemNotificationSenderImpl()
                }
                return _instance!!
            }
        }

    @JvmStatic
    fun setInstance(instance: ISystemNotificationSender) {
        // Replaces whatever instance is held, including one already created, so later reads return
        // this one.
        _instance = instance
    }
}
