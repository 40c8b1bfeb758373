package menu

import api.ApiResult
import app.locale.CountrySettings
import app.mapper2.CategoryComponentMapper
import app.mapper2.toCategoryUiModel
import app.session4.SessionPreferences
import com.lcw.feature.precheckout.data.service.CategoryService
import encoding.StringEncoder
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import network.error.ErrorMapper
import precheckout.SuperAppMenuRequest
import precheckout.apiFlow

/**
 * The categories of a super app's menu, from the category service, as the category screens show
 * them.
 */
class SuperAppMenuRepository(
    val categoryService: Provider<CategoryService>,
    val sessionInfo: SessionPreferences,
    val appSettings: CountrySettings,
    val mapper: CategoryComponentMapper,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * The request is serialized to JSON first, and StringEncoder then encodes that JSON string for
     * the q parameter. The menu's categories come back as components, in the menu's order.
     */
    fun getCategories(superAppId: Long): Flow<ApiResult> = apiFlow(dispatcher, {
        val request = SuperAppMenuRequest(superAppId, sessionInfo.customerId, appSettings.regionId, sessionInfo.sessionToken)
        categoryService.get().getSuperAppMenu(StringEncoder.encode(ErrorMapper.json.encodeToString(SuperAppMenuRequest.serializer(), request)))
    }) { response ->
        response.result?.menu?.categories.orEmpty().map { mapper.toCategoryComponent(it.toCategoryUiModel()) }
    }
}
