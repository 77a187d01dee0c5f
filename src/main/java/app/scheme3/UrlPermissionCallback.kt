/*
 * Once the requested permissions are granted, runs SaveImageTask for the URL in a GlobalScope
 * coroutine on the IO dispatcher; a denial does nothing, so no result is reported.
 */
package app.scheme3

import android.content.Context
import app.scheme2.SaveImageTask
import com.blankj.utilcode.util.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UrlPermissionCallback(private val url: String, private val context: Context) : PermissionUtils.FullCallback {
    override fun onGranted(granted: List<String>) {
        // 授权成功后在后台协程中处理该地址
        GlobalScope.launch(Dispatchers.IO) { SaveImageTask(url, context).run() }
    }

    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        // 授权失败，不做处理
    }
}
