/*
 * Assigns CloseStoresFragment's TabLayout and ViewPager from the inflated layout and sets both to
 * null on unbind. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.belrator.android.ui.stores;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class CloseStoresFragment_ViewBinding implements Unbinder {
    private CloseStoresFragment target;

    public CloseStoresFragment_ViewBinding(CloseStoresFragment fragment, View source) {
        this.target = fragment;
        fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.close_stores_tablayout, "field 'tabLayout'", TabLayout.class);
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.close_store_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CloseStoresFragment fragment = this.target;
        // The target is cleared on the first unbind, so any later call fails here rather than
        // silently doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.tabLayout = null;
            fragment.viewPager = null;
        }
    }
}
