package msglist

/** The message list as the home screen reaches it. */
object MessageApi {
    val helper get() = MessageListHelper
}
