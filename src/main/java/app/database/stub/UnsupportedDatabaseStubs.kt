/*
 * Two static database helpers: SQL execution always throws, and the write-ahead-logging query
 * always answers false.
 */
package app.database.stub

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object UnsupportedDatabaseStubs {
    @JvmStatic
    fun execSQL(database: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") args: Array<out @JvmSuppressWildcards Any?>?) {
        // Throws for every input, including a null database or null args.
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isWriteAheadLogging(database:SupportSQLiteDatabase?): Boolean {
        return false
    }
}
