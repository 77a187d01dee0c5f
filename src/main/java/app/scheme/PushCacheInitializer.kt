/*
 * Binds the current operator number as the push alias, opens a per-operator BasicDataStore and
 * publishes it in CachedNews, then issues reads that fill CachedNews's key and value through
 * CacheKeySetter and CacheValueSetter. Two further reads, a boolean on the main thread and a
 * message-version string, pass their results to no-op callbacks.
 */
package app.scheme

import android.content.Context
import app.auth.TokenHolder
import app.basic.cache.BasicDataStore
import app.basic.cache.ReadBooleanAction
import notification.NotificationInit
import app.session.SessionManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushCacheInitializer(private val context: Context) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        val sessionManager = SessionManager
        val operatorNo = TokenHolder.currentOperatorNo()
        operatorNo?.let {
            NotificationInit.bindAlias(context, it)
        }

        val dataStore = BasicDataStore(
                context,
                "_push_data_cache" + operatorNo
        )
        CachedNews.dataStore = dataStore

        dataStore.readString("rnPushDataKey", null, CacheKeySetter)
        CachedNews.dataStore?.readString("_pushDataKey", null, CacheValueSetter)
        CachedNews.dataStore?.let {
            val defaultValue = false
            val onUnknown = NoOpBooleanCallback
            GlobalScope.launch(Dispatchers.Main) {
                ReadBooleanAction(it, "_newUserDataKey", defaultValue, onUnknown).read()
            }
        }
        CachedNews.dataStore?.let {
            val formatter = TimestampFormat.formatter
            val calendar = Calendar.getInstance()
            // ten days back
            calendar.add(5, -10)
            // Field 5 is Calendar.DATE, so the default for the version key is the moment ten days
            // earlier in yyyyMMddHHmmss form.
            val threshold = formatter.format(calendar.getTime())
            it.readString("_msgVersionDataKey", threshold, NoOpStringCallback)
        }
    }
}
