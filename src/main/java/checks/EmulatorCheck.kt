/*
 * Flags an emulator by matching build properties against name patterns that emulator images carry;
 * any one match gives 1.0.
 */
package checks

import android.content.Context
import android.os.Build

/** Scores 1.0 when the build properties are those of an emulator image. */
class EmulatorCheck : SecurityCheck {
    override fun check(context: Context): Double {
        // The brand and device pair counts only when both start with "generic"; one generic field
        // alone does not match.
        val found = Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.startsWith("sdk") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        return if (found) 1.0 else 0.0
    }
}
