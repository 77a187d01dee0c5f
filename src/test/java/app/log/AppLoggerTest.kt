/*
 * Checks that only FILE-category entries reach the log file. One FILE entry and one DEBUG entry
 * are logged, and the file must end up with exactly one line: the FILE entry's tag and message.
 */
package app.log

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLoggerTest {

    @Test
    fun fileEntryIsAppendedToTheLogFile() {
        AppLogger.log(AppLogger.LogCategory.FILE, "PushNotification", "bindAlias clientid=abc", null)
        AppLogger.log(AppLogger.LogCategory.DEBUG, "Network", "not for the file", null)
        AppStart.waitFor("the line in the log file") {
            val file = AppLogger.logFile()
            file.exists() && file.readLines().let { lines ->
                lines.size == 1 && lines[0].endsWith(" PushNotification: bindAlias clientid=abc")
            }
        }
    }
}
