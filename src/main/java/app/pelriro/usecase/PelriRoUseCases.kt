package app.pelriro.usecase

import api.ApiResult
import api.SuccessResult
import api.responseResult
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import pelriro.LikeState
import pelriro.model.RefreshPelriRoRequest
import pelriro.model.StyleQuestionsByShopperProfileRequest
import pelriro.model.UpdateShopperProfileInfoRequest
import pelriro.model.UpdateShopperProfileStylePrefsRequest

/**
 * Holds the digital stylist operations together in one value; as a data class, its equality,
 * hashCode and copy cover all ten fields.
 */
data class PelriRoUseCases(
    val getQuestions: PelriRoUseCase,
    val getShopperProfilesByShopperHash: PelriRoUseCase,
    val getUpdateShopperProfileInfo: PelriRoUseCase,
    val getStyleQuestionsByShopperProfile: PelriRoUseCase,
    val getUpdateShopperProfileStylePrefs: PelriRoUseCase,
    val getRefreshPelriRo: PelriRoUseCase,
    val getRelevantProductsByShopperProfile: PelriRoUseCase,
    val getRelevantOutfitsWSimilarProducts: PelriRoUseCase,
    val deleteProfilePelriRo: PelriRoUseCase,
    val createProfilePelriRo: PelriRoUseCase,
) {
    // The calls under the names the stylist's view models and merged lambdas read them by.

    /** The profile the questionnaire works on: the one it was last started, updated or answered for. */
    var profile: ProfileUiModel? = null

    val profileUpdateUseCase get() = getUpdateShopperProfileInfo
    val profileCreateUseCase get() = createProfilePelriRo
    val profileRepository get() = deleteProfilePelriRo
    val outfitRepository get() = getRelevantProductsByShopperProfile

    /** Starts the stylist over for the current profile (its banner is the screen's own). */
    suspend fun startPelriRo(bannerUrl: String): ApiResult = call(getRefreshPelriRo) {
        getRefreshPelriRo.service.getRefreshPelriRo(RefreshPelriRoRequest(profile?.hash))
    }

    /** The questionnaire's questions. */
    suspend fun loadQuestions(): ApiResult = call(getQuestions) { getQuestions.service.getQuestions() }

    /** Saves the answer to [question]: the hashes of the options liked. */
    suspend fun saveAnswer(question: PelriRoQuestionUiModel): ApiResult = call(getUpdateShopperProfileStylePrefs) {
        val liked = question.prefList.filter { it.pref == LikeState.LIKE.value }.map { it.hash }
        getUpdateShopperProfileStylePrefs.service.getUpdateShopperProfileStylePrefs(
            UpdateShopperProfileStylePrefsRequest(profile?.hash, liked, question.hash)
        )
    }

    /** Saves the answer to [question], then asks for the questions that follow it; a failed save is answered as it is. */
    suspend fun submitAnswer(question: PelriRoQuestionUiModel): ApiResult {
        val saved = saveAnswer(question)
        if (saved !is SuccessResult) return saved
        return call(getStyleQuestionsByShopperProfile) {
            getStyleQuestionsByShopperProfile.service.getStyleQuestionsByShopperProfile(
                StyleQuestionsByShopperProfileRequest(profile?.hash, question.hash)
            )
        }
    }

    /** Updates the profile's gender, birth year and body measures; it becomes the current profile. */
    suspend fun updateProfile(updated: ProfileUiModel): ApiResult {
        val hash = profile?.hash ?: updated.hash
        profile = (profile ?: updated).copy(
            birthyear = updated.birthyear, gender = updated.gender, height = updated.height, weight = updated.weight,
        )
        return call(getUpdateShopperProfileInfo) {
            getUpdateShopperProfileInfo.service.getUpdateShopperProfileInfo(
                UpdateShopperProfileInfoRequest(hash, updated.gender, updated.birthyear.toString(), profile?.name, profile?.avatarHash)
            )
        }
    }

    /** The outfits suggested for [profile], with their similar products. */
    fun getRelevantOutfits(profile: ProfileUiModel): Flow<ApiResult> = flow {
        emit(responseResult("stylist outfits") {
            getRelevantOutfitsWSimilarProducts.service.getRelevantOutfitsWSimilarProducts(
                UpdateShopperProfileStylePrefsRequest(profile.shopperProfileHash, null, null)
            )
        })
    }.flowOn(getRelevantOutfitsWSimilarProducts.dispatcher)

    private suspend fun call(useCase: PelriRoUseCase, request: suspend () -> retrofit2.Response<*>): ApiResult =
        withContext(useCase.dispatcher) { responseResult("stylist request", request) }
}
