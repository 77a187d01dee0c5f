package app.security

/**
 * Receives the summed score once at the end of each runSecurityChecks call.
 */
interface RiskScoreListener {
    fun onScoreReady(score: Double)
}
