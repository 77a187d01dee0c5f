/*
 * Insertion-ordered parameter map with chainable setters; toString renders the map as JSON through
 * JsonUtils.
 */
package com.evbelor.basic.model

import app.json.JsonUtils

class TYRequestParams : LinkedHashMap<String, Any>() {

    fun param(key: String, value: Any?): TYRequestParams {
        // Null values are skipped, so an existing entry for the key stays unchanged.
        value?.also {
            this[key] = it
        }
        return this
    }

    fun params(mParams: MutableMap<String, Any>): TYRequestParams {
        putAll(mParams)
        return this
    }

    override fun toString(): String {
        return JsonUtils.toJson(this)
    }
}
