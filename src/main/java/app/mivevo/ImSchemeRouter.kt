/*
 * Supplies a React Native router for one IM screen. isOperator decides whether a scheme module
 * targets that screen, and operator turns the module's plugin, component and params into an intent
 * for IMPushActivity and starts it.
 */
package app.mivevo

import android.app.Application
import android.content.Context
import android.content.Intent
import app.log.AppLogger
import app.log.AppLogger.LogCategory
import com.facebook.react.bridge.ReactApplicationContext
import com.evbelor.reactnative.common.model.SchemeModule
import com.evbelor.reactnative.common.router.RNRouterInterface
import com.evbelor.reactnative.common.ui.RNActivity
import com.evbelor.rnbridge.imkit.ui.IMPushActivity

object ImSchemeRouter {
    @JvmStatic
    val router: RNRouterInterface =
        object : RNRouterInterface {
            override fun isOperator(schemeModule: SchemeModule?): Boolean {
                // The constants sit on the left, so a null pluginId or componentName gives false
                // rather than throwing.
                return schemeModule != null &&
                    "Medical_Consult_IM" == schemeModule.pluginId &&
                    "ImMessageList" == schemeModule.componentName
            }

            override fun operator(context: Context?, schemeModule: SchemeModule?) {
                AppLogger.log(LogCategory.FILE, "IMMessage", "IMRouterManager start IMPushActivity", null)
                val intent = Intent(context, IMPushActivity::class.java)
                // With a null module only the log line is written and nothing is started.
                if (schemeModule != null) {
                    RNActivity.initIntent(
                        intent,
                        schemeModule.pluginId,
                        schemeModule.componentName,
                        schemeModule.params,
                    )
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-Activity context such as the application.
                    if (context is Application || context is ReactApplicationContext) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // If IMPushActivity already runs in the task, activities above it are cleared
                    // and the existing instance receives the intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Throws NullPointerException when context is null.
                    context!!.startActivity(intent)
                }
            }
        }
}
