package com.garritro.offlinediary.export

/**
 * The user canceled an export or import.
 */
class CanceledException : Exception()
