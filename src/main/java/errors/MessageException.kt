/*
 * Exception subclass that carries only a caller-supplied message and no cause.
 */
package errors

class MessageException(message: String) : Exception(message) {
}
