/*
 * Contract for objects that can report a page tag, which may be null.
 */
package com.evbelor.reactnative.common.util

interface RNPageTag {
    fun getPageTag(): String?
}
