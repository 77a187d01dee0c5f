/*
 * Immutable bundle of one pending request's callbacks, choose parameters and permission dialog
 * texts. Every field defaults to null, so a request sets only what it uses.
 */
package compress

import com.evbelor.commonui.enter.params.ChooseParams
import app.imagepicker.callback.ImagePickerCallback

data class STTransParentCache(
    val mPermissionCallback: ((Boolean) -> Unit)? = null,
    val mCalback: ImagePickerCallback? = null,
    val chooseParams: ChooseParams? = null,
    val mPermissions: List<String>? = null,
    val permissionDialogTitle: String? = null,
    val permissionDialogMessage: String? = null,
    val permissionSettingDialogMessage: String? = null
)
