/*
 * Builds a developer test screen. onCreate inflates the layout by numeric ids, insists every
 * required child exists, wraps them in ActivityTestBinding, and attaches a listener to each button
 * and the switch; most listeners are built with this activity and an int argument. It then reads
 * the asset test_scheme.json and adds one button per entry of its "scheme" array, each passing
 * that entry's path and arguments to SchemeClickListener. openScanPage and
 * onRequestPermissionsResult together route the camera permission through EasyPermissions under
 * request code 112. The nested classes turn results from other components into toasts, or ignore
 * them.
 */
package com.evbelor.medical.debug

import com.blankj.utilcode.util.SizeUtils

import android.Manifest
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.audio.RecordCallback
import app.audio.ViewClickListener
import app.scan.PermissionListener2
import app.scheme2.ImUserToken
import databinding.ActivityTestBinding
import melrabex.ActionClickListener
import melrabex.ConsultClickListener
import melrabex.DebugClickListener
import melrabex.DoctorClickListener
import melrabex.ResetClickListener
import melrabex.SchemeClickListener
import melrabex.UserSwitchListener
import app.router.SchemeCallback
import pay.PayListener
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import app.callback.ResultCallback as TaskCallback
import unnamed.ActivityClickListener
import unnamed.ClickHandler
import listener.SimpleClickListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONObject

class TestActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is attached; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTestBinding
    companion object {
         val primaryConfig =
            ImUserToken(
                userId = 987654321,
                token = "998877665544332211",
            )
         val fallbackConfig =
            ImUserToken(
                userId = 10000000,
                token = "00000000",
            )
    }

    /**
     * EasyPermissions calls this method again once every permission requested under code 112 is
     * granted, which depends on the forwarding in onRequestPermissionsResult.
     */
    @AfterPermissionGranted(112)
    private fun openScanPage() {
        val perms =
            arrayOf(
                Manifest.permission.CAMERA,
            )
        // When the camera permission is already held, the method ends here; otherwise the request
        // uses the same code 112 as the annotation, so a grant re-runs this method.
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                this, "扫码需要相机权限", 112,
                *perms,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the view stays detached until
        // setContentView below.
        val view = layoutInflater.inflate(2131492908, null, false)

        // Every bound view must exist in the layout; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A null lookup diverges into missingView, whose Nothing type lets each val stay non-null.
        val clearButton = ViewBindings.findChildViewById<Button>(view, 2131296459) ?: missingView(2131296459)
        val continuePayButton = ViewBindings.findChildViewById<Button>(view, 2131296569) ?: missingView(2131296569)
        val consumeButton = ViewBindings.findChildViewById<Button>(view, 2131296570) ?: missingView(2131296570)
        // These two TextViews and the Button after them are only checked for presence and are not
        // passed into the binding.
        ViewBindings.findChildViewById<TextView>(view, 2131296571) ?: missingView(2131296571)
        ViewBindings.findChildViewById<TextView>(view, 2131296572) ?: missingView(2131296572)
        val urlInput = ViewBindings.findChildViewById<EditText>(view, 2131296587) ?: missingView(2131296587)
        val schemeContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131296701) ?: missingView(2131296701)
        val codeButton = ViewBindings.findChildViewById<Button>(view, 2131296795) ?: missingView(2131296795)
        ViewBindings.findChildViewById<Button>(view, 2131296940) ?: missingView(2131296940)
        val debugButton = ViewBindings.findChildViewById<Button>(view, 2131297012) ?: missingView(2131297012)
        val consultButton = ViewBindings.findChildViewById<Button>(view, 2131297013) ?: missingView(2131297013)
        val actionButton = ViewBindings.findChildViewById<Button>(view, 2131297014) ?: missingView(2131297014)
        val secondCodeButton = ViewBindings.findChildViewById<Button>(view, 2131297015) ?: missingView(2131297015)
        val doctorButton = ViewBindings.findChildViewById<Button>(view, 2131297016) ?: missingView(2131297016)
        val playerActionButton = ViewBindings.findChildViewById<Button>(view, 2131297017) ?: missingView(2131297017)
        val secondActionButton = ViewBindings.findChildViewById<Button>(view, 2131297018) ?: missingView(2131297018)
        val secondDebugButton = ViewBindings.findChildViewById<Button>(view, 2131297019) ?: missingView(2131297019)
        val secondDoctorButton = ViewBindings.findChildViewById<Button>(view, 2131297020) ?: missingView(2131297020)
        val activityButton = ViewBindings.findChildViewById<Button>(view, 2131297021) ?: missingView(2131297021)
        val viewButton = ViewBindings.findChildViewById<Button>(view, 2131297022) ?: missingView(2131297022)
        val clickHandlerButton = ViewBindings.findChildViewById<Button>(view, 2131297023) ?: missingView(2131297023)
        val compressButton = ViewBindings.findChildViewById<Button>(view, 2131297024) ?: missingView(2131297024)
        val userSwitch = ViewBindings.findChildViewById<Switch>(view, 2131297038) ?: missingView(2131297038)
        val secondConsultButton = ViewBindings.findChildViewById<Button>(view, 2131297258) ?: missingView(2131297258)
        val saveButton = ViewBindings.findChildViewById<Button>(view, 2131297294) ?: missingView(2131297294)
        val resetButton = ViewBindings.findChildViewById<Button>(view, 2131297295) ?: missingView(2131297295)
        // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // Arguments are positional, so reordering them would hand views to the wrong binding
        // fields, and swapping two Buttons would still compile.
        binding = ActivityTestBinding(
            root, clearButton, continuePayButton, consumeButton, schemeContainer, codeButton,
            debugButton, consultButton, actionButton, secondCodeButton, doctorButton,
            playerActionButton, secondActionButton, secondDebugButton, secondDoctorButton,
            activityButton, viewButton, clickHandlerButton, compressButton, userSwitch,
            secondConsultButton, saveButton, resetButton, urlInput,
        )
        // The root is shown only after every required view was found, so a missing view aborts
        // before anything appears.
        setContentView(root)
        // Unchecking before the listener is attached keeps this reset from firing
        // UserSwitchListener.
        binding.userSwitch.isChecked = false
        binding.userSwitch.setOnCheckedChangeListener(UserSwitchListener(this))
        // Several buttons share SimpleClickListener and differ only by the int, for example
        // consumeButton and continuePayButton both pass 1.
        binding.consumeButton.setOnClickListener(SimpleClickListener(1))
        binding.resetButton.setOnClickListener(ResetClickListener(0))
        binding.clearButton.setOnClickListener(SimpleClickListener(0))
        binding.saveButton.setOnClickListener(SimpleClickListener(0))
        binding.codeButton.setOnClickListener(SimpleClickListener(2))
        binding.secondConsultButton.setOnClickListener(ConsultClickListener(this, 1))
        binding.secondDebugButton.setOnClickListener(DebugClickListener(this, 1))
        binding.continuePayButton.setOnClickListener(SimpleClickListener(1))
        binding.secondDoctorButton.setOnClickListener(DoctorClickListener(this, 1))
        binding.actionButton.setOnClickListener(ActionClickListener(this, 0))
        binding.activityButton.setOnClickListener(ActivityClickListener(this, 5))
        binding.clickHandlerButton.setOnClickListener(ClickHandler(this, 7))
        // Fully qualified because the imported unnamed.ClickHandler already uses the simple name
        // ClickHandler.
        binding.compressButton.setOnClickListener(compress.ClickHandler(this, 7))
        binding.viewButton.setOnClickListener(ViewClickListener(this, 9))
        binding.secondCodeButton.setOnClickListener(SimpleClickListener(1))
        binding.consultButton.setOnClickListener(ConsultClickListener(this, 0))
        binding.debugButton.setOnClickListener(DebugClickListener(this, 0))
        // Fully qualified because melrabex.ActionClickListener is imported under the same simple
        // name.
        binding.playerActionButton.setOnClickListener(app.login.ActionClickListener(this, 5))
        binding.doctorButton.setOnClickListener(DoctorClickListener(this, 0))
        binding.secondActionButton.setOnClickListener(ActionClickListener(this, 1))

        // readLine drops line breaks, so sb ends up holding the whole file as one line.
        val sb = StringBuilder()
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(
                InputStreamReader(assets.open("test_scheme.json")),
            )
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing has its own try, so a failure while closing never escapes onCreate.
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val value = sb.toString()
        try {
            val jsonObject = JSONObject(value)
            // optJSONArray gives null when "scheme" is missing or is not an array, so no buttons
            // are added in that case.
            val schemeArray = jsonObject.optJSONArray("scheme")
            if (schemeArray != null && schemeArray.length() > 0) {
                for (i in 0 until schemeArray.length()) {
                    // A non-object entry throws ClassCastException, which stops the loop at the
                    // outer catch; for example, if entry 2 is a string, the buttons for entries 0
                    // and 1 stay and the rest are not added.
                    val item = schemeArray[i] as JSONObject

                    // getString throws JSONException when "path" or "arguments" is absent, ending
                    // the loop the same way.
                    val path = item.getString("path")
                    val arguments = item.getString("arguments")
                    val btn = Button(this)
                    btn.isSingleLine = true
                    // Ids follow the array index: 0, 1, 2 and so on.
                    btn.id = i
                    val params =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // 44 dp is converted to pixels for the current screen density.
                    params.topMargin = SizeUtils.dp2px(44.0f)
                    // Path and arguments are joined with no separator, so a path "/a" with
                    // arguments "x=1" shows "/ax=1" on a single line.
                    btn.text = "" + path + arguments
                    binding.schemeContainer.addView(btn, params)
                    btn.setOnClickListener(SchemeClickListener(this, path, arguments))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here lets EasyPermissions match code 112 and re-run the annotated
        // openScanPage after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Code 0 means success, and the "result" field of the result object is shown; any other code
     * shows errorMessage. The toast uses the application context rather than the activity.
     */
    class ResultCallback(private val mContext: TestActivity) : SchemeCallback {
        override fun onResult(resultCode: Int, errorMessage: String, result: JSONObject?) {
            if (resultCode == 0) {
                Toast.makeText(mContext.applicationContext, result!!.optString("result") ?: "", Toast.LENGTH_LONG).show()
            } else Toast.makeText(mContext.applicationContext, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Handles results the same way as ResultCallback.
     */
    class PaymentResultCallback(private val mContext: TestActivity) : SchemeCallback {
        override fun onResult(resultCode: Int, errorMessage: String, result: JSONObject?) {
            if (resultCode == 0) {
                Toast.makeText(mContext.applicationContext, result!!.optString("result") ?: "", Toast.LENGTH_LONG).show()
            } else Toast.makeText(mContext.applicationContext, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Ignores both success and failure.
     */
    class NoopCallback : TaskCallback {
        override fun onFailure() = Unit
        override fun onSuccess(message: String?) = Unit
    }

    /**
     * On success, "" + response turns a null response into the text "null".
     */
    class UpdateCallback(private val mContext: TestActivity) : RecordCallback {
        override fun onError(message: String) {
            Toast.makeText(mContext.applicationContext, message, Toast.LENGTH_LONG).show()
        }
        override fun onSuccess(response: String?) {
            Toast.makeText(mContext.applicationContext, "" + response, Toast.LENGTH_LONG).show()
        }
    }
    /**
     * On success, shows the response (null shows as "null"); on failure, shows a fixed message.
     */
    class PaymentCallback(private val mContext: TestActivity) : PayListener {
        override fun onSuccess(response: String?) {
            Toast.makeText(mContext.applicationContext, "" + response, Toast.LENGTH_LONG).show()
        }

        override fun onFailure() {
            Toast.makeText(mContext.applicationContext, "支付失败", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Ignores both outcomes.
     */
    class EmptyScanCallback : app.callback.SchemeCallback {
        override fun onSuccess(message: String, code: String?) = Unit
        override fun onError(message: String) = Unit
    }

    /**
     * Errors show "error" directly followed by the message, with no space.
     */
    class PayResultCallback(private val mContext: TestActivity) : app.callback.SchemeCallback {
        override fun onError(message: String) {
            Toast.makeText(mContext.applicationContext, "error$message", Toast.LENGTH_LONG).show()
        }

        override fun onSuccess(message: String, code: String?) {
            Toast.makeText(mContext.applicationContext, "" + message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Success shows the message and code joined by "==", for example "ok==200"; a null code shows
     * as "null".
     */
    class DebugCallback(private val mContext: TestActivity) : app.callback.SchemeCallback {
        override fun onError(message: String) {
            Toast.makeText(mContext.applicationContext, "error$message", Toast.LENGTH_LONG).show()
        }

        override fun onSuccess(message: String, code: String?) {
            Toast.makeText(mContext.applicationContext, "" + message + "==" + code, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Each outcome shows a toast with a fixed prefix; only success includes the passed message.
     */
    class DomainVerifyCallback(private val mContext: TestActivity) : PermissionListener2 {
        override fun onCancel() {
            Toast.makeText(mContext.applicationContext, "cancle==取消", Toast.LENGTH_LONG).show()
        }

        override fun onError() {
            Toast.makeText(mContext.applicationContext, "failed==不是公司域名", Toast.LENGTH_LONG).show()
        }

        override fun onSuccess(message: String?) {
            Toast.makeText(mContext.applicationContext, "success==" + message, Toast.LENGTH_LONG).show()
        }
    }
}
