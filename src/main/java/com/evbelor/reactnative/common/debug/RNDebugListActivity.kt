/*
 * Debug screen that lists React Native plugins from DebugPluginManager and lets a scanned QR code
 * reconfigure them. The list is loaded in onCreate and reloaded in every onResume, so changes made
 * while the screen was away are picked up. DebugPluginManager.save() runs in onDestroy, after the
 * switches have edited the shared models. Tapping the scan button checks the camera permission and
 * asks for it through EasyPermissions if it is missing; otherwise it opens the scanner. The
 * scanned text is then handed to SchemeRouter.
 */
package com.evbelor.reactnative.common.debug

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pub.devrel.easypermissions.AfterPermissionGranted

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.reactnative.common.R
import com.evbelor.reactnative.common.ui.STCaptureActivity

import java.util.Arrays

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import app.router.SchemeCallback
import app.router.SchemeRouter

class RNDebugListActivity : AppCompatActivity() {

    companion object {
        const val RESULT_CODE_QRCODE = 111
        const val PERMISSION_FOR_CAMERA = 112
    }

    lateinit var recyclerView: RecyclerView
    var recycleAdapter: DebugRecycleAdapter? = null

    /**
     * The launcher is registered as a property initializer so it exists before the activity is
     * started, which the Activity Result API requires.
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
        // 扫描内容为空表示用户取消
        if (result.contents == null) {
            Toast.makeText(this@RNDebugListActivity, "取消扫描", Toast.LENGTH_LONG).show()
        } else {
            // The scanned text is routed as a scheme. The callback drops its result, and the
            // success toast below appears as soon as dispatch returns.
            SchemeRouter.dispatch(
                this@RNDebugListActivity,
                object : SchemeCallback {
                    override fun onResult(code: Int, errorMessage: String, result: JSONObject?) {
                        result.toString()
                    }
                },
                result.contents
            )
            Toast.makeText(this@RNDebugListActivity, "扫描成功", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * After a grant, EasyPermissions calls this method again through this annotation, so the
     * scanner opens without a second tap. This works only because onRequestPermissionsResult
     * forwards its results to EasyPermissions.
     */
    @AfterPermissionGranted(PERMISSION_FOR_CAMERA)
    private fun openScanPage() {
        val perms = arrayOf(Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // 扫码参数：只识别二维码、提示语、自定义扫描页、提示音、锁定方向
            barcodeLauncher.launch(ScanOptions().apply {
                    setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
                    setPrompt("将二维码放到中心")
                    setCaptureActivity(STCaptureActivity::class.java)
                    setBeepEnabled(true)
                    setOrientationLocked(true)
                })
        } else {
            // The request code matches the annotation above, which is how a grant is tied back to
            // openScanPage.
            EasyPermissions.requestPermissions(this, "", PERMISSION_FOR_CAMERA, *perms)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rn_debug_list_layout)
        findViewById<View>(R.id.rn_debug_scan).setOnClickListener {
            openScanPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        recyclerView = findViewById(R.id.rn_debug_recycleView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recycleAdapter = DebugRecycleAdapter()
        recyclerView.adapter = recycleAdapter

        recycleAdapter?.resetData(DebugPluginManager.getPlugins())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugPluginManager.save()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        recycleAdapter?.resetData(DebugPluginManager.getPlugins())
    }
}
