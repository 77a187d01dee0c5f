package checks

import android.content.Context

/** Scores 1.0 when the Xposed bridge is loaded in this process. */
class XposedCheck : SecurityCheck {
    override fun check(context: Context): Double {
        val found = try {
            Class.forName("de.robv.android.xposed.XposedBridge")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        return if (found) 1.0 else 0.0
    }
}
