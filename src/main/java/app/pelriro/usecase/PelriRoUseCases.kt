package app.pelriro.usecase

import api.ApiResult
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Holds the digital stylist operations together in one value; as a data class, its equality,
 * hashCode and copy cover all ten fields.
 */
data class PelriRoUseCases(
    val getQuestions: GetQuestionsUseCase,
    val getShopperProfilesByShopperHash: GetShopperProfilesByShopperHashUseCase,
    val getUpdateShopperProfileInfo: GetUpdateShopperProfileInfoUseCase,
    val getStyleQuestionsByShopperProfile: GetStyleQuestionsByShopperProfileUseCase,
    val getUpdateShopperProfileStylePrefs: GetUpdateShopperProfileStylePrefsUseCase,
    val getRefreshPelriRo: GetRefreshPelriRoUseCase,
    val getRelevantProductsByShopperProfile: GetRelevantProductsByShopperProfileUseCase,
    val getRelevantOutfitsWSimilarProducts: GetRelevantOutfitsWSimilarProductsUseCase,
    val deleteProfilePelriRo: DeleteProfilePelriRoUseCase,
    val createProfilePelriRo: CreateProfilePelriRoUseCase,
) {
    /** The outfits chosen for [profile], as the outfit combines screen loads them. */
    fun getRelevantOutfits(profile: ProfileUiModel): Flow<ApiResult> =
        getRelevantOutfitsWSimilarProducts(profile.hash)
}
