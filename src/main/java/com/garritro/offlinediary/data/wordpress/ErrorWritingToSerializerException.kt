/*
 * Declares an exception that only passes a message, which may be null, on to Exception.
 */
package com.garritro.offlinediary.data.wordpress

class ErrorWritingToSerializerException(message: String?) : Exception(message)
