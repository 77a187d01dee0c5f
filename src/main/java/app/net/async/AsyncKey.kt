/*
 * Represents a request key as one of five fixed variants: three classes that wrap a string and
 * pass it to the base with type code 0, 1 or 2, and two singleton objects whose key is null, with
 * type codes 4 and 5. The string classes compare by class and string, so they can serve as map or
 * set keys.
 */
package app.net.async

/**
 * A key with an optional string value, identified by an integer type code.
 */
sealed class AsyncKey(
    @JvmField val key: String?,
    @JvmField val typeCode: Int,
) {
    open fun getKey(): String? = key

    /** Consultation key */
    class ConsultKey(val asyncKey: String) : AsyncKey(asyncKey, 0) {
        override fun getKey(): String = asyncKey

        /**
         * Equality needs the same subclass, so ConsultKey("a") and MedicalKey("a") differ even
         * though their hash codes are equal.
         */
        override fun equals(other: Any?): Boolean =
            this === other ||
            other is ConsultKey &&
            asyncKey == other.asyncKey

        override fun hashCode(): Int = asyncKey.hashCode()
        override fun toString(): String = "Consult(asyncKey=" + asyncKey + ")"
    }

    /** Medical key */
    class MedicalKey(val asyncKey: String) : AsyncKey(asyncKey, 1) {
        override fun getKey(): String = asyncKey

        override fun equals(other: Any?): Boolean =
            this === other ||
            other is MedicalKey &&
            asyncKey == other.asyncKey

        override fun hashCode(): Int = asyncKey.hashCode()
        override fun toString(): String = "Medical(asyncKey=" + asyncKey + ")"
    }

    /** Middleware key */
    class MiddlewareKey(val asyncKey: String) : AsyncKey(asyncKey, 2) {
        override fun getKey(): String = asyncKey

        override fun equals(other: Any?): Boolean =
            this === other ||
            other is MiddlewareKey &&
            asyncKey == other.asyncKey

        override fun hashCode(): Int = asyncKey.hashCode()
        override fun toString(): String = "Middleware(asyncKey=" + asyncKey + ")"
    }

    /** Null key */
    object NullKey : AsyncKey(null, 4)

    object DefaultKey : AsyncKey(null, 5)
}
