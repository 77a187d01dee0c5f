package app.util

import kotlin.math.roundToInt

/** Body figures as the band takes them: whole numbers. */
object DoubleUtils {
    /** Rounds to the nearest whole number, e.g. 170.6 gives 171. */
    @JvmStatic
    fun format(value: Double): Int = value.roundToInt()
}
