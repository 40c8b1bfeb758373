/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout and wires the
 * transfer button to the fragment's onClick. Each lookup throws if the id is missing or the view
 * has a different type, and the text passed names the field in that error. Clicks go through a
 * debouncing listener before reaching the fragment. unbind nulls every field and detaches the
 * listener, and it may run only once.
 */
package com.belrator.android.ui.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class BriroDexFragment_ViewBinding implements Unbinder {
    private BriroDexFragment target;

    /**
     * Kept separately because unbind nulls target.transferButton and still has to detach the
     * listener from this same view.
     */
    private View transferButtonView;

    public BriroDexFragment_ViewBinding(final BriroDexFragment target, View source) {
        this.target = target;

        View view;
        target.availableAmountTextView = Utils.findRequiredViewAsType(source, R.id.lcw_money_available_amount_text_view, "field 'availableAmountTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.lcw_money_amount_text_view, "field 'amountTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lcw_money_transfer_button, "field 'transferButton' and method 'onClick'");
        target.transferButton = Utils.castView(view, R.id.lcw_money_transfer_button, "field 'transferButton'", Button.class);
        transferButtonView = view;
        // The anonymous listener holds the final target, so it forwards clicks to the fragment
        // until unbind removes it.
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.previousTransactionLinearLayout = Utils.findRequiredViewAsType(source, R.id.lcw_money_previous_transactions_linear_layout, "field 'previousTransactionLinearLayout'", LinearLayout.class);
        target.previousTransactionRecycleView = Utils.findRequiredViewAsType(source, R.id.lcw_money_previous_transactions_recycle_view, "field 'previousTransactionRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BriroDexFragment target = this.target;
        // A second unbind finds target already null and fails instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.availableAmountTextView = null;
        target.amountTextView = null;
        target.transferButton = null;
        target.previousTransactionLinearLayout = null;
        target.previousTransactionRecycleView = null;

        // Passing a null listener detaches the click handler so the button no longer refers back
        // to the fragment.
        c_2.a(transferButtonView, (View.OnClickListener) null);
        transferButtonView = null;
    }
}
