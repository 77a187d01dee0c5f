package app.dialog

/** The dialog builder under the name some dialogs import it by. */
typealias BaseDialog<B> = CustomDialog.BaseDialog<B>
