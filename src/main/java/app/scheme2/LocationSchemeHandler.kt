/*
 * Handles only the exact getLocation scheme: it asks for fine-location permission through the
 * dialog helper and, once granted, registers a LocationResultCallback for the task on the shared
 * ListenerHolder, which then answers the task. A null context answers -11 before any dialog is
 * shown, a refused permission answers 1, and any other scheme gets no answer at all.
 */
package app.scheme2

import android.content.Context
import com.evbelor.basic.model.SchemeTask
import java.lang.ref.WeakReference
import listener.ListenerHolder
import permissiondialog.PermissionDialogHelper

internal class LocationSchemeHandler(private val context: Context?, private val task: SchemeTask) {

    fun handle() {
        if (task.originalScheme == "taiyi://location/getLocation") {
            if (context == null) {
                task.resultCallback?.onResult(-11, "系统异常，请重试", null)
                return
            }

            PermissionDialogHelper.showPermissionDialog(
                task, context, "android.permission.ACCESS_FINE_LOCATION",
                arrayListOf("android.permission.ACCESS_FINE_LOCATION")
            ) { success: Boolean ->
                if (success) {
                    // Reuse the shared holder while it is still alive, otherwise create a new one
                    if (ListenerHolder.instance?.get() == null) {
                        // The holder is kept only through a WeakReference, so it may have been
                        // collected since the last call; a new one is built from this context in
                        // that case.
                        ListenerHolder.instance = WeakReference(ListenerHolder(context))
                    }
                    ListenerHolder.instance?.get()!!.addListener(LocationResultCallback(task))
                } else {
                    task.resultCallback?.onResult(1, "权限申请失败", null)
                }
            }
        }
    }
}
