/*
 * Binds OrderReturnFragment's return list and Continue button. The constructor assigns
 * recyclerView, then passes the button to c_2.a along with a DebouncingOnClickListener that
 * forwards to onClick. unbind clears the field and passes the button with a null listener.
 */
package com.belrator.android.ui.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class OrderReturnFragment_ViewBinding implements Unbinder {
    private OrderReturnFragment target;

    private View continueButtonView;

    @UiThread
    public OrderReturnFragment_ViewBinding(final OrderReturnFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.return_items_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.continue_button, "method 'onClick'");
        continueButtonView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fragment's field be cleared after this.target is set to null; a
        // second call throws.
        OrderReturnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        c_2.a(continueButtonView, (View.OnClickListener) null);
        continueButtonView = null;
    }
}
