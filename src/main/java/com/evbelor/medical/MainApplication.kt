/*
 * Sets up the whole process, but only in the process whose name equals the package name. There it
 * runs the module inits in a fixed order, registers an activity tracker, seeds the environment
 * setting from manifest meta-data when none is stored, then sets up the utilities and the log
 * switch. Other processes of the app skip all of it. It also serves the common React Native host,
 * and LaunchMainActivity restarts the launch screen as the root of a fresh task.
 */
package com.evbelor.medical

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.SPUtils
import com.evbelor.reactnative.common.manager.ALHReactEnvManager
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.evbelor.hospital.common.utils.CommonUtils
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.initialize.ConfigModuleInit
import com.evbelor.initialize.ImInitHelper
import com.evbelor.initialize.PrivacyModuleInit
import com.evbelor.initialize.SchemeInit
import app.constants.Constants
import app.core.ActivityTracker
import java.io.FileInputStream
import java.io.InputStreamReader

class MainApplication : Application(), ReactApplication {
    // React Native screens hosted by a plain ReactFragment (MyActivity) take the app's common host.
    override fun getReactNativeHost(): ReactNativeHost? = ALHReactEnvManager.getCommonReactNativeHost()

    protected override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // API 28 and up reads the name from the framework; older releases fall back to reading
        // /proc through currentProcessName.
        val currentProcessName = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
            else this.currentProcessName()
        val packageName = getPackageName()
        // Only the main process gets the module setup; a mismatch, including an empty name from a
        // failed /proc read, skips everything below.
        if (packageName == currentProcessName) {
            BasicModuleInit.initialize(this)
            PrivacyModuleInit.init(this)
            ImInitHelper.init(this)
            SchemeInit.initialize(this)
            ConfigModuleInit.initialize(this)
            this.registerActivityLifecycleCallbacks(ActivityTracker())

            // 仅主进程：首次启动时从 meta-data 读取环境配置
            val env = SPUtils.getInstance("ENVStatus").getString("key_env", "")
            // The environment is seeded only when nothing is stored. The text "null" also counts
            // as unset because a manifest without an ENV entry makes value null, and toString then
            // gives "null", so such a build re-reads meta-data on every start.
            if (env == "" || "null" == env) {
                // 获取 PackageManager 实例
                val packageManager = Utils.getApp().getPackageManager()
                // 获取应用程序的包名
                val packageName = Utils.getApp().packageName

                // Stays empty if the package lookup fails, and that empty string is stored, so the
                // next start tries again.
                var envValue = ""
                try {
                    // 获取应用程序的所有信息，包括 meta - data
                    val applicationInfo = packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA
                    )
                    val metaData = applicationInfo.metaData
                    val value = metaData.get("ENV")
                    envValue = value.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Both keys get the same value; only key_env is checked above, and key_mini_env is
                // just written here.
                SPUtils.getInstance("ENVStatus").put("key_env", envValue)
                SPUtils.getInstance("ENVStatus").put("key_mini_env", envValue)
            }

            CommonUtils.init(this)
            Utils.init(this)

            LogUtils.getConfig().setLogSwitch(Constants.isDebugEnabled)
        }
    }


    /**
     * An object implementing (Context) -> Unit, so it can be passed where a plain function is
     * expected. NEW_TASK with CLEAR_TASK drops the current task and starts MainActivity as its
     * only activity, and NEW_TASK also allows starting from a context that is not an activity.
     */
    object LaunchMainActivity : (Context) -> Unit {
        override fun invoke(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Reads /proc/<pid>/cmdline one char at a time and stops at the first zero or at end of
     * stream, which ends the process name; for the bytes a, b, 0 it returns "ab". Any failure
     * gives an empty string.
     */
    private fun currentProcessName(): String {
        val pid = android.os.Process.myPid()

        var processName = ""

        var ir: InputStreamReader? = null

        try {
            ir = InputStreamReader(FileInputStream("/proc/" + pid + "/cmdline"))

            val sb = StringBuilder()

            var c = 0

            while ((ir.read().also { c = it }) > 0) {
                sb.append(c.toChar())
            }

            processName = sb.toString()

            // Returning here still runs the finally block, so the reader is closed on success as
            // well as on error.
            return processName
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (ir != null) {
                    ir.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        return processName
    }
}
