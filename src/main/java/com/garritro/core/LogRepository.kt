/*
 * Keeps an in-memory, newest-first log of formatted entries and also sends each message to Android
 * Logcat under the BWLOG tag. Every public helper builds a message string and passes it to the
 * private log method. That method does nothing while LogBase.isLoggingEnabled is false. A
 * ReentrantReadWriteLock guards the shared list: writers hold the write lock to add or clear, and
 * getLogs copies the list under the read lock before any filtering.
 */
package com.garritro.core

import android.annotation.SuppressLint
import android.util.Log
import com.garritro.core.dateTime.DateTimeFormatter
import com.garritro.core.dateTime.RightNow
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock

object LogRepository {
    private const val TAG_BWLOG = "BWLOG";

    private const val NEWLINE = "\n";

    /**
     * Index 0 holds the newest entry, and each entry looks like "date [Level] className: message"
     * followed by two newlines.
     */
    private val log = ArrayList<String>();
    private val lock = ReentrantReadWriteLock();

    @JvmStatic
    fun getLogs(): List<String> { return getLogs(null); }
    @JvmStatic
    fun getLogs(logLevels: Collection<LogLevel>?): List<String> {
        lock.readLock().lock();
        // The copy is taken under the read lock so filtering runs outside the lock, and the
        // caller's list is unaffected by later additions or clear.
        val logCopy = ArrayList(log);
        lock.readLock().unlock();

        // A null collection, or one with as many items as LogLevel has values, returns every entry
        // unfiltered.
        if (logLevels != null &&
            logLevels.size != LogLevel.values().size) {

            // Keep only the entries tagged with one of the requested levels
            val logLevelStrings = logLevels.map { " [${it}] " };
            // An Info entry such as "2024-... [Info] Foo: bar" contains " [Info] ", so asking for
            // Info alone keeps it and drops Debug entries.
            return logCopy.filter { entry -> logLevelStrings.any { entry.contains(it) } };
        }

        return logCopy;
    }

    @JvmStatic
    fun clear() {
        lock.writeLock().lock();
        log.clear();
        lock.writeLock().unlock();
    }

    @JvmStatic
    fun logDebug(className: String, message: String) {
        log(LogLevel.Debug, className, message);
    }

    @JvmStatic
    fun logInformation(className: String, tag: String, message: String) {
        log(LogLevel.Info, className, tag + ": " + message);
    }

    @JvmStatic
    fun logInformation(className: String, message: String) {
        log(LogLevel.Info, className, message);
    }

    fun logWarning(className: String, tag: String, message: String) {
        log(LogLevel.Warning, className, tag + ": " + message);
    }

    @JvmStatic
    fun logWarning(className: String, message: String) {
        log(LogLevel.Warning, className, message);
    }

    @JvmStatic
    fun logException(className: String, ex: Throwable) {
        // The stored message is "SimpleName - message - stack trace", so a null message shows up
        // as the text "null".
        logException(
            className,
            "${ex::class.simpleName} - ${ex.message} - ${getStackTraceFromException(ex)}");
    }

    @JvmStatic
    fun logException(className: String, ex: Throwable, additionalMsg: String) {
        logException(
            className,
            "${ex::class.simpleName} - ${ex.message} - $additionalMsg - ${getStackTraceFromException(ex)}");
    }

    @JvmStatic
    fun logException(className: String, error: Error) {
        logException(className, "${error::class.simpleName} - ${error.message} - ${getStackTraceFromException(error)}");
    }

    @JvmStatic
    fun logException(className: String, msg: String) {
        log(LogLevel.Exception, className, msg);
    }

    @JvmStatic
    fun logError(className: String, message: String) {
        log(LogLevel.Error, className, message);
    }

    @JvmStatic
    fun logMethodBeginDebug(className: String, methodName: String?) { logMethodBegin(LogLevel.Debug, className, methodName, null); }
    @JvmStatic
    fun logMethodBeginDebug(className: String, methodName: String?, message: String? = null) { logMethodBegin(LogLevel.Debug, className, methodName, message); }
    @JvmStatic
    fun logMethodBegin(className: String, methodName: String?) { logMethodBegin(LogLevel.Info, className, methodName, null); }
    @JvmStatic
    fun logMethodBegin(className: String, methodName: String?, message: String?) { logMethodBegin(LogLevel.Info, className, methodName, message); }

    @JvmStatic
    fun logMethodBegin(logLevel: LogLevel, className: String, methodName: String?, message: String?) {
        val sb = StringBuilder();
        // A null methodName prints as "null"; logMethodBegin("Foo", "bar") stores "Foo: ::bar
        // [BEGIN]".
        sb.append("::" + methodName + " [BEGIN]");
        if (!message.isNullOrEmpty()) {
            sb.append(" - " + message);
        }

        log(logLevel, className, sb.toString());
    }

    @JvmStatic
    fun logMethodEndDebug(className: String, methodName: String) { log(LogLevel.Debug, className, "::" + methodName + " [END]"); }
    @JvmStatic
    fun logMethodEndDebug(className: String, methodName: String, returnValue: Boolean) { log(LogLevel.Debug, className, "::" + methodName + " [END] returning " + returnValue); }
    @JvmStatic
    fun logMethodEnd(className: String, methodName: String) { log(LogLevel.Info, className, "::" + methodName + " [END]"); }
    @JvmStatic
    fun logMethodEnd(className: String, methodName: String, returnValue: Boolean) { log(LogLevel.Info, className, "::" + methodName + " [END] returning " + returnValue); }
    @JvmStatic
    fun logMethodEnd(className: String, methodName: String?, message: String?) {
        val sb = StringBuilder();
        // This overload writes ":: name  [END]", with a space after the colons and two before
        // [END], unlike the other end helpers, so a text search for "::name [END]" misses it.
        sb.append(":: " + methodName + "  [END]");
        if (!message.isNullOrEmpty()) {
            sb.append(" - " + message);
        }

        log(LogLevel.Info, className, sb.toString());
    }

    private fun log(logLevel: LogLevel, className: String, message: String) {
        // When logging is disabled, nothing is stored and nothing reaches Logcat.
        if (!LogBase.isLoggingEnabled) return
        val finalMsg = "$className: $message";

        @SuppressLint("SimpleDateFormat")
        val dateTimeStringFormat = DateTimeFormatter("yyyy-MM-dd HH:mm:ss.SSS");
        val currentDateStr = dateTimeStringFormat.format(RightNow.getInstance().getRightNow());

        // The level appears in brackets with a space on each side, which is the marker getLogs
        // filters on.
        val logMsg = "$currentDateStr [$logLevel] $finalMsg" + NEWLINE + NEWLINE;

        lock.writeLock().lock();
        // Inserting at index 0 shifts every existing entry, so the list stays ordered newest
        // first.
        log.add(0, logMsg);
        lock.writeLock().unlock();

        // Exception and Error both go to Log.e, and Logcat gets the message without the timestamp.
        when (logLevel) {
            LogLevel.Debug -> Log.d(TAG_BWLOG, finalMsg);
            LogLevel.Info -> Log.i(TAG_BWLOG, finalMsg);
            LogLevel.Warning -> Log.w(TAG_BWLOG, finalMsg);
            LogLevel.Exception -> Log.e(TAG_BWLOG, finalMsg);
            LogLevel.Error -> Log.e(TAG_BWLOG, finalMsg);
        }
    }

    /**
     * printStackTrace writes the full trace into the StringWriter, whose contents become the
     * returned string; a null throwable gives null.
     */
    private fun getStackTraceFromException(ex: Throwable?) : String? {
        if (ex == null) {
            return null;
        }

        val sw = StringWriter();
        val pw = PrintWriter(sw);
        ex.printStackTrace(pw);
        return sw.toString();
    }
}
