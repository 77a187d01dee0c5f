package app.permission

/**
 * Outcome of PermissionRequester.requestPermissions: all granted; some still to request (the list
 * goes along); refused and not to be asked again; the settings page was opened (check again on
 * return); the request was cancelled.
 */
enum class PermissionStatus {
    GRANTED,
    AUTHORIZING,
    PROHIBIT,
    OPEN_SETTING,
    CANCEL
}
