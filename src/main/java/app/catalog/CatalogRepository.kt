package app.catalog

import app.result.NetworkResult

/** The catalogue's data source as the merged suspend lambda's kinds 17 and 18 use it: its mapper and its fetches. */
interface CatalogRepository {
    val mapper: Any

    suspend fun getItems(): NetworkResult<*>

    suspend fun getEntries(): NetworkResult<*>
}
