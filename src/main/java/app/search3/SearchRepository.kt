/*
 * Wraps two product-search API calls as cold flows. Each call builds a URL with TextFormatter,
 * emits the single response, and runs upstream on the injected dispatcher.
 */
package app.search3

import app.functions.TextFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.*

class SearchRepository constructor(
    private val api: ApiService,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    // Cold flow: each collector makes one request on coroutineDispatcher. A failed request
    // reaches the collector as an error.
    fun search(searchText: String): Flow<SearchResponse> {
        return flow {
            emit(
                api.searchProducts(
                    url = TextFormatter.getSearchUrl(
                        searchText = searchText,
                    )
                )
            )
        }.onStart { }
            .onCompletion { }
            .flowOn(coroutineDispatcher)
    }

    // Works like search, but the URL also carries the filter id and brands, and a null brands list
    // is passed to the formatter unchanged.
    fun searchWithFilter(
        searchText: String,
        id: Int,
        brands: List<String>?
    ): Flow<SearchResponse> {
        return flow {
            emit(
                api.searchWithFilter(
                    url = TextFormatter.getSearchWithFilterUrl(
                        id = id,
                        brands = brands,
                        searchText = searchText
                    )
                )
            )
        }.onStart { }
            .onCompletion { }
            .flowOn(coroutineDispatcher)
    }
}
