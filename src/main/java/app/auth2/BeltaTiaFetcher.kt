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

/**
 * Same flow as BeltaTiaLoader, but without a code argument.
 */
class BeltaTiaFetcher(private val velneRioSource: VelneRioSource) {
    suspend fun fetch(): ApiResult {
        val filterPageRepository = velneRioSource.mapper
        val fetchBeltaTia = withContext(Dispatchers.IO) {
            velneRioSource.getBeltaTia()
        }

        // Only a Success whose result reports statusCode 1 replaces stored pages.
        if (fetchBeltaTia is Success && (fetchBeltaTia.value as BeltaTiaResponse).result?.statusCode == 1) {
            val beltaTiaResponse = fetchBeltaTia.value as BeltaTiaResponse

            // Replace the stored pages with the ones from the response
            val pageIds = beltaTiaResponse.result?.filterPages?.mapNotNull { it?.pageId } ?: emptyList()

            filterPageRepository.deletePagesNotIn(pageIds)

            beltaTiaResponse.result?.filterPages?.forEach { page ->

                if (page != null) {
                    filterPageRepository.insertPage(page)
                }
            }
        }

        // RetryResult still carries a response, so its value must be a BeltaTiaResponse or
        // the cast throws. Failure and ApiFailure are returned unchanged.
        return when (fetchBeltaTia) {

            is Success -> Success(toBeltaTiaUiModel(fetchBeltaTia.value as BeltaTiaResponse))

            is RetryResult -> {
                RetryResult(
                    toBeltaTiaUiModel(fetchBeltaTia.value as BeltaTiaResponse),
                    fetchBeltaTia.error
                )
            }

            is Failure, is ApiFailure -> fetchBeltaTia
        }
    }
}
