/*
 * Handles legacy scheme URLs. The whole URL is URL-decoded, the text after the first '?' is split
 * into key=value pairs, and pageName chooses the target. 'rn' is rebuilt as a taiyi page-router RN
 * URL for SchemeRouter, 'h5' and 'web' both open WebviewBaseActivity in a new task with the params
 * JSON, and 't6proSearch' only sets a flag in SearchFlags. Separately, a params object whose
 * myPagePreview is true writes a preview marker into React Native's local storage table before any
 * routing happens.
 */
package app.scheme

import android.content.Context
import android.content.Intent
import app.log.AppLogger
import app.router.SchemeRouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.StringUtils
import com.facebook.react.modules.storage.ReactDatabaseSupplier
import com.evbelor.basic.model.SchemeTask
import com.evbelor.webview.WebviewBaseActivity
import java.net.URLDecoder
import java.net.URLEncoder

object OldSchemeHandler : Function2<Context?, SchemeTask, Unit> {
    override fun invoke(context: Context?, task: SchemeTask) {
        val m = task.originalScheme
        val map = HashMap<String, String>()
        try {
            // Decoding before splitting means an encoded '&' or '=' inside a value also acts as a
            // separator; if decoding throws, the map stays empty and every lookup below is null.
            val str = URLDecoder.decode(m, "utf-8")
            if (str.indexOf('?') != -1) {
                val substring = str.substring(str.indexOf('?') + 1)
                // Example: 'p?pageName=h5&url=a?b=1' yields pageName 'h5' and url 'a?b=1', because
                // only the first '?' starts the query and only the first '=' in each pair splits
                // it.
                val split = substring.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in split.indices) {
                    // Pairs without '=' are skipped, and a repeated key keeps its last value.
                    if (split[i].indexOf("=") == -1) continue
                    val substring1 = split[i].substring(0, split[i].indexOf("="))
                    val substring2 = split[i].substring(split[i].indexOf("=") + 1)
                    map[substring1] = substring2
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val pageName = map["pageName"]
        val title = map["title"]
        val bundleId = map["bundleId"]
        val moduleName = map["moduleName"]
        val param = map["params"]
        val h5Url = map["url"]
        val logMsg =
                "OldSchemeHandler =>initialize pageName=$pageName" + "  h5Url=$h5Url param=$param"
        AppLogger.log(AppLogger.LogCategory.INFO, "app_log", logMsg, null)
        val params: JSONObject
        // Missing or empty params become an empty object; parse errors from parseObject are not
        // caught here.
        if (StringUtils.isEmpty(param)) {
            params = JSONObject()
        } else {
            params = JSON.parseObject(param)
        }
        if (params.get("myPagePreview") != null) {
            // Any value whose string form equals 'true', ignoring case, turns preview on; all
            // other values do nothing.
            val myPagePreview = params.get("myPagePreview").toString().toBoolean()
            if (myPagePreview) {
                if (context != null) {
                    val instance = ReactDatabaseSupplier.getInstance(context)
                    val statement = instance.get()
                    // Writes key my_page_preview_key with value '1' into React Native's
                    // AsyncStorage table inside a transaction, replacing any earlier row;
                    // exceptions are swallowed.
                    val insertStatement =
                            statement.compileStatement(
                                    "INSERT OR REPLACE INTO catalystLocalStorage VALUES (?, ?);"
                            )
                    try {
                        instance.get().beginTransaction()
                        insertStatement.clearBindings()
                        insertStatement.bindString(1, "my_page_preview_key")
                        insertStatement.bindString(2, "1")
                        insertStatement.execute()
                        instance.get().setTransactionSuccessful()
                    } catch (e: Exception) {
                        e.message
                    } finally {
                        // finally closes the statement and ends the transaction even when the
                        // insert fails; without setTransactionSuccessful the write is rolled back.
                        insertStatement.close()
                        try {
                            instance.get().endTransaction()
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }
            }
        }
        if ("rn" == pageName) {
            if (!StringUtils.isEmpty(bundleId) && !StringUtils.isEmpty(moduleName)) {
                // The raw params string is encoded as a single query value, and absent params
                // encode as an empty string.
                val encodedParams = URLEncoder.encode(param ?: "", "utf-8")
                val rnUrl =
                        "taiyi://page-router/rn/open?pluginId=${bundleId}&componentName=$moduleName&params=${encodedParams}"
                if (context != null) {
                    SchemeRouter.dispatch(context, null, rnUrl)
                }
            } else {
                // Logged instead of routed when either the bundle id or the module name is empty.
                AppLogger.log(
                        AppLogger.LogCategory.ERROR,
                        "RouterHelper",
                        "bundleId or moduleName cannot be null!",
                        null
                )
            }
        } else if ("h5" == pageName) {
            // h5 and web are handled the same way: the task's result callback travels with the
            // intent, and NEW_TASK lets a non-activity context start the screen.
            if (context != null && h5Url != null) {
                WebviewBaseActivity.IntentFactory.createIntent(
                                context,
                                task.resultCallback,
                                h5Url,
                                params.toJSONString()
                        )
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        .also { context.startActivity(it) }
            }
        } else if ("web" == pageName) {
            if (context != null && h5Url != null) {
                WebviewBaseActivity.IntentFactory.createIntent(
                                context,
                                task.resultCallback,
                                h5Url,
                                params.toJSONString()
                        )
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        .also { context.startActivity(it) }
            }
        } else if ("t6proSearch" == pageName && context != null) {
            // Nothing is opened here; only the flag is set, and a null context leaves it
            // unchanged.
            SearchFlags.t6proSearch = true
        }
    }
}
