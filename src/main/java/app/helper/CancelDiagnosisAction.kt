/*
 * Asks the API to mark the given diagnosis UNCONNECTED, sending its id and type as string values.
 */
package app.helper

class CancelDiagnosisAction(private val diagnosisId: String, private val type: Int) {
    suspend fun cancel() {
        ApiRepository.api.cancelDiagnosis(
            mapOf(
                "diagnosisId" to diagnosisId,
                "status" to "UNCONNECTED",
                "type" to "$type"
            )
        )
    }
}
