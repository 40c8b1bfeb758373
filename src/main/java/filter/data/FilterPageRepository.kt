/*
 * Writes FilterPage rows through a Room database. One method deletes every page whose pageId is
 * not in a given list, and the other inserts a single page through a table insert adapter. Both
 * run their statements through performSuspending as writes inside a transaction.
 */
package filter.data

import androidx.room.RoomDatabase as Database
import androidx.room.util.performSuspending
import app.state.TableInsertAdapter
import beltatia.FilterPage

class FilterPageRepository(
    private val database: Database
) {

    // The FilterPage insert adapter (kind 1).
    private val cache = TableInsertAdapter(1)

    suspend fun deletePagesNotIn(ids: List<String>) {
        val query = buildString {
            append("DELETE FROM FilterPage WHERE pageId NOT IN (")
            // Three ids give "?,?,?". With no ids the list is empty, and SQLite then deletes every
            // row.
            append(List(ids.size) { "?" }.joinToString(","))
            append(")")
        }
        // Ids are bound in list order, so each index matches its placeholder (SQLite counts from 1).
        performSuspending(database, false, true) { api ->
            api.prepare(query).use { statement ->
                ids.forEachIndexed { index, id ->
                    statement.bindText(index + 1, id)
                }
                statement.step()
            }
        }
    }

    suspend fun insertPage(page: FilterPage) {
        performSuspending(database, false, true) { api ->
            this@FilterPageRepository.cache.insert(api, page)
        }
    }
}
