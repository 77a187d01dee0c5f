package checks

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Scores 1.0 when an accessibility service is enabled (it can read and drive the screens). */
class AccessibilityCheck : SecurityCheck {
    override fun check(context: Context): Double {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
        return if (services.isNotEmpty()) 1.0 else 0.0
    }
}
