/*
 * Fetches inherited-rights results for a list of bindings in concurrent batches of five, one
 * request per batch, and returns each batch's result in batch order.
 */
package app.login

import app.api.auth.AuthApiHolder
import com.evbelor.hospital.module.home.data.net.request.FamilyMemberListReq
import com.evbelor.hospital.module.home.data.net.response.BindInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class FamilyMembersFetchJob(private val bindInfos: List<BindInfo>) {
    /**
     * Inside coroutineScope, if any batch request throws, the sibling requests are cancelled and
     * the exception propagates out of run.
     */
    suspend fun run() : List<Any?> = coroutineScope {
        // Twelve bindings give chunks of 5, 5 and 2, so three parallel requests; an empty list
        // gives an empty result.
        bindInfos.chunked(5)
            .map {
                async { OperatorNumberFetcher().fetch(it) }
            }.awaitAll()
    }

    private class OperatorNumberFetcher {
        suspend fun fetch(chunk: List<BindInfo>) : Any? {
            val operatorNos = ArrayList<String>(chunk.size).apply {
                chunk.forEach {
                    add(it.operatorNo)
                }
            }
            val req = FamilyMemberListReq(9, operatorNos)
            val resp = AuthApiHolder.authApi.getSelfInheritedRights(req)
            return resp.result
        }
    }
}
