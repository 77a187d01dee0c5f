/*
 * Diagnosis record made only of nullable strings, with isPrefect checking whether its key fields
 * are present.
 */
package com.evbelor.video.model

data class UMPDiagnosis(val no: String?, val patientName: String?, val doctorName: String?, val patientId: String?, val doctorId: String?, val doctorHeadImg: String?, val uuid: String?, val patientHeadImg: String?, val doctorJobTitle: String?, val doctorWorkYears: String?, val doctorExpertIn: String?, val doctorIntroduce: String?, val vocationalCertificate: String?, val logoKey: String?) {
    /**
     * True only when no, uuid and patientId are all non-null; other fields may still be null.
     */
    fun isPrefect(): Boolean {
        return no != null && uuid != null && patientId != null
    }
}
