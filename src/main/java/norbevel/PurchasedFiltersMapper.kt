/*
 * Turns a list of filter UI models into either a paged loading flow or a filter update, chosen by
 * variant. Variant 0 copies each UI model field by field into repository filter groups and wraps a
 * PageLoader in a flow decorated with start, completion and error actions.
 */
package norbevel

import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import filtermodels.FilterGroup
import filtermodels.FilterItem
import flowactions.FlowCompletionAction
import flowactions.FlowErrorAction
import flowactions.FlowStartAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import purchasedrepository.PageLoader

class PurchasedFiltersMapper(
    val viewModel: NorbeVelViewModel,
    val filters: List<NorbeVelFiltersUiModel>,
    val variant: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Variant 0 loads the page for the given filters, any other variant hands the filters on.
        if (variant == 0) {
            // The customer ID and page number are read once, when invoke runs, not when the flow
            // is later collected.
            val repository = viewModel.appState.repository
            val customerId = viewModel.authManager.customerId()
            val page = viewModel.page
            // Each UI model maps to one FilterGroup and each of its items to one FilterItem, in
            // order; an empty list gives no groups.
            val filterGroups = filters.map {
                FilterGroup(
                    it.title,
                    it.isLastFilter,
                    it.id,
                    it.isSelected,
                    it.isActive,
                    it.isOpen,
                    it.filterType,
                    it.itemList.map { item ->
                        FilterItem(
                            item.isSelected,
                            item.itemCount,
                            item.id,
                            item.name,
                        )
                    },
                )
            }
            // flowOn moves PageLoader and the start, completion and catch steps onto the
            // repository dispatcher, and nothing runs until the returned flow is collected.
            return flow(PageLoader(repository, customerId, page, filterGroups, null))
                .onStart(FlowStartAction(2, null, 13))
                .onCompletion(FlowCompletionAction(3, null, 12))
                .catch(FlowErrorAction(3, null, 12))
                .flowOn(repository.dispatcher)
        } else {
            // The result here is whatever the updater returns, so the two variants hand back
            // different types.
            return viewModel.appState.filterUpdater.update(filters)
        }
    }
}
