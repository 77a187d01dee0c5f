package app.scheme

import app.router.SchemeCallback
import org.json.JSONObject
import testing.AppStart

/** A route's caller: keeps each answer the route gives through its callback. */
class Answers : SchemeCallback {
    data class Answer(val code: Int, val msg: String, val data: JSONObject?)

    val all = ArrayList<Answer>()

    override fun onResult(code: Int, msg: String, data: JSONObject?) {
        synchronized(all) { all.add(Answer(code, msg, data)) }
    }

    /** The first answer, once the route has given it (its handler may answer from another thread). */
    fun first(): Answer {
        AppStart.waitFor("the route's answer") { synchronized(all) { all.isNotEmpty() } }
        return synchronized(all) { all[0] }
    }
}
