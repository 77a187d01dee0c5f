/*
 * Builds tags of the form pluginId_componentName_n, with n from 0 to 99999. Two calls with the
 * same ids can return the same tag.
 */
package com.evbelor.reactnative.common.util

import java.util.Random

object RNPageUtil {

    private const val RANDOM_MAX = 100000
    private val random = Random()

    fun createPageTag(pluginId: String, componentName: String): String {
        return pluginId + "_" + componentName + "_" + random.nextInt(RANDOM_MAX)
    }

}
