/*
 * Holds one SdkCompat instance, created on first use of the object.
 */
package app.exception.compat

import compat.SdkCompat

/**
 * @suppress
 */
@PublishedApi
internal object SharedReflectionHolder {
  val sharedInstance: SdkCompat = SdkCompat()
}
