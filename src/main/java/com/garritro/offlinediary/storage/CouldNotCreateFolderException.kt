/*
 * Raised with the path of a folder that could not be created.
 */
package com.garritro.offlinediary.storage

class CouldNotCreateFolderException(message: String) : Exception(message)
