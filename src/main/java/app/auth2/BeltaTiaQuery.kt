/*
 * Queries a BeltaTiaResponse by type and optional code on the IO dispatcher, refreshes stored
 * filter pages from it, and returns it as a UI model. Pages are synced before mapping, so storage
 * is already updated when the caller receives a Success.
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

/**
 * Like BeltaTiaLoader, with an extra type passed to getBeltaTia.
 */
class BeltaTiaQuery(
    private val velneRioSource: VelneRioSource,
    private val type : String,
    private val code: String?
) {
    suspend fun query(): ApiResult {
        val filterPageRepository = velneRioSource.mapper
        val fetchBeltaTia = withContext(Dispatchers.IO) {
            velneRioSource.getBeltaTia(type, code)
        }

        if (fetchBeltaTia is Success) {
            val beltaTiaResponse = fetchBeltaTia.value as BeltaTiaResponse
            val data = beltaTiaResponse.result

            val statusCode = data?.statusCode
            // Requires a non-null result with statusCode exactly 1; any other status skips the
            // sync yet still returns Success.
            if (data != null && statusCode != null && statusCode == 1) {
                // Replace the stored pages with the ones from the response
                val pageIds = data.filterPages?.mapNotNull { it?.pageId } ?: emptyList()

                // Ids come from mapNotNull, so null pages and null pageIds are skipped; pages with
                // ids 3, null and 5 give [3, 5], then pages 3 and 5 are inserted.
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
                RetryResult(
                    toBeltaTiaUiModel(fetchBeltaTia.value as BeltaTiaResponse),
                    fetchBeltaTia.error
                )
            }

            is Failure, is ApiFailure -> fetchBeltaTia
        }
    }
}
