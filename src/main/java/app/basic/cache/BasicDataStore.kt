/*
 * Wraps a Preferences DataStore file with fire-and-forget string writes and callback-based string
 * reads. Every instance opened on the same absolute file path reuses one DataStore from the
 * companion map, created on first use under a lock. Both saveString and readString resolve their
 * typed key through preferenceKey, which caches keys by name in keyCache. Writes run on the IO
 * dispatcher, while reads map the data flow on IO and hand values to the callback on the main
 * thread.
 */
package app.basic.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * BasicDataStore
 * - 在 dataStore 之上提供简化的读和写操作
 * - 支持读取和保存字符串类型的数据
 */
class BasicDataStore(context: Context, fileName: String) {

    /**
     * DataStore allows one active instance per file in a process, so every BasicDataStore on the
     * same file shares one.
     */
    internal val dataStore = context.preferencesDataStoreFile(fileName).let { file ->
        synchronized(stores) {
            // getOrPut creates the store only on the first request for a path, so two
            // BasicDataStore objects built with the same fileName get the same DataStore object.
            stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
        }
    }

    /**
     * Keys are cached by name alone, so the first type requested for a name fixes the key returned
     * for that name afterwards.
     */
    @PublishedApi
    internal val keyCache: MutableMap<String, Preferences.Key<*>> = ConcurrentHashMap()

    // 保存方法
    /**
     * 保存字符串数据到 DataStore。
     * @param key 键名
     * @param value 键值
     */
    fun saveString(key: String, value: String) {
        // The call returns at once, and the write finishes later in GlobalScope, outside any
        // caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // edit applies the change as a single transaction and persists it to the file before
            // completing.
            dataStore.edit { prefs ->
                val wrapperKey = preferenceKey<String>(key)

                prefs[wrapperKey] = value
            }
        }
    }

    // 读取方法
    /**
     * 读取字符串数据。
     * @param key 键名
     * @param defaultValue 默认值，如果没有数据或读取失败则返回默认值
     * @param callback 回调函数，用于处理读取到的数据
     */
    fun readString(key: String, defaultValue: String?, callback: (String?) -> Unit) {
        // Collection starts on the main thread so the callback runs there, and because data emits
        // again after every change to the file, the callback can run many times.
        GlobalScope.launch(Dispatchers.Main) {
            // 数据流
            dataStore.data
                // 映射
                .map { prefs ->
                    val wrapperKey = preferenceKey<String>(key)
                    // A missing key yields defaultValue, which may itself be null.
                    prefs[wrapperKey] ?: defaultValue
                }
                // 异步
                .flowOn(Dispatchers.IO)
                // 捕获
                .catch { e ->
                    callback(defaultValue)
                    // An error reaching catch delivers defaultValue once and then ends the flow,
                    // so later changes are no longer reported.
                    e.printStackTrace()
                }
                // 数据收集
                .collect { value -> callback(value) }
        }
    }

    /**
     * 获取指定类型和键名的偏好设置键。
     *
     * 此函数用于根据不同的类型和键名生成 Preferences 类的键。它能够缓存键名，
     * 避免重复生成。支持的类型包括：String, Int, Float, Long, Double, Boolean。
     *
     * @param name 偏好设置的键名。
     * @return 返回指定类型的偏好设置键。
     */
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal inline fun <reified T> preferenceKey(name: String): Preferences.Key<T> {
        // 从缓存中获取键名，如果存在则直接返回
        keyCache[name]?.let { return it as Preferences.Key<T> }

        // 根据类型生成相应的偏好设置键
        val key = when (T::class) {
            // Only these six types produce a key, and any other T falls through to null.
            String::class -> stringPreferencesKey(name)
            Int::class -> intPreferencesKey(name)
            Float::class -> floatPreferencesKey(name)
            Long::class -> longPreferencesKey(name)
            Double::class -> doublePreferencesKey(name)
            Boolean::class -> booleanPreferencesKey(name)
            else -> null
        }?.also {
            // 如果键名不为空，则存入缓存
            keyCache[name] = it
        }

        // 返回生成的偏好设置键
        return key as Preferences.Key<T>
    }

    private companion object {
        /**
         * This plain HashMap is only read or written inside synchronized(stores).
         */
        val stores = HashMap<String, DataStore<Preferences>>()
    }
}
