package app.fileupload

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ResponseCallback(private val callback: UploadCallback) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // -1 marks a transport failure where no response was received.
        callback.fail(-1, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()
        if (body == null) {
            // -102 means the response had no body; the HTTP status message becomes the error text.
            callback.fail(-102, response.message())
        } else {
            val json = try {
                JSONObject(body.string())
            } catch (e: JSONException) {
                // -103 means the body was not JSON.
                callback.fail(-103, e.message)
                return
            }
            if (json.optBoolean("success")) {
                val result = json.optString("result")
                callback.success(result)
            } else {
                // -101 means the server replied with success false; without errorMsg the HTTP status
                // message becomes the error text.
                callback.fail(-101, json.optString("errorMsg", response.message()))
            }
        }
    }
}
