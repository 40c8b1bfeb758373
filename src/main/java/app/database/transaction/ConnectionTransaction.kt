/*
 * Supplies two suspend lambdas: one runs a block on a raw SQLite connection, and the other folds
 * each collection option result into the detail screen's state. The connection path calls the
 * block directly or through transactor.b, using DEFERRED for reads and IMMEDIATE for writes. The
 * collector checks the search text, rebuilds the product list, updates uiState, and may then
 * launch an observer flow or send a popup event.
 */
package app.database.transaction

import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import app.analytics.events6.ViewItemListEvent
import app.collection.detail.CollectionDetailLambda
import app.collection.detail.CollectionDetailViewModel
import app.collection.detail.OpenDeletedCollectionPopUp
import app.collection.detail.OpenNoFoundSearchPopup
import app.collection.detail.StateUpdateLambda
import app.common.flow.FlowBuilders
import com.lcw.feature.favorite.domain.model.collection.ui.CollectionOptionUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.common3.a0_2
import app.common3.m0
import app.common3.n0_2
import tt.d_2

/**
 * Nothing runs until the returned lambda gets a transactor, and each call runs block once and
 * returns its result unchanged.
 */
internal fun <R> connectionTransaction(
    block: (SQLiteConnection) -> R,
    database: a0_2,
    inTransaction: Boolean,
    readOnly: Boolean
): suspend (n0_2) -> R = { transactor ->
    if (!inTransaction) {
        // Without a transaction, the block runs on the connection with no transaction call and no
        // j() calls.
        block((transactor as RawConnectionAccessor).rawConnection)
    } else {
        // Read-only work uses a deferred transaction and leaves the invalidation tracker alone.
        val type = if (readOnly) m0.DEFERRED else m0.IMMEDIATE
        // Write work checks c() both before and after the block, and the j() calls run only when
        // it returns false.
        if (!readOnly && !transactor.c()) {
            database.j().b.f()
        }
        val result = transactor.b(type) { block((this as RawConnectionAccessor).rawConnection) }
        if (!readOnly && !transactor.c()) {
            val tracker = database.j()
            tracker.b.e(tracker.e, tracker.f)
        }
        result
    }
}

internal fun collectionOptionCollector(
    viewModel: CollectionDetailViewModel,
    clearProducts: Boolean,
    launchObserver: Boolean
): suspend (CollectionOptionUiModel) -> Unit = collector@{ option ->
    val resourceProvider = viewModel.resourceProvider
    val events = viewModel.events
    val uiState = viewModel.uiState
    val savedSearchText = viewModel.savedStateHandle.get<String>("searchText")
    // Results for a search text that is no longer current are dropped.
    if (option.searchText != (savedSearchText ?: "")) {
        return@collector
    }
    // The count rises once for each accepted option, before products or status are looked at.
    viewModel.requestCount++
    val products = uiState.value.products.toMutableList()
    // When clearProducts is false, the new products are appended to those already in state, so
    // repeated options add up.
    if (clearProducts) {
        products.clear()
    }
    products.addAll(viewModel.productRepository.getProducts(option.status != 0, option.products))
    viewModel.analytics.logEvent(ViewItemListEvent(products.size, products))
    uiState.update { current ->
        val status = option.status
        current.copy(
            products.map { ScrollableProductCardUiModel.withSettings(it, viewModel.cardSettings.value) },
            option.isEditable,
            option.searchText,
            option.count,
            status == 2,
            status == 1,
            option.title.ifEmpty { uiState.value.title },
            option.status,
            products.isEmpty(),
            status == 0,
            details = option.details,
            actions = option.actions
        )
    }
    // Each option with status 2 launches another flow in viewModelScope, but only when
    // launchObserver is set.
    if (option.status == 2 && launchObserver) {
        val flow = FlowBuilders.create(viewModel, null, CollectionDetailLambda(viewModel, 0), 3)
        d_2.f(StateUpdateLambda(viewModel, null, 0), flow).launchIn(viewModel.viewModelScope)
    }
    val notification = option.notification
    // An empty list picks its popup by screenSource: 0 gives the no-results popup, 1 the
    // deleted-collection popup, and any other value sends nothing.
    if (products.isEmpty() && viewModel.screenSource == 0) {
        events.trySend(
            OpenNoFoundSearchPopup(notification.title, notification.message, resourceProvider.getString(R.string.okey))
        )
    } else if (products.isEmpty() && viewModel.screenSource == 1) {
        events.trySend(
            OpenDeletedCollectionPopUp(notification.title, notification.message, resourceProvider.getString(R.string.okey))
        )
    }
}
