/*
 * Routes the empty-basket fragment's continue-shopping button to its onClick and detaches it again
 * on unbind.
 */
package com.belrator.android.ui.basket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;

public class BasketEmptyFragment_ViewBinding implements Unbinder {
  private BasketEmptyFragment target;

  /**
   * Kept only so that unbind can hand the same button to c_2.a with a null listener.
   */
  private View continueShoppingButtonView;

  public BasketEmptyFragment_ViewBinding(final BasketEmptyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.basket_empty_continue_shopping_button, "method 'onClick'");
    continueShoppingButtonView = view;
    // The debouncing wrapper drops rapid repeat taps and passes the tapped view on to the
    // fragment, which checks the id itself.
    c_2.a(view, (new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    }));
  }

  @Override
  public void unbind() {
    // Nulling target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    c_2.a(continueShoppingButtonView, (View.OnClickListener) null);
    continueShoppingButtonView = null;
  }
}
