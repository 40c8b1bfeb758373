package listing

/**
 * The request a listing loads its list with: the page and page size, whether it reloads the list
 * from the start, the listed id, the chosen filters and parameters, whether a filter is applied,
 * when it was made and the page token that continues it.
 */
data class ListingRequest(
    val page: Int,
    val pageSize: Int,
    val isRefresh: Boolean,
    val listId: Long?,
    val filters: List<Any?>,
    val parameters: Map<String, Any?>,
    val isFiltered: Boolean,
    val requestedAt: Long,
    val pageToken: String?,
)

/** The listing's current [request]. */
class ListingRequestState(var request: ListingRequest)
