/*
 * Reports an upload's outcome: a result string, or an error code with message.
 */
package app.fileupload

interface UploadCallback {
    fun success(result: String)
    fun fail(errorCode: Int, errorMessage: String?)
}
