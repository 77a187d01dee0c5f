/*
 * Single-method callback that receives a total risk score; as a fun interface it accepts a lambda.
 */
package app.security

fun interface RiskScoreListener {
    fun onScoreReady(score: Double)
}
