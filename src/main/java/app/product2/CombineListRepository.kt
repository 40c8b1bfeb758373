package app.product2

import api.ApiResult
import api.responseResult
import app.mapper2.ModelMapper
import com.lcw.feature.precheckout.data.service.CombineListService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The combine list's pages: the looks of view key [viewKey], 20 a page, as list items. */
class CombineListRepository @Inject constructor(private val service: CombineListService) {

    fun getComponents(viewKey: String, page: Int): Flow<ApiResult> = flow {
        emit(responseResult("combine list", { ModelMapper.toCombineList(it) }) { service.getCombineList(viewKey, page, PAGE_ITEM_COUNT) })
    }

    private companion object {
        const val PAGE_ITEM_COUNT = 20
    }
}
