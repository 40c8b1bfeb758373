package filter.data

import app.common3.Database
import app.state.EntityInsertAdapter
import dbutil.performSuspending
import beltatia.FilterPage

class FilterPageRepository(
    private val database: Database
) {

    private val cache = EntityInsertAdapter<FilterPage>()

    suspend fun deletePagesNotIn(ids: List<String>) {
        // Adds one placeholder per id, so three ids give NOT IN (?,?,?).
        val query = buildString {
            append("DELETE FROM FilterPage WHERE pageId NOT IN (")
            append(List(ids.size) { "?" }.joinToString(","))
            append(")")
        }
        // Ids are bound in list order, so each index matches its placeholder.
        performSuspending({ api ->
            api.execute(
                sql = query,
                binds = {
                    ids.forEachIndexed { index, id ->
                        bindString(index, id)
                    }
                }
            )
        }, database, false, true)
    }

    suspend fun insertPage(page: FilterPage) {
        performSuspending({ api ->
            this@FilterPageRepository.cache.insert(api, page)
        }, database, false, true)
    }
}
