package checks

import android.content.Context
import android.content.pm.ApplicationInfo

/** The "app-debug" check: scores 1.0 when the app is debuggable. */
class DebugCheck : SecurityCheck {
    override fun check(context: Context): Double {
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        return if (debuggable) 1.0 else 0.0
    }
}
