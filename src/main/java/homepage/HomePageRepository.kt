package homepage

import api.ApiResult
import app.mapper2.ModelMapper
import com.lcw.feature.precheckout.data.service.HomeService
import encoding.StringEncoder
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import precheckout.apiFlow
import superapp.SuperAppPreferences

/** The home pages (the home screen's tabs) of the selected super app, from the home service. */
class HomePageRepository(
    private val homeService: Provider<HomeService>,
    private val superAppPreferences: SuperAppPreferences,
    private val dispatcher: CoroutineDispatcher,
) {
    /** The q parameter is the encoded JSON {"superAppId": id}; the answer maps to a HomePageListUiModel. */
    fun getHomePages(): Flow<ApiResult> = apiFlow(dispatcher, {
        val query = buildJsonObject { put("superAppId", superAppPreferences.selectedAppId()) }
        homeService.get().getHomePageList(StringEncoder.encode(query.toString()))
    }) { response -> ModelMapper.toHomePageList(response) }
}
