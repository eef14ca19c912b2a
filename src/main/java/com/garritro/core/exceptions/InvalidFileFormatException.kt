/*
 * An Exception subclass that carries only a message and adds no behaviour.
 */
package com.garritro.core.exceptions

class InvalidFileFormatException(message: String) : Exception(message)
