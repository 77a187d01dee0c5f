/*
 * Holds a config response: a version string and a list of configs.
 */
package com.evbelor.mconfig.model

data class ConfigResponse(val version: String?, val list: List<MobileConfig>?)
