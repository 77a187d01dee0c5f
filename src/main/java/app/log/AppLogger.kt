/*
 * Sends each entry to logcat at a level picked by its category. FILE entries, only while logging
 * is enabled, are also turned into one timestamped line with any stack trace and queued on a
 * single-thread executor, so the file append runs off the caller's thread.
 */
package app.log

import android.util.Log
import com.blankj.utilcode.util.Utils
import java.io.File
import java.util.Date
import java.util.concurrent.Executors

/**
 * The app's log: every entry goes to logcat; FILE entries are also appended to the log file
 * (LogSettings.directory, else "log" under the app's files dir) by LogWriteTask.
 */
object AppLogger {

    enum class LogCategory { DEBUG, INFO, WARN, ERROR, FILE }

    object Level {
        @JvmField
        val WARN = LogCategory.WARN
    }

    /**
     * A single worker thread runs the queued LogWriteTasks one at a time in the order they were
     * submitted, so lines reach the file in the order log was called.
     */
    private val writer = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun log(category: LogCategory, tag: String, msg: String, t: Throwable?) {
        when (category) {
            LogCategory.DEBUG -> Log.d(tag, msg, t)
            // FILE entries are logged to logcat at info level.
            LogCategory.INFO, LogCategory.FILE -> Log.i(tag, msg, t)
            LogCategory.WARN -> Log.w(tag, msg, t)
            LogCategory.ERROR -> Log.e(tag, msg, t)
        }
        if (category == LogCategory.FILE && LogSettings.enabled) {
            val line = TimestampFormat.FORMAT.format(Date()) + " " + tag + ": " + msg +
                    (t?.let { "\n" + Log.getStackTraceString(it) } ?: "")
            writer.execute(LogWriteTask(logFile().path, line))
        }
    }

    @JvmStatic
    fun d(category: LogCategory, tag: String, msg: String, t: Throwable?) = log(category, tag, msg, t)

    @JvmStatic
    fun logFile(): File {
        // mkdirs runs on every lookup, so a deleted directory is made again before the next write.
        // The name is LogSettings.tag plus ".log", for example "app.log" when no tag is set.
        val dir = File(LogSettings.directory ?: File(Utils.getApp().filesDir, "log").path)
        dir.mkdirs()
        return File(dir, (LogSettings.tag ?: "app") + ".log")
    }
}
