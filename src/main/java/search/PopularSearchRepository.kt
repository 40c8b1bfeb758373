package search

import app.locale.LocalizedStrings
import com.lcw.feature.precheckout.domain.model.search.PopularSearchesUiModel
import kotlinx.coroutines.CoroutineDispatcher
import result.ApiResult

/**
 * The popular searches block's source as the merged suspend lambda reads it (kind 10): the strings
 * its title comes from and the service that loads the popular searches on its dispatcher.
 */
interface PopularSearchRepository {
    val strings: LocalizedStrings
    val service: Service

    interface Service {
        val dispatcher: CoroutineDispatcher

        suspend fun getPopularSearches(): ApiResult<PopularSearchesUiModel>
    }
}
