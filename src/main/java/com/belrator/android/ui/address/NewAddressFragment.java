/*
 * Shows the new-address form as two tabs, individual and corporate, with the pages supplied by
 * AddressPagerAdapter in a ViewPager. When the approve menu item is picked, it hides the keyboard
 * and asks the current page's fragment to validate and focus its first bad field. If that passes,
 * it calls insertAddress on the same fragment.
 */
package com.belrator.android.ui.address;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.views.LcwTextView;

public class NewAddressFragment extends BaseFragment {

    @BindView(R.id.address_view_pager)
    ViewPager viewPager;
    @BindView(R.id.address_tabs)
    TabLayout tabLayout;

    private AddressPagerAdapter pagerAdapter;
    private boolean fromAccount;

    public static NewAddressFragment newInstance(boolean fromAccount) {
        Bundle args = new Bundle();
        args.putBoolean("key.from.account", fromAccount);
        NewAddressFragment fragment = new NewAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View v) {
        // Without this, onOptionsItemSelected is not called for this fragment.
        setHasOptionsMenu(true);
        // Requires the arguments set by newInstance; getArguments() is used with no null check.
        fromAccount = getArguments().getBoolean("key.from.account");
        setupTabs(v);
        dismissProgress();
    }

    private void setupTabs(View v) {
        // fromAccount has to be read first, since the adapter receives it.
        pagerAdapter = new AddressPagerAdapter(getChildFragmentManager(), fromAccount);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // The custom tab views are attached after setupWithViewPager creates the tabs. getTabAt(0)
        // and getTabAt(1) need at least two pages.
        LcwTextView individual = (LcwTextView) inflater.inflate(R.layout.tab_address, null);
        individual.setText(R.string.txt_individual);
        // The individual tab starts marked as selected.
        individual.setSelected(true);
        tabLayout.getTabAt(0).setCustomView(individual);

        LcwTextView corporate = (LcwTextView) inflater.inflate(R.layout.tab_address, null);
        corporate.setText(R.string.txt_corporate);
        tabLayout.getTabAt(1).setCustomView(corporate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_address;
    }

    @Override
    protected ToolbarConfig getEventType() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.approve_address) {
            KeyboardUtils.hideKeyboard(getActivity(), getView());
            // The current page is cast to BaseAddressFragment, so every page the adapter returns
            // must extend it.
            BaseAddressFragment fragment = (BaseAddressFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
            // On false the item falls through to super rather than being consumed.
            if (fragment.focusField(new AddressValidator(getResources()))) {
                fragment.insertAddress();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "adres-ekleme";
    }
}
