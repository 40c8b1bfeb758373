package app.checkout.orderlist

import app.checkout.address.HiltBaseFragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import adapters.FilterClickListener
import checkout.ui.adapter.OrderListAdapter
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderListBinding
import kotlinx.coroutines.launch

/**
 * Presentation/View layer - Order List Fragment
 *
 * This fragment is a view that:
 * - Displays UI and observes state from ViewModel
 * - Forwards user interactions to ViewModel as events
 * - Executes Side Effects from ViewModel
 */
class OrderListFragment() :
    HiltBaseFragment(
        1
    ), FilterClickListener {

    companion object {
        const val POPUP_DIALOG_TAG = "PopupDialog"

        /** The binding delegate's property, as the merged editor action handler (OnEditorActionHandler kind 0) reads it. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(OrderListFragment::binding)
    }
    val binding by viewBinding(FragmentOrderListBinding::bind)
    override val viewModel: OrderHistoryViewModel by viewModels()

    /** The navigation controller that the event collector navigates with. */
    val navController: NavController
        get() = analyticsComponent
    private val adapter by lazy { OrderListAdapter(this) }

    override fun onFilterClick(id: Int, newPosition: Int, oldPosition: Int) {
        viewModel.onAction(OnQuickFilterClick(id, oldPosition, newPosition))
    }


    override fun onStart() {
        super.onStart()
        viewModel.onAction(OnStartEvent)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = viewModel
        val bnd = binding

        // Every collector runs on the view lifecycle scope, so it stops when the view is destroyed
        // and never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.uiState.collect {
                bnd.tvHeaderTitle.text = it.headerTitle
                bnd.filterButton.text = it.sortText
                bnd.searchInput.hint = it.searchHintText
            }
        }

        // A 600 ms debounce drops repeated taps on these buttons.
        bnd.filterButton.setDebouncedClickListener(600L){
            viewModel.onAction(OnFilterApplyClick)
        }
        bnd.clearButton.setDebouncedClickListener(600L){
            bnd.searchInput.text?.clear()
            viewModel.onAction(SearchTextChanged(""))
        }
        bnd.actionButton.setDebouncedClickListener(600L){
            viewModel.onAction(NavigateToHome.INSTANCE)
        }


        // Touching the field's end drawable clears the typed text
        bnd.searchInput.setDrawableClickHandler {
            it.text?.clear()
        }

        bnd.searchInput.setOnEditorActionListener { _, _, _ ->
            viewModel.onAction(SearchTextChanged(bnd.searchInput.text.toString().trim()))
            // Returning true consumes every editor action, so any keyboard action key starts a
            // search.
            true
        }
        bnd.recyclerView.adapter = adapter
        bnd.quickFilterView.setupView(this)

        bnd.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Ask for the next page once the list cannot scroll further down
                if (!recyclerView.canScrollVertically(1)) {
                    // onScrolled keeps firing while the list sits at the bottom, so this can be
                    // sent more than once for the same page.
                    viewModel.onAction(OnLoadMore(true))
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            vm.orders.collect {
                adapter.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.viewEvent.collect {
                collector.collect(it)
            }
        }

    }

    /**
     * This is created on the first view event, after the view exists.
     */
    private val collector by lazy { OrderEventCollector(this) }
}
