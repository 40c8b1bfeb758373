/*
 * Connects OrderReturnSimulationFragment to its inflated layout. The constructor looks up the
 * recycler view and the continue button in the source view and routes button clicks to the
 * fragment's onClick. unbind reverses this by clearing the fragment's view field and the button
 * reference. It may run only once, since a second call finds target null and throws.
 */
package com.belrator.android.ui.refund;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class OrderReturnSimulationFragment_ViewBinding implements Unbinder {
  private OrderReturnSimulationFragment target;

  private View continueButton;

  public OrderReturnSimulationFragment_ViewBinding(OrderReturnSimulationFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_simulation_recycler_view,
        "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'onClick'");
    // The button is kept so that unbind can reach it later to detach its listener.
    continueButton = view;
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnSimulationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    c_2.a(continueButton, (View.OnClickListener) null);
    continueButton = null;
  }
}
