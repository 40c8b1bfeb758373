/*
 * Binds PaymentActivity's Masterpass container and coordinator layout from the source view and
 * clears both on unbind. findRequiredView throws when either id is missing from the layout.
 */
package com.belrator.android.ui.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        target.masterpassContainer = Utils.findRequiredView(source, R.id.embedded, "field 'masterpassContainer'");
        target.coordinatorLayout = Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // Because target is nulled first, a second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.masterpassContainer = null;
        target.coordinatorLayout = null;
    }
}
