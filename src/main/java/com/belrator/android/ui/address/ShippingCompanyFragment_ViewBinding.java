/*
 * Wires the fragment's list view and info text to views found in the inflated layout, and clears
 * them again on unbind. A missing or mistyped view fails at bind time, not at first use.
 */
package com.belrator.android.ui.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class ShippingCompanyFragment_ViewBinding implements Unbinder {

    private ShippingCompanyFragment target;

    public ShippingCompanyFragment_ViewBinding(ShippingCompanyFragment target, View source) {
        this.target = target;

        target.cargoRecycleView = Utils.findRequiredViewAsType(source, R.id.cargo_recycle_view, "field 'cargoRecycleView'",
                RecyclerView.class);

        target.shipmentInfoText = Utils.findRequiredViewAsType(source, R.id.shipment_info_text, "field 'shipmentInfoText'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ShippingCompanyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call reaches the exception
        // above.
        this.target = null;

        target.cargoRecycleView = null;
        target.shipmentInfoText = null;
    }
}
