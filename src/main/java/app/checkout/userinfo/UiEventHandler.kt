package app.checkout.userinfo

import app.product2.CombineListViewModel
import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * A merged success handler of a load ([kind] picks the screen): kind 15 adds a loaded page of the
 * combine list ([target], its view model) to the list and ends its loading.
 */
class UiEventHandler(
    private val target: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(answer: Any?) {
        val viewModel = target as CombineListViewModel
        val page = answer as List<CombineListItemUiModel>
        viewModel.uiState.update {
            it.copy(isLoading = false, isLoadingForFirstRequest = false, items = it.items + page, itemCount = it.items.size + page.size)
        }
    }
}
