package app.scheme

import android.content.Context
import app.auth.TokenHolder
import app.basic.cache.BasicDataStore
import app.basic.cache.ReadBooleanAction
import app.operator.OperatorBinder
import app.session.SessionManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushCacheInitializer(private val context: Context) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        val sessionManager = SessionManager.instance
        val operatorNo = TokenHolder.currentOperatorNo()
        operatorNo?.let {
            OperatorBinder.bind(context, it)
        }

        val dataStore = BasicDataStore(
                context,
                androidx.constraintlayout.core.motion.key.a_2.a("_push_data_cache", operatorNo)
        )
        CachedNews.dataStore = dataStore

        dataStore.readString("rnPushDataKey", null, CacheKeySetter)
        CachedNews.dataStore?.readString("_pushDataKey", null, CacheValueSetter)
        CachedNews.dataStore?.let {
            val defaultValue = false
            val onUnknown = NoOpBooleanCallback
            GlobalScope.launch(
                    Dispatchers.Main,
                    block = ReadBooleanAction(it, "_newUserDataKey", defaultValue, onUnknown, null)
            )
        }
        CachedNews.dataStore?.let {
            val formatter = TimestampFormat.formatter
            val calendar = Calendar.getInstance()
            // ten days back
            calendar.add(5, -10)
            val threshold = formatter.format(calendar.getTime())
            it.readString("_msgVersionDataKey", threshold, NoOpStringCallback)
        }
    }
}
