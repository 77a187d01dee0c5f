package notification

/**
 * <pre>
 *     desc   : 通知点击动作监听监听器管理
 * </pre>
 */
object ActionListenerHolder {
    /**
     * A single shared slot: setting a listener replaces the previous one, and null means none.
     */
    var listener: ActionListener? = null

    interface ActionListener {
        fun onAction()
    }
}
