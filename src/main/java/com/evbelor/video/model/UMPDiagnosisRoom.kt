/*
 * Room details with all-nullable fields, whose completeness isPrefect checks.
 */
package com.evbelor.video.model

data class UMPDiagnosisRoom(
        val roomId: String?,
        val sdkappid: String?,
        val users: List<String>?,
        val userId: String?,
        val userToken: String?,
        val streamId: String?,
        val consultId: String?,
        val consultType: String?
) {
    /**
     * True only if roomId, userId, userToken and sdkappid are non-null; users, streamId and the
     * consult fields are ignored.
     */
    fun isPrefect(): Boolean {
        return roomId != null && userId != null && userToken != null && sdkappid != null
    }

}
