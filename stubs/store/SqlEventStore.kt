// Stand-in for the data transport library's SQLite event store as app.dispatch2.TaskRouter kinds
// 0-2 use it: its database, clock and settings, the dropped events it records, and its cursor and
// transaction helpers.
package store

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import metrics.DropReason

class SqlEventStore(private val database: SQLiteDatabase, val clock: Clock, val config: Config) {
    fun interface Clock {
        fun getTime(): Long
    }

    class Config(val maxEventAgeMs: Long)

    fun getDb(): SQLiteDatabase = database

    /** Adds [count] events of [transportName] dropped for [reason] to the dropped counts. */
    fun recordDroppedEvents(count: Int, reason: DropReason, transportName: String?) {
        database.execSQL(
            "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?) " +
                "ON CONFLICT(log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
            arrayOf(transportName, reason.number, count),
        )
    }

    /** Runs [block] on the database in a transaction and returns what it returns. */
    fun inTransaction(block: (SQLiteDatabase) -> Any?): Any? {
        database.beginTransaction()
        try {
            val result = block(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        /** Applies [block] to [cursor] and closes it. */
        fun tryWithCursor(cursor: Cursor, block: (Cursor) -> Any?): Any? = cursor.use { block(it) }
    }
}
