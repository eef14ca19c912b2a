package com.garritro.core

/**
 * The name is written into each log entry, e.g. "[Info]".
 */
enum class LogLevel {
    Debug, Info, Warning, Exception, Error
}
