package com.garritro.core

/**
 * A progress or result message from a background operation.
 */
interface IMessage

interface IMessageHandler {
    fun sendMessage(message: IMessage)
}
