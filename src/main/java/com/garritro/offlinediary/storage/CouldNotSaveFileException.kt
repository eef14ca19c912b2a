/*
 * Raised with the destination path when moving a file there fails.
 */
package com.garritro.offlinediary.storage

class CouldNotSaveFileException(message: String) : Exception(message)
