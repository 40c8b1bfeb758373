/*
 * Picks one of two favorite repository calls by caseId, runs it on the IO dispatcher and maps the
 * returned payload into app-side models. With caseId 0 the items are read as numbers and sent as
 * string product ids to fetch similar products, and any other caseId reads them as OptionData and
 * sends them for removal. Both paths rewrap Success and PartialSuccess with converted data and
 * keep the partial error, while Failure and ApiFailure are returned as received.
 */
package app.favorites

import app.auth2.PasswordRepository
import app.decor.SwitchingAdapter
import app.favorite.OptionData
import favorite.model.OptionDataDto
import favorite.model.RemoveFavoriteWithOptionsRequest
import favorite.model.SimilarFavoriteProductRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiFailure
import network.Failure
import network.PartialSuccess
import network.Success

class FavoriteFetchLambda(
    private val items: List<Any?>,
    private val source: PasswordRepository,
    private val caseId: Int
) {
    suspend operator fun invoke(): Any {
        return when (caseId) {
            0 -> fetchSimilarProducts()
            else -> removeFavorites()
        }
    }

    // caseId = 0
    private suspend fun fetchSimilarProducts(): Any {
        // Throws ClassCastException when the repository's localeHelper is not a SwitchingAdapter.
        val adapter = source.localeHelper as SwitchingAdapter
        @Suppress("UNCHECKED_CAST")
        val productIds = (items as List<Number>).map { it.toLong().toString() }

        val request = SimilarFavoriteProductRequest(productIds = productIds)

        val result = withContext(Dispatchers.IO) {
            source.fetchFavorite(request)
        }
        return when (result) {
            is Success -> Success(adapter.toSimilarProducts(result.data))
            is PartialSuccess -> PartialSuccess(adapter.toSimilarProducts(result.data), result.error)
            is Failure, is ApiFailure -> result
        }
    }

    // caseId = else
    private suspend fun removeFavorites(): Any {
        val request = RemoveFavoriteWithOptionsRequest(
            data = (items as List<OptionData>).map { option ->
                OptionDataDto(
                    optionId = option.optionId,
                    optionRef = option.optionRef,
                    supplierId = option.supplierId,
                )
            }
        )

        val result = withContext(Dispatchers.IO) {
            source.removeFavoriteWithOptions(request)
        }
        return when (result) {
            is Success -> Success(SwitchingAdapter.toFavoriteUiModel(result.data))
            is PartialSuccess -> PartialSuccess(SwitchingAdapter.toFavoriteUiModel(result.data), result.error)
            is Failure, is ApiFailure -> result
        }
    }
}
