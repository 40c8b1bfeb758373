/*
 * Looks up PaymentFragment's view pager, tab layout, choose-payment text, contract checkbox,
 * expandable order layout, finish-order button and complete container in the source view and
 * assigns them to the fragment's fields. The finish-order view is also kept in finishOrderView, so
 * unbind can still reach it after the fragment's field is nulled. Each lookup throws when its id
 * is missing or the view has a different type.
 */
package com.belrator.android.ui.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwCheckBox;
import com.belrator.android.views.LcwExpandableLayout;
import com.belrator.android.views.LcwTextView;
import com.belrator.android.views.WrapViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PaymentFragment_ViewBinding implements Unbinder {
    private PaymentFragment target;

    private View finishOrderView;

    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        this.target = target;

        target.paymentViewPager = Utils.findRequiredViewAsType(source, R.id.payment_viewpager, "field 'paymentViewPager'", WrapViewPager.class);
        target.paymentTabLayout = Utils.findRequiredViewAsType(source, R.id.payment_tablayout, "field 'paymentTabLayout'", SmartTabLayout.class);
        target.choosePaymentText = Utils.findRequiredViewAsType(source, R.id.choose_payment_text, "field 'choosePaymentText'", LcwTextView.class);
        target.contractCheckBox = Utils.findRequiredViewAsType(source, R.id.contract_check_box, "field 'contractCheckBox'", LcwCheckBox.class);
        target.expandableOrderLayout = Utils.findRequiredViewAsType(source, R.id.expandable_order_layout, "field 'expandableOrderLayout'", LcwExpandableLayout.class);
        // The same view both fills the finishOrder field and receives the click handler, so the
        // view is fetched once and then cast.
        View view = Utils.findRequiredView(source, R.id.finish_order, "field 'finishOrder' and method 'onClick'");
        // castView throws if the finish_order view is not an LcwButton.
        target.finishOrder = Utils.castView(view, R.id.finish_order, "field 'finishOrder'", LcwButton.class);
        finishOrderView = view;
        // A DebouncingOnClickListener drops a click that arrives too soon after the previous one,
        // so a fast double tap reaches target.onClick only once.
        com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.completeContainer = Utils.findRequiredViewAsType(source, R.id.complete_container, "field 'completeContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PaymentFragment target = this.target;
        // Nulling target first makes any repeated unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentViewPager = null;
        target.paymentTabLayout = null;
        target.choosePaymentText = null;
        target.contractCheckBox = null;
        target.expandableOrderLayout = null;
        target.finishOrder = null;
        target.completeContainer = null;

        com.appdynamics.eumagent.runtime.c_2.a(finishOrderView, (View.OnClickListener) null);
        finishOrderView = null;
    }
}
