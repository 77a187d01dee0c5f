/*
 * Removes every stored preference from the shared DataStore in one edit.
 */
package app.basic.cache

import androidx.datastore.preferences.core.edit

class ClearDataStoreAction(private val dataStore: BasicDataStore) {
    suspend fun clear() {
        dataStore.dataStore.edit { data ->
            data.clear()
        }
    }
}
