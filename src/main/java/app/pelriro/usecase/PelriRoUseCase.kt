package app.pelriro.usecase

import api.ApiResult
import api.responseResult
import com.lcw.feature.precheckout.data.service.PelriRoService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pelriro.model.CreateProfilePelriRo
import pelriro.model.UpdateShopperProfileInfoRequest
import shop.tolook.VelneRioSource

/**
 * One stylist use case of [PelriRoUseCases]: the PelriRoService calls that go through [source] (the
 * stylist's service holder, as PelriRoCall and StylistServiceCall use it), run on its dispatcher.
 * Each answers one result of a load (SuccessResult with the body, or Failure).
 */
class PelriRoUseCase(val source: VelneRioSource) {

    /** The dispatcher the calls run on (the source's). */
    val dispatcher get() = source.scope

    val service: PelriRoService get() = source.service as PelriRoService

    /** Updates the profile [shopperProfileHash] with its gender, birth year, name and avatar. */
    fun updateProfile(shopperProfileHash: String, gender: String, birthYear: String, name: String, avatarHash: String): Flow<ApiResult> =
        flow {
            emit(responseResult("stylist profile update") {
                service.getUpdateShopperProfileInfo(UpdateShopperProfileInfoRequest(shopperProfileHash, gender, birthYear, name, avatarHash))
            })
        }.flowOn(dispatcher)

    /** Creates a stylist profile with [name], [avatarHash] and [gender]. */
    fun setCreateProfile(name: String, avatarHash: String, gender: String): Flow<ApiResult> =
        flow {
            emit(responseResult("stylist profile creation") {
                service.createProfilePelriRo(CreateProfilePelriRo(name, avatarHash, gender))
            })
        }.flowOn(dispatcher)
}
