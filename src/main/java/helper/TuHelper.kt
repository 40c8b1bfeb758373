package helper

import app.mapper2.ResponseMapper
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.precheckout.domain.model.home.SuperAppListUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The super apps that are live in the user's country, as the main screen's super-app selector
 * shows them: the shop's super-app list, mapped by [ResponseMapper].
 */
class TuHelper @Inject constructor(
    private val homeService: HomeService,
    private val responseMapper: ResponseMapper,
) {
    fun getLiveSuperApps(): Flow<SuperAppListUiModel> = flow {
        emit(responseMapper.toSuperAppListUiModel(homeService.getSuperAppList().body()))
    }
}
