// Stand-in: the shrinker's name (androidx.core.view.g_2) for a merged lambda of the data transport
// runtime. Kind 19 is SQLiteEventStore.loadActiveContexts's query, run by app.dispatch2.TaskRouter in
// store.SqlEventStore.inTransaction when the work initializer schedules every context that still has
// events: each distinct transport context with events, its extras kept Base64-encoded as the store
// writes them.
package androidx.core.view

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import transport.TransportContext

class g_2(private val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? = when (kind) {
        19 -> db.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, " +
                "events AS e WHERE e.context_id = t._id",
            arrayOfNulls<String>(0),
        ).use { cursor ->
            val contexts = ArrayList<TransportContext>()
            while (cursor.moveToNext()) {
                val extras = cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }
                contexts.add(TransportContext(cursor.getString(1), extras, cursor.getInt(2)))
            }
            contexts
        }
        else -> throw IllegalStateException("g_2: kind $kind has no caller in the build")
    }
}
