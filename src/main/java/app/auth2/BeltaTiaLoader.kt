/*
 * Loads a BeltaTiaResponse for an optional code on the IO dispatcher, syncs stored filter pages
 * from it through velneRioSource.mapper, then maps it to a UI model. Failure and ApiFailure pass
 * through unchanged.
 */
package app.auth2

import app.amount.mapping.toBeltaTiaUiModel
import result.ApiResult
import result.Failure
import result.ApiFailure
import result.Success
import result.RetryResult
import beltatia.BeltaTiaResponse
import shop.tolook.VelneRioSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeltaTiaLoader(
    private val velneRioSource: VelneRioSource,
    private val code: String?
) {
    suspend fun load(): ApiResult {
        val filterPageRepository = velneRioSource.mapper
        val fetchBeltaTia = withContext(Dispatchers.IO) {
            velneRioSource.getBeltaTia(code)
        }

        if (fetchBeltaTia is Success) {
            val beltaTiaResponse = fetchBeltaTia.value as BeltaTiaResponse
            val data = beltaTiaResponse.result

            val statusCode = data?.statusCode
            // Stored pages change only for a Success whose result reports statusCode 1; a null
            // result, any other status or a RetryResult leaves them as they were.
            if (data != null && statusCode != null && statusCode == 1) {
                // Replace the stored pages with the ones from the response
                val pageIds = data.filterPages?.mapNotNull { it?.pageId } ?: emptyList()
                // Deletion runs before insertion; mapNotNull skips null pages and null pageIds, so
                // pages with ids 3, null and 5 give [3, 5].
                filterPageRepository.deletePagesNotIn(pageIds)
                data.filterPages?.forEach { page ->
                    if (page != null) {
                        filterPageRepository.insertPage(page)
                    }
                }
            }
        }

        return when (fetchBeltaTia) {

            is Success -> Success(toBeltaTiaUiModel(fetchBeltaTia.value as BeltaTiaResponse))

            is RetryResult -> {
                // The retry keeps its original error, but its value must still cast to
                // BeltaTiaResponse.
                RetryResult(
                    toBeltaTiaUiModel(fetchBeltaTia.value as BeltaTiaResponse),
                    fetchBeltaTia.error
                )
            }

            is Failure, is ApiFailure -> fetchBeltaTia
        }
    }
}
