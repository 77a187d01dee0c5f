/*
 * Exception with a fixed built-in message and no cause or parameters.
 */
package errors

class UnknownErrorException : Exception("未知错误")
