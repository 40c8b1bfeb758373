package app.savedfilters

import app.core.PersonalFilterResult
import com.belrator.android.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * The saved filters' reload step as the merged start (app.checkout.orderlist.MultiStepSuspendLambda
 * kind 24) hands it each result of the load: kind 1, the loaded filters and their count go into
 * the screen's state, as the view model's own first load puts them (other results pass by). The
 * form of its caller: the view model, a compiled lambda's completion and the merged case's number.
 */
class SaveFilterCoroutine(
    private val viewModel: SavedFiltersViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value !is PersonalFilterResult) return
        viewModel.stateForUpdate.update { state ->
            state.copy(
                personalFilter = value.personalFilter,
                savedFilterCountText = viewModel.stringResources.provider.getFormattedString(
                    R.string.registeredFiltersInTotal,
                    value.personalFilter.filterPages.flatMap { it.userFilters }.size.toString()
                )
            )
        }
    }
}
