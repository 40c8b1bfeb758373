package app.basket

import app.lists.ListRequest
import app.result.NetworkResult

/** The basket's data source as the merged suspend lambda uses it: its mapper and its fetches. */
interface BasketRepository {
    val mapper: Any

    suspend fun getCartSuggestions(): NetworkResult<*>

    suspend fun getList(request: ListRequest): NetworkResult<*>
}
