/*
 * Shows the customer's orders in a vertical list. The factory stores an OrdersListResponse in the
 * fragment arguments. onViewReady reads it back and passes it to showOrders. On the first call
 * showOrders builds an OrdersAdapter; on later calls it refreshes that same adapter, since the
 * adapter field survives repeated calls.
 */
package com.belrator.android.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Order;
import com.belrator.android.network.response.OrdersListResponse;

import java.util.List;

public class OrdersListFragment extends BaseFragment {

    @BindView(R.id.orders_recycle_view)
    RecyclerView ordersRecyclerView;

    private OrdersAdapter adapter;

    /**
     * The response is parcelled under the key that onViewReady reads back, so the two strings must
     * stay equal. Keeping it in the arguments lets the data survive fragment recreation.
     */
    public static OrdersListFragment newInstance(OrdersListResponse ordersListResponse) {
        Bundle args = new Bundle();
        args.putParcelable("key.orders.response", ordersListResponse);
        OrdersListFragment fragment = new OrdersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(LayoutInflater inflater, View rootView) {
        OrdersListResponse ordersListResponse = getArguments().getParcelable("key.orders.response");
        showOrders(ordersListResponse);
    }

    public void showOrders(OrdersListResponse ordersListResponse) {
        List<Order> activeOrders = ordersListResponse.getActiveOrders();
        List<Order> finishedOrders = ordersListResponse.getFinishedOrders();
        // When an adapter already exists, only non-empty lists replace its data. A null or empty
        // active or finished list leaves the previous one in place, and notifyDataSetChanged then
        // redraws whatever the adapter holds.
        if (adapter != null) {
            if (activeOrders != null && activeOrders.size() > 0) {
                adapter.setActiveOrders(activeOrders);
            }
            if (finishedOrders != null && finishedOrders.size() > 0) {
                adapter.setFinishedOrders(finishedOrders);
            }
            adapter.notifyDataSetChanged();
            // A RecyclerView not yet attached to this adapter, such as one from a freshly inflated
            // view, needs both its layout manager and the adapter set here.
            if (ordersRecyclerView.getAdapter() != adapter) {
                ordersRecyclerView.setLayoutManager(
                        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                ordersRecyclerView.setAdapter(adapter);
            }
        } else {
            // On the first call the adapter takes both lists exactly as given, null or empty
            // included.
            adapter = new OrdersAdapter(getActivity(), activeOrders, finishedOrders);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            ordersRecyclerView.setLayoutManager(layoutManager);
            ordersRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "siparislerim";
    }

    @Override
    protected ToolbarConfig getEvent() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }
}
