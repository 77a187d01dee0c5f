/*
 * One shared formatter for timestamps with milliseconds and a numeric zone offset.
 */
package app.log

import java.text.SimpleDateFormat

object TimestampFormat {

    @JvmField
    val FORMAT:SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ")

}
