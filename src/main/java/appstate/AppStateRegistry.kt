package appstate

/** Listeners told true when the app comes to the foreground and false when it goes to the background. */
object AppStateRegistry {
    val listeners = ArrayList<(Boolean) -> Unit>()
}
