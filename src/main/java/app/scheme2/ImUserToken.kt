/*
 * Immutable pairing of a numeric user id with its token string; equality compares both fields.
 */
package app.scheme2

data class ImUserToken(
    val userId:  Long,
    val token:   String,
)
