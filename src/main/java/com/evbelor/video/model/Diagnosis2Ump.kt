/*
 * Holds a diagnosis id and number, with intervalTime defaulting to 2000.
 */
package com.evbelor.video.model

data class Diagnosis2Ump(
        var diagnosisId: String,
        var diagnosisNo: String,
        var intervalTime: Long = 2000) {
}
