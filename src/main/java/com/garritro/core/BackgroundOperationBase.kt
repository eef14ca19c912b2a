/*
 * Base for background work that reports through an optional message handler, which can be swapped
 * or cleared while running; with none set, messages are dropped.
 */
package com.garritro.core

open class BackgroundOperationBase {
    private var messageHandler: IMessageHandler?

    var isCanceled: Boolean = false
    var isFinished: Boolean = false

    protected constructor(messageHandler: IMessageHandler?) {
        this.messageHandler = messageHandler
    }

    protected fun sendMessage(message: IMessage) {
        val handler = messageHandler
        handler?.let {
            // Debug delay before each delivered message.
            Utilities.sleep(StaticPreferences.getInstance().debugSleepBetweenProcessingMessages)

            it.sendMessage(message)
        }
    }

    fun setMessageHandler(messageHandler: IMessageHandler?) {
        this.messageHandler = messageHandler
    }
}
