/*
 * Shared 14-digit yyyyMMddHHmmss formatter for message-version timestamps.
 */
package app.scheme

import java.text.SimpleDateFormat
import java.util.Locale

object TimestampFormat {
    val formatter: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA)
}
