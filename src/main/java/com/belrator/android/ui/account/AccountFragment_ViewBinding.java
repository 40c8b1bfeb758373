/*
 * Binds AccountFragment's views: it assigns creditCardsTextView and looks up the eight clickable
 * views. Each view is passed to c_2.a with a DebouncingOnClickListener that forwards to
 * target.onClick, so one switch in the fragment handles all entries. The views are kept in fields
 * so that unbind can pass null for each of them and drop the references. Unbinding twice throws.
 */
package com.belrator.android.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private AccountFragment target;

    private View creditCardsView;
    private View addressesView;
    private View returnedOrdersView;
    private View infoView;
    private View ordersView;
    private View briroDexView;
    private View discountsView;
    private View logoutView;

    /**
     * findRequiredView throws if an id is missing from source, and the description string names
     * the field or method in that error.
     */
    public AccountFragment_ViewBinding(AccountFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.account_credit_cards_text_view, "field 'creditCardsTextView' and method 'onClick'");
        // Only the credit cards view is also stored in a fragment field, checked as an
        // LcwTextView; the other seven views only get a click handler.
        target.creditCardsTextView = Utils.castView(view, R.id.account_credit_cards_text_view, "field 'creditCardsTextView'", LcwTextView.class);
        creditCardsView = view;
        // DebouncingOnClickListener drops repeated clicks until it enables itself again; doClick
        // passes the clicked view on, so onClick can switch on its id.
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_info_text_view, "method 'onClick'");
        infoView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_addresses_text_view, "method 'onClick'");
        addressesView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_returned_orders, "method 'onClick'");
        returnedOrdersView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_orders_text_view, "method 'onClick'");
        ordersView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_discounts_text_view, "method 'onClick'");
        discountsView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_lcw_money_text_view, "method 'onClick'");
        // The view for account_lcw_money_text_view is kept in briroDexView; unbind uses these
        // fields to find each view again.
        briroDexView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_logout_button, "method 'onClick'");
        logoutView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The target is cleared first, so a second call fails at the null check before touching any
     * view.
     */
    @Override
    public void unbind() {
        AccountFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulled so the fragment does not keep the view after unbinding.
        target.creditCardsTextView = null;

        // Each view gets a null handler and then its reference is dropped; the order between views
        // does not matter.
        c_2.a(creditCardsView, (View.OnClickListener) null);
        creditCardsView = null;
        c_2.a(infoView, (View.OnClickListener) null);
        infoView = null;
        c_2.a(addressesView, (View.OnClickListener) null);
        addressesView = null;
        c_2.a(returnedOrdersView, (View.OnClickListener) null);
        returnedOrdersView = null;
        c_2.a(ordersView, (View.OnClickListener) null);
        ordersView = null;
        c_2.a(discountsView, (View.OnClickListener) null);
        discountsView = null;
        c_2.a(briroDexView, (View.OnClickListener) null);
        briroDexView = null;
        c_2.a(logoutView, (View.OnClickListener) null);
        logoutView = null;
    }
}
