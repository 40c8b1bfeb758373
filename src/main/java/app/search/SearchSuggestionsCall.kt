package app.search

import app.checkout.address.SwitchLambda
import app.checkout.coroutines.ProductDetailRepository
import app.checkout.orderlist.ActionDispatcher
import app.mapper2.ModelMapper
import app.navigation2.RouteAction
import app.search.dto.RecentSearchEntity
import app.search.dto.SearchSuggestionsResponse
import app.search.dto.UploadImageSearchResponse
import app.state.StateBinding
import database.DatabaseCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.Failure
import result.RetryResult
import result.Success

/**
 * ✛ Class: SearchSuggestionsCall
 *
 * Runs a search related call based on `variant`.
 *
 * - 0 → Run a database call for the query.
 * - 1 → Fetch search suggestions from API.
 * - 2 → Save recent search, then run a follow-up database call.
 * - Other values → Fetch upload image search results.
 *
 * Returns for the API calls:
 * - Success(UI model)
 * - RetryResult(UI model, error detail)
 * - Failure
 * - ApiFailure
 */
internal class SearchSuggestionsCall(
    private val holder: ProductDetailRepository,
    private val query: String,
    private val variant: Int
) {

    /**
     * Variants 0 and 2 return Unit and the others return an ApiResult, so the inferred return type
     * is Any. Callers must check which one they got.
     */
    suspend operator fun invoke() =
        when (variant) {

            0 -> {

                (holder.dataSource as StateBinding).let {
                    // Unlike the API branches, this is not wrapped in withContext(Dispatchers.IO).
                    DatabaseCalls.performSuspending(
                        RouteAction(query, 1),
                        it.store,
                        false,
                        true
                    )
                }
                // This makes the branch value Unit, whatever performSuspending returns.
                Unit
            }


            1 -> {

                val utilsFactory = withContext(Dispatchers.IO) {
                    // The last SearchRequest argument is 0 here and 1 in the image branch. The
                    // response casts below depend on that pairing.
                    SearchRequest(holder, holder, query, 0)()
                }

                when (utilsFactory) {

                    // Full success → Map entire API response to UI model
                    is Success -> Success(
                        ModelMapper.toSearchSuggestions(
                            utilsFactory.data as SearchSuggestionsResponse
                        )
                    )

                    // Partial success (response parsed, with an error detail)
                    is RetryResult -> {

                        // This throws if the data is not a SearchSuggestionsResponse.
                        val dto = utilsFactory.data as SearchSuggestionsResponse

                        RetryResult(
                            ModelMapper.toSearchSuggestions(dto),
                            utilsFactory.error
                        )
                    }

                    // Failures are passed through unchanged
                    is Failure -> utilsFactory
                    is ApiFailure -> utilsFactory
                }
            }

            2 -> {

                (holder.dataSource as StateBinding).let {

                    // The entity uses id 0 and stores the query with a lowercase copy, for example
                    // "Red Shoes" and "red shoes". lowercase() ignores the device locale.
                    DatabaseCalls.performSuspending(
                        SwitchLambda(
                            8,
                            it,
                            RecentSearchEntity(0L, query, query.lowercase())
                        ),
                        it.store,
                        false,
                        true
                    )

                    // This runs only after the save above has returned, because the calls are
                    // sequential suspends.
                    DatabaseCalls.performSuspending(ActionDispatcher(27), it.store, false, true)
                }
                Unit
            }

            else -> {

                // This handles every variant other than 0, 1 and 2, including negative values.
                val utilsFactory = withContext(Dispatchers.IO) {
                    SearchRequest(holder, holder, query, 1)()
                }

                when (utilsFactory) {

                    // Full success → Map entire API response to UI model
                    is Success -> Success(
                        ModelMapper.toUploadImageSearch(
                            utilsFactory.data as UploadImageSearchResponse
                        )
                    )

                    // Partial success (response parsed, with an error detail)
                    is RetryResult -> {

                        val dto = utilsFactory.data as UploadImageSearchResponse

                        RetryResult(
                            ModelMapper.toUploadImageSearch(dto),
                            utilsFactory.error
                        )
                    }

                    // Failures are passed through unchanged
                    is Failure -> utilsFactory
                    is ApiFailure -> utilsFactory
                }
            }
        }
}
