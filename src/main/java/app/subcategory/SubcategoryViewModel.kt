/*
 * Holds the subcategory screen's category and its category name path, both read from tempStore at
 * construction. It also holds a rendezvous channel of actions that the fragment collects to
 * navigate. Missing entries fall back to an empty CategoryComponent and an empty list.
 */
package app.subcategory

import androidx.lifecycle.viewModelScope

import ui.loading.LoadingViewModel
import app.checkout.remote.MultiDelegate
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState
import analytics.AnalyticsTracker
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class SubcategoryViewModel(
    private val repository: AnalyticsTracker,
    val navigator: MultiDelegate,
    private val stringsResourceManager: LocalizedStrings,
    val tempStore: CheckoutSavedState
) : LoadingViewModel() {

    private val category: CategoryComponent = tempStore["Category"] ?: CategoryComponent()
    val categoryNames: ArrayList<String> = tempStore["CategoryNames"] ?: arrayListOf<String>()

    /**
     * stateIn starts with the flow's current value. Nothing else holds the MutableStateFlow, so
     * uiState keeps this initial UiState.
     */
    val uiState =
        MutableStateFlow(
            UiState(category)
        )
            .run { stateIn(viewModelScope, SharingStarted.Lazily, value) }

    /**
     * This is a rendezvous Channel: each send waits until a collector takes it, and receiveAsFlow
     * hands each action to only one collector.
     */
    private val actions = Channel<SubcategoryAction>()
    val actionFlow = actions.receiveAsFlow()

    /** The names a row's tap (StoreActionLambda kind 15) reads them by. */
    val navigation: SendChannel<SubcategoryAction> get() = actions
    val navigationArgs: CheckoutSavedState get() = tempStore
    val categoryPath: ArrayList<String> get() = categoryNames
    val analytics: AnalyticsTracker get() = repository

}
