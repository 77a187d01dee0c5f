/*
 * Zero values that ChooseParams uses as the default for numeric limits that are not set.
 */
package com.evbelor.commonui.enter.params

val IntNull = 0

val LongNull = 0L
