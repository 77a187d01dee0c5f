package checks

import android.content.Context
import android.os.Build
import java.io.File

/** Scores 1.0 when an su binary is on the device or the build is signed with test keys. */
class RootCheck : SecurityCheck {
    override fun check(context: Context): Double {
        val su = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su")
        val found = su.any { File(it).exists() } || Build.TAGS?.contains("test-keys") == true
        return if (found) 1.0 else 0.0
    }
}
