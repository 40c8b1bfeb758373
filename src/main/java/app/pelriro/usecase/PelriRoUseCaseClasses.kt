package app.pelriro.usecase

import api.ApiResult
import api.Failure
import api.SuccessResult
import com.lcw.feature.precheckout.data.service.PelriRoService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pelriro.model.UpdateShopperProfileStylePrefsRequest
import result.FormResult
import result.LoadingMode

// The digital stylist's use cases, one per field of PelriRoUseCases, on the stylist service; each
// holds the calls its view models make.

class GetQuestionsUseCase @Inject constructor(val service: PelriRoService)

class GetShopperProfilesByShopperHashUseCase @Inject constructor(val service: PelriRoService)

class GetUpdateShopperProfileInfoUseCase @Inject constructor(val service: PelriRoService)

class GetStyleQuestionsByShopperProfileUseCase @Inject constructor(val service: PelriRoService)

class GetUpdateShopperProfileStylePrefsUseCase @Inject constructor(val service: PelriRoService)

class GetRefreshPelriRoUseCase @Inject constructor(val service: PelriRoService)

class GetRelevantProductsByShopperProfileUseCase @Inject constructor(val service: PelriRoService)

/** The outfits (with similar products) chosen for a shopper profile. */
class GetRelevantOutfitsWSimilarProductsUseCase @Inject constructor(val service: PelriRoService) {
    operator fun invoke(shopperProfileHash: String): Flow<ApiResult> = flow {
        val result = try {
            val response = service.getRelevantOutfitsWSimilarProducts(
                UpdateShopperProfileStylePrefsRequest(shopperProfileHash, null, null),
            )
            val body = response.body()
            if (response.isSuccessful && body != null) SuccessResult(body)
            else failure(IllegalStateException("outfits request failed: HTTP ${response.code()}"))
        } catch (e: Exception) {
            failure(e)
        }
        emit(result)
    }
}

class DeleteProfilePelriRoUseCase @Inject constructor(val service: PelriRoService)

class CreateProfilePelriRoUseCase @Inject constructor(val service: PelriRoService)

private fun failure(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
