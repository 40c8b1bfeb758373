/*
 * Shows nearby stores in a two-tab pager, with the map at position 0 and the list at position 1.
 * Both are created with the fromStoreDelivery flag read from the arguments. Selecting the list tab
 * copies the stores currently visible on the map into the list. Store selection events open either
 * the store detail screen or the delivery detail screen, and log analytics labelled by the current
 * tab. The fragment listens to the bus only between onStart and onStop.
 */
package com.belrator.android.ui.stores;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.StoreDeliverySelectedEvent;
import com.belrator.android.events.StoreSelectedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Store;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.views.LcwTextView;

import org.greenrobot.eventbus.Subscribe;

public class CloseStoresFragment extends BaseFragment {

    @BindView(R.id.close_stores_tablayout)
    TabLayout tabLayout;

    @BindView(R.id.close_store_pager)
    ViewPager viewPager;

    /**
     * Stays false when no arguments were set.
     */
    private boolean fromStoreDelivery;

    /**
     * Kept as fields so the page listener can move the map's visible stores into the list.
     */
    private StoreListFragment storeListFragment;
    private MapFragment mapFragment;

    public static CloseStoresFragment newInstance(boolean fromStoreDelivery) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_FROM_STORE_DELIVERY", fromStoreDelivery);
        CloseStoresFragment fragment = new CloseStoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_close_stores;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    protected void onInflateViews(LayoutInflater inflater, View view) {
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            fromStoreDelivery = args.getBoolean("EXTRA_IS_FROM_STORE_DELIVERY");
        }

        StoresPagerAdapter adapter = new StoresPagerAdapter(getChildFragmentManager());
        storeListFragment = StoreListFragment.newInstance(fromStoreDelivery);
        mapFragment = MapFragment.newInstance(fromStoreDelivery);
        // Positions follow the order of addFragment: map is 0 and list is 1. onPageSelected, the
        // tab views and both event handlers depend on this order.
        adapter.addFragment(mapFragment);
        adapter.addFragment(storeListFragment);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    // Refreshed on every switch to the list, so it matches whatever the map shows
                    // at that moment.
                    storeListFragment.setStores(mapFragment.getVisibleStores());
                    AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "liste", "liste", getAnalyticsName(ScreenInfo.GTM));
                }else{
                    AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "harita", "harita", getAnalyticsName(ScreenInfo.GTM));
                }
            }
        });
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the pager adapter.
        tabLayout.setupWithViewPager(viewPager);
        LcwTextView tabItem = (LcwTextView) inflater.inflate(R.layout.tab_barcode, null);
        tabItem.setText(R.string.map);
        tabLayout.a(0).setCustomView(tabItem);

        tabItem = (LcwTextView) inflater.inflate(R.layout.tab_barcode, null);
        tabItem.setText(R.string.list);
        tabLayout.a(1).setCustomView(tabItem);
    }

    @Subscribe
    public void onEvent(StoreSelectedEvent event) {
        Store store = event.getStore();
        startActivity(StoreDetailActivity.createIntent(getActivity(), store));
        // Item 1 is the list tab, so the event is labelled "liste"; any other position is the map
        // and is labelled "harita".
        if (viewPager.getCurrentItem() == 1) {
            AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "liste", store.getStoreName(), getAnalyticsName(ScreenInfo.GTM));
        }else{
            AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "harita", store.getStoreName(), getAnalyticsName(ScreenInfo.GTM));
        }
    }

    @Subscribe
    public void onEvent(StoreDeliverySelectedEvent event) {
        Store store = event.getStore();
        // Same flow as StoreSelectedEvent, but it opens the delivery detail screen.
        startActivity(DeliveryStoreDetailActivity.newIntent(getActivity(), store));
        if (viewPager.getCurrentItem() == 1) {
            AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "liste", store.getStoreName(), getAnalyticsName(ScreenInfo.GTM));
        }else{
            AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "harita", store.getStoreName(), getAnalyticsName(ScreenInfo.GTM));
        }
    }
    @Override
    public String getAnalyticsName(ScreenInfo screenInfo) {
        return "bana-yakin-magazalar";
    }
}
