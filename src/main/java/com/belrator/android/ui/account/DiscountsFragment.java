/*
 * Screen that shows the user's discount coupons from a DiscountsResponse passed in at creation.
 * newInstance stores the response as a parcelable argument. The setupViews hook reads it back and
 * hands its coupon list to showCoupons, which fills the RecyclerView.
 */
package com.belrator.android.ui.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Coupon;
import com.belrator.android.network.response.DiscountsResponse;

import java.util.ArrayList;

public class DiscountsFragment extends BaseFragment {

    @BindView(R.id.discounts_recycle_view)
    RecyclerView discountsRecycleView;

    private DiscountsAdapter adapter;


    public static DiscountsFragment newInstance(DiscountsResponse discountsResponse) {

        Bundle args = new Bundle();
        // setupViews reads the response back under this same key string, so the two must stay
        // identical.
        args.putParcelable("key.discounts.response", discountsResponse);
        DiscountsFragment discountsFragment = new DiscountsFragment();
        discountsFragment.setArguments(args);

        return discountsFragment;
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        // The toolbar config is keyed by the activity's hash code and uses the icon_geri drawable
        // with the discounts title.
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.txt_discounts));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discounts;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {

        // Arguments exist only when the fragment was made through newInstance; otherwise
        // getArguments returns null here.
        DiscountsResponse discountsResponse = getArguments().getParcelable("key.discounts.response");
        showCoupons(discountsResponse);


    }

    @Override
    public String getScreenTitle(BaseFragment.ScreenInfo screenInfo) {
        return "kuponlarım";
    }

    private void showCoupons(DiscountsResponse discountsResponse) {
        ArrayList<Coupon> coupons = discountsResponse.getCouponsList();
        // On a repeat call, the existing adapter gets the new list and must be notified. The first
        // call builds the adapter and a vertical, non-reversed linear layout.
        if (adapter != null) {
            adapter.setCoupons(coupons);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new DiscountsAdapter(getActivity(), coupons);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            discountsRecycleView.setLayoutManager(layoutManager);
            discountsRecycleView.setAdapter(adapter);
        }
    }



}
