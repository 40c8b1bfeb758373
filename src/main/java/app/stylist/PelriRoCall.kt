/*
 * Runs one stylist-profile request and turns its outcome into a single result value. invoke first
 * calls callService, and any exception from the request is mapped to an error at once. A response
 * that arrives goes through mapResponse, which reads the status code in the body's modelId. If
 * that mapping throws, failureFromBody builds a Failure from the same body, and the outer catch
 * maps any further exception. Nothing is cached between calls, so each invoke sends a fresh
 * request.
 */
package app.stylist

import app.favorites.ItemValueProvider
import app.network.ErrorModel
import app.network.model.BaseResponse
import com.lcw.feature.precheckout.data.service.PelriRoService
import pelriro.model.RefreshPelriRoRequest
import pelriro.model.UpdateShopperProfileStylePrefsRequest
import network.error.ErrorMapper
import network.response.ResponseMapper
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import shop.tolook.VelneRioSource

/**
 * Calls one of four PelriRoService endpoints, chosen by [kind], with a request
 * built from [shopperId]. Exceptions are mapped through ErrorMapper; the Retrofit
 * Response maps to Success for code 200, to RetryResult for the listed retry codes and
 * 2010, and to Failure otherwise.
 */
internal class PelriRoCall(
    private val kind: Int,
    private val serviceHolder: VelneRioSource,
    private val resultFactory: ErrorMapper,
    private val shopperId: String,
) {
    /**
     * The two catch levels keep request errors apart from mapping errors, so a bad body still
     * yields a Failure rather than escaping.
     */
    suspend operator fun invoke(): Any {
        val response: Response<BaseResponse> = try {
            callService()
        } catch (ex: Exception) {
            return ErrorMapper.mapException(ex)
        }
        return try {
            try {
                mapResponse(response)
            } catch (ignored: Exception) {
                failureFromBody(response)
            }
        } catch (ex: Exception) {
            ErrorMapper.mapException(ex)
        }
    }

    private suspend fun callService(): Response<BaseResponse> {
        // If the holder's service is not a PelriRoService, the cast throws, and invoke maps that
        // exception like a network error.
        val service = serviceHolder.service as PelriRoService
        return when (kind) {
            KIND_DELETE -> service.deleteProfilePelriRo(RefreshPelriRoRequest(shopperId))
            KIND_REFRESH -> service.getRefreshPelriRo(RefreshPelriRoRequest(shopperId))
            // Any kind other than 0, 1 or 2 falls through to the products endpoint below.
            KIND_OUTFITS -> service.getRelevantOutfitsWSimilarProducts(UpdateShopperProfileStylePrefsRequest(shopperId, null, null))
            else -> service.getRelevantProductsByShopperProfile(UpdateShopperProfileStylePrefsRequest(shopperId, null, null))
        }
    }

    private fun mapResponse(response: Response<BaseResponse>): Any {
        // Non-2xx HTTP statuses go to ResponseMapper before the body is read.
        if (!response.isSuccessful) {
            return ResponseMapper.mapResponseError<Any>(response)
        }
        // A 2xx reply with no body still counts as a failure.
        val body = response.body() ?: return ResponseMapper.toFailure(response)
        val model = body.modelId
        val code = model?.code
        // A missing modelId gives a null code, which falls through to a Failure with null message
        // and code.
        if (code == 200) {
            return Success(body)
        }
        // For example, code 2004 is in the set, so it takes the first id of the kind's pair.
        if (code != null && RETRY_CODES.contains(code)) {
            return retryResult(body, true)
        }
        // 2010 is not in RETRY_CODES, so it takes the second id instead.
        if (code == 2010) {
            return retryResult(body, false)
        }
        val error = model
        val errorModel = ErrorModel()
        errorModel.message = error?.message
        errorModel.code = error?.code
        return Failure(errorModel)
    }

    private fun retryResult(body: BaseResponse, inRetryCodes: Boolean): Any {
        // The delete call uses ItemValueProvider (26 / 27); the others use a pair of
        // action performer ids per kind (0/1, 2/3, 4/5).
        if (kind == KIND_DELETE) {
            return RetryResult(body, ItemValueProvider(body, if (inRetryCodes) 26 else 27))
        }
        val base = when (kind) {
            KIND_REFRESH -> 0
            KIND_OUTFITS -> 2
            else -> 4
        }
        // Refresh with 2010 gives index 1, and outfits with 2004 gives index 2.
        val index = base + if (inRetryCodes) 0 else 1
        return RetryResult(body, PelriRoActionPerformer(body, index))
    }

    private fun failureFromBody(response: Response<BaseResponse>): Any {
        // A null body leaves both ErrorModel fields null.
        val error = response.body()?.modelId
        val errorModel = ErrorModel()
        errorModel.message = error?.message
        errorModel.code = error?.code
        return Failure(errorModel)
    }

    private companion object {
        const val KIND_DELETE = 0
        const val KIND_REFRESH = 1
        const val KIND_OUTFITS = 2
        /**
         * Only membership is checked, so the order of the codes has no effect.
         */
        val RETRY_CODES = setOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052)
    }
}
