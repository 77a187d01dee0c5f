/*
 * Runs the named security checks in list order, sums their scores and reports the total to the
 * listener once, after all checks finish.
 */
package app.security

import android.content.Context
import checks.AccessibilityCheck
import checks.EmulatorCheck
import checks.RootCheck
import checks.SecurityCheck
import checks.XposedCheck

/**
 * 安全检测：依次执行[checkTypes]中的检测，累加各项分数，并通过[listener]回调总分。
 * 检测类需符合[SecurityCheck]。
 */
suspend fun runSecurityChecks(
        context: Context,
        checkTypes: List<String>,
        listener: RiskScoreListener,
) {
    //初始化总分
    var totalScore = 0.0

    for (checkType in checkTypes) {
        // Unknown names map to null and add 0.0, so an empty or fully unknown list reports 0.0; a
        // repeated name runs its check again and counts twice.
        val checkResult: SecurityCheck? = when (checkType) {
            "accessibility_service" -> AccessibilityCheck()
            "app-debug" -> checks.DebugCheck()
            "emulator" -> EmulatorCheck()
            "root" -> RootCheck()
            "xposed" -> XposedCheck()
            else -> null // 处理其他情况或未知的checkType
        }

        // 获取分数
        val score = checkResult?.check(context) ?: .0
        totalScore += score
    }

    listener.onScoreReady(totalScore)
}
