/*
 * Reduces a permission-request result, a map from permission name to granted flag, to the list of
 * denied names. It passes that list to the activity; when everything is granted, the list is
 * empty.
 */
package compress

import androidx.activity.result.ActivityResultCallback
import com.evbelor.commonui.basic.STTransparentActivity

class PermissionResultCallback(private val activity: STTransparentActivity) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val perms = result as Map<String, Boolean>
        val denied = perms.filterValues { !it }.keys.toList()
        activity.onPermissionsResult(denied)
    }
}
