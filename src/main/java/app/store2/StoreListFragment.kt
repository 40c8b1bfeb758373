/*
 * Shows the stores that stock a selected size as a list, with an empty state when there are none.
 * The view model comes from the host activity's store, extras and factory, so every fragment of
 * that activity asking for StoreSharedViewModel gets the same instance. showStores pushes the
 * stores and size into both the view model and the adapter and then toggles the views.
 * onViewCreated attaches the lazily made adapter and routes its taps back to the view model.
 */
package app.store2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import databinding.FragmentStoreListBinding
import app.layout.StoreStockAdapter
import app.util.viewBinding

class StoreListFragment : BaseFragment(0) {
    /**
     * Obtained through StoreListBindingFunction, which throws if any of its four required views is
     * missing.
     */
    private val binding: FragmentStoreListBinding by viewBinding(this, StoreListBindingFunction.INSTANCE)
    val storeAdapterLazy = lazy { StoreStockAdapter() }
    /**
     * Provider kind 0 supplies the store, kind 2 the factory and kind 1 the extras, matching that
     * provider's branches.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(StoreSharedViewModel::class, ActivityViewModelStoreProvider(this, 0) as () -> ViewModelStore, ActivityViewModelStoreProvider(this, 2) as () -> ViewModelProvider.Factory, ActivityViewModelStoreProvider(this, 1) as () -> CreationExtras)

    fun showStores(selectedSize: String, filteredStores: List<StoreStocksUiModel>) {
        val size = selectedSize
        val stores = filteredStores
        var viewModel = viewModelLazy.value
        var storesEvent = SetStores(stores)
        // The view model receives SetStores first and then SetCurrentSize.
        viewModel.send(storesEvent)
        var sameViewModel = viewModelLazy.value
        var sizeEvent = SetCurrentSize(size)
        sameViewModel.send(sizeEvent)
        var adapter = storeAdapterLazy.value
        // The adapter's selectedSize is set before the stores are submitted to it.
        adapter.selectedSize = size
        var sameAdapter = storeAdapterLazy.value
        sameAdapter.submitItems(stores)
        var viewBinding = binding
        var recyclerView = viewBinding.recyclerView
        var isEmpty = stores.isEmpty()
        var hasStores = !isEmpty
        // Exactly one of the list and the empty state shows; an
        // empty list shows the empty state.
        recyclerView.setVisibility(if (hasStores) View.VISIBLE else View.GONE)
        var group = viewBinding.group
        var showEmptyState = stores.isEmpty()
        group.setVisibility(if (showEmptyState) View.VISIBLE else View.GONE)
    }

    @Override
    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        var adapter = storeAdapterLazy.value
        // Store taps go through StoreActionLambda kind 0, which sends SelectStore to the shared
        // view model.
        adapter.onItemClick = StoreActionLambda(this, 0)
        var recyclerView = binding.recyclerView
        var sameAdapter = storeAdapterLazy.value
        recyclerView.setAdapter(sameAdapter)
        // Nested scrolling is off, so the list does not take part in nested scrolling with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false)
    }

    companion object {
        fun newInstance(): StoreListFragment = StoreListFragment()
    }
}
