/*
 * Replaces the held token with one parsed from a JSON string, or clears it on null, then passes
 * the resulting session key to every listener.
 */
package app.auth

import app.json.JsonUtils
import com.evbelor.basic.model.TokenResp

internal object TokenCacheCallback : Function1<String?, Unit> {

    override fun invoke(value: String?) {
        TokenHolder.token = if (value != null) JsonUtils.gson.fromJson(value, TokenResp::class.java)!! else null
        TokenHolder.listeners.forEach { sessionCallback ->
            sessionCallback(TokenHolder.currentSessionKey())
        }
    }
}
