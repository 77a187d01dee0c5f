package checks

import android.content.Context

/** One check of the running environment: its risk score, 0.0 when nothing is found. */
interface SecurityCheck {
    fun check(context: Context): Double
}
