/*
 * Binds BarcodeFragment's four view fields by id from the inflated layout and clears them on
 * unbind. ButterKnife's findRequiredViewAsType fails when a view is missing or has another type,
 * and the field description string names the field in that error.
 */
package com.belrator.android.ui.barcode;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class BarcodeFragment_ViewBinding implements Unbinder {
    private BarcodeFragment target;

    public BarcodeFragment_ViewBinding(BarcodeFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", LcwTextView.class);
        target.tabBarcode = Utils.findRequiredViewAsType(source, R.id.tabBarcode, "field 'tabBarcode'", TabLayout.class);
        target.vpgrBarcode = Utils.findRequiredViewAsType(source, R.id.vpgrBarcode, "field 'vpgrBarcode'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BarcodeFragment target = this.target;
        // Unbinding works only once: target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views whose layout is being torn
        // down.
        target.btnBack = null;
        target.tvTitleToolbar = null;
        target.tabBarcode = null;
        target.vpgrBarcode = null;
    }
}
