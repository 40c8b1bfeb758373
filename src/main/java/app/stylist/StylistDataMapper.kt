/*
 * Fetches stylist questions or shopper profiles on the IO dispatcher and turns each raw response
 * into a UI model. The mappers come from the source's repository. Success and retry results keep
 * their shape, with the retry object passed along unchanged, while both failure types are returned
 * as they arrived.
 */
package app.stylist

import app.mapper2.StylistRepository
import pelriro.model.QuestionsResponse
import pelriro.model.ShopperProfilesByShopperHashResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResults
import shop.tolook.VelneRioSource

class StylistDataMapper(private val scope: VelneRioSource) {

    suspend fun questions(): ApiResults.ApiResult<*>? {
        // The cast throws if the source's mapper is not a StylistRepository, and it runs before
        // any request is made.
        val repository = scope.mapper as StylistRepository
        return when (val response = withContext(Dispatchers.IO)
        {
            // Kind 0 makes StylistServiceCall request questions, and invoking the instance runs
            // the request.
            StylistServiceCall(scope, 0)()
        }) {
            is ApiResults.Success -> {
                ApiResults.Success(
                    repository.questionsMapper.toUiModel(
                        response.data as QuestionsResponse))
            }
            is ApiResults.RetryResult -> {
                // The mapped data is rewrapped, but the call's retry object is kept, so the caller
                // can still act on it.
                ApiResults.RetryResult(
                    repository.questionsMapper.toUiModel(
                        response.data as QuestionsResponse), response.retry)
            }
            is ApiResults.ApiFailure, is ApiResults.Failure -> response
        }
    }

    suspend fun shopperProfiles(): ApiResults.ApiResult<*>? {
        val repository = scope.mapper as StylistRepository
        return when (val response = withContext(Dispatchers.IO)
        {
            // Any kind other than 0 selects shopper profiles, and 1 is used here.
            StylistServiceCall(scope, 1)()
        }) {
            is ApiResults.Success -> {
                ApiResults.Success(repository.shopperProfilesMapper.toUiModel(
                    response.data as ShopperProfilesByShopperHashResponse))
            }
            is ApiResults.RetryResult -> {
                ApiResults.RetryResult(repository.shopperProfilesMapper.toUiModel(
                    response.data as ShopperProfilesByShopperHashResponse), response.retry)
            }
            is ApiResults.ApiFailure, is ApiResults.Failure -> response
        }
    }
}
