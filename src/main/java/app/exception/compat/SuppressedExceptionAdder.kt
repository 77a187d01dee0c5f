package app.exception.compat

import java.lang.reflect.Method

/**
 * @suppress
 */
@PublishedApi
internal open class SuppressedExceptionAdder{
  // Adds exception to the suppressed list of cause via reflection, if the runtime provides addSuppressed
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // A no-op when the method was not found. Passing the same throwable as both arguments, or a
    // null one, makes the method throw, wrapped by reflection.
    AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
  }

  /**
   * Looked up once, on first use. Only the overload taking a single Throwable matches.
   */
  private object AddSuppressedHolder {
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { m ->
      m.name == "addSuppressed" && m.parameterTypes.singleOrNull() == Throwable::class.java
    }
    val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { m ->
      m.name == "getSuppressed"
    }
  }
}
