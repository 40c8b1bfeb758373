/*
 * Lists orders page by page and opens an order's detail screen when one is clicked. In setup, the
 * fragment initializes the tracker, attaches a scroll listener to rvOrder and an observer to the
 * view model's orders, handing both this fragment so they can work with its paging fields. On each
 * resume, if no orders are loaded or the shared forceReload flag is set, paging resets and the
 * first page loads in the view model's coroutine scope. The adapter is then attached to rvOrder.
 */
package com.belrator.android.ui.profile.orderlist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
import em.EvamTracker
import kotlinx.coroutines.launch
import rg.OrderListBinding
import sk.BaseOrderFragment
import sk.OrderListObserver
import sk.OrderListPageLoader
import sk.OrderListScrollListener
import tk.OrderListAdapter
import yg.OrderClickListener

class OrderListFragment :
    BaseOrderFragment<OrderListViewModel, OrderListBinding>(),
    OrderClickListener {

    /**
     * Paging state: a reload sets page back to 1 and pageOffset to 0, and each first-page load
     * asks for pageSize orders, which is 10.
     */
    var page = 1
    var pageOffset: Int = 0
    var lastVisibleItem = 0
    var isLastPage = false
    var pageSize = 10

    val adapter: OrderListAdapter = OrderListAdapter(arrayListOf(), this)

    override val viewModelClass: Class<OrderListViewModel> = OrderListViewModel::class.java
    override val layoutId: Int = R.layout.order_list_fragment

    companion object {
        /**
         * Lives in the companion object, so every instance shares it, and each onResume checks it.
         */
        var forceReload: Boolean = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EvamTracker.initialize(requireContext())
        (view?.findViewById<View>(R.id.rvOrder) as RecyclerView)
            .addOnScrollListener(OrderListScrollListener(this))

        viewModel.orders.f(viewLifecycleOwner, OrderListObserver(this))
    }

    override fun onResume() {
        super.onResume()

        val orders = viewModel.orders.d()

        // Reload from the first page when nothing is loaded yet or a reload was requested
        if (orders.isNullOrEmpty() || forceReload) {
            page = 1
            pageOffset = 0
            viewModel.orders.d()?.clear()
            val model = viewModel
            model.viewModelScope.launch(block = OrderListPageLoader(model, this.page, pageSize, null))
        }

        binding.rvOrder.adapter = adapter
    }

    override fun openOrderDetail(orderId: Int) {
        val fragment = OrderDetailFragment()

        val bundle = Bundle()
        // The ORDER_ID key carries the clicked order's id to the detail fragment.
        bundle.putInt("ORDER_ID", orderId)
        fragment.arguments = bundle

        openFragment(fragment, false)
    }
}
