package download

import java.util.concurrent.CopyOnWriteArrayList

/** The listeners that hear file download progress. */
object DownloadListenerRegistry {
    val listeners: MutableList<DownloadProgressListener> = CopyOnWriteArrayList()
}
