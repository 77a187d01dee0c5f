/*
 * Bundles a permission prompt's title, body text and settings-page message.
 */
package permissiondialog

data class DialogConfig(
    val title: String,
    val content: String,
    val settingDialogText: String
)
