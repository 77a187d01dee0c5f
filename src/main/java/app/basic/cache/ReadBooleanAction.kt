/*
 * Reads one boolean preference from the shared DataStore and passes each value it sees to a
 * callback, falling back to a default when the key is absent or reading fails.
 */
package app.basic.cache

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ReadBooleanAction(
    private val dataStore: BasicDataStore,
    private val key: String,
    private val defaultValue: Boolean,
    private val callback: (Boolean) -> Unit
) {

    suspend fun read() {
        val data = dataStore.dataStore.data
        val values = data.map { preferences ->
            // Keys are cached by name; a missing one is created and remembered.
            var preferenceKey = dataStore.keyCache[key] as Preferences.Key<Boolean>?
            if (preferenceKey == null) {
                preferenceKey = booleanPreferencesKey(key)
                dataStore.keyCache[key] = preferenceKey
            }
            // An absent key yields defaultValue, so the callback never receives null.
            preferences[preferenceKey] ?: defaultValue
        }
        // The mapping runs on the IO dispatcher while the callback runs in the caller's context;
        // after an upstream error the callback gets the default once and collection ends.
        values.flowOn(Dispatchers.IO).catch {
            callback(defaultValue)
        }.collect {
            callback(it as Boolean)
        }
    }

}
