package app.basic.cache

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import ve.n0_2

class ReadBooleanAction(
    private val dataStore: BasicDataStore,
    private val key: String,
    private val defaultValue: Boolean,
    private val callback: (Boolean) -> Unit
) {

    /**
     * Runs callback for each emitted value, possibly more than once.
     */
    suspend fun read() {
        val data = dataStore.dataStore.data
        val values = data.map { preferences ->
            // Keys are cached by name; a missing one is created and remembered.
            var preferenceKey = dataStore.preferenceKeys[key] as Preferences.Key<Boolean>?
            if (preferenceKey == null) {
                preferenceKey = booleanPreferencesKey(key)
                dataStore.preferenceKeys[key] = preferenceKey
            }
            // An absent key falls back to defaultValue, so callback never sees null.
            preferences[preferenceKey] ?: defaultValue
        }
        // On an upstream error callback receives defaultValue, then collection ends instead of
        // throwing.
        s0.b.w(values, n0_2.b_3).catch {
            callback(defaultValue)
        }.collect {
            callback(it as Boolean)
        }
    }

}
