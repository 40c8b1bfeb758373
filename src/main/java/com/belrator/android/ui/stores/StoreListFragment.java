/*
 * Lists stores in a vertical RecyclerView. The fromDelivery flag from the arguments is passed on
 * to StoresAdapter. The first setStores call configures the RecyclerView and creates the adapter;
 * later calls only swap the list and refresh it. setStores needs the view to be bound, since it
 * uses storesRecyclerView directly.
 */
package com.belrator.android.ui.stores;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Store;
import com.belrator.android.utils.ItemDecorations;

import java.util.List;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class StoreListFragment extends BaseFragment {

    @BindView(R.id.stores_recycler_view) RecyclerView storesRecyclerView;

    /**
     * Read from the arguments in onCreate; it reaches only the adapter created on the first
     * setStores call.
     */
    private boolean fromDelivery;
    private StoresAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_list;
    }

    public static StoreListFragment newInstance(boolean fromDelivery) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_FROM_STORE_DELIVERY", fromDelivery);
        StoreListFragment fragment = new StoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.fromDelivery = bundle.getBoolean("EXTRA_IS_FROM_STORE_DELIVERY");
        }
    }

    @Override
    protected void onInflateViews(LayoutInflater inflater, View view) {
    }

    /**
     * If the view is not bound yet, storesRecyclerView is null and the first call throws.
     * Configuring only on the first call keeps the item decoration from being added again on each
     * refresh.
     */
    public void setStores(List<Store> stores) {
        if (adapter == null) {
            RecyclerView recyclerView = this.storesRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new ItemDecorations.ListItemDecoration(getActivity()));
            adapter = new StoresAdapter(getActivity(), stores, fromDelivery);
            recyclerView.setAdapter(adapter);
        } else {
            // Later calls reuse the existing adapter and its fromDelivery value;
            // notifyDataSetChanged redraws every row.
            adapter.setStores(stores);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ToolbarConfig getScreenEvent() {
        return null;
    }

    @Override
    public String getAnalyticsName(ScreenInfo screenInfo) {
        return null;
    }
}
