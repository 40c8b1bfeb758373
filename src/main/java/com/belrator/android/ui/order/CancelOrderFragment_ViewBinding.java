/*
 * Connects CancelOrderFragment's annotated fields and its onClick handler to the inflated layout,
 * and undoes that wiring on unbind. The constructor looks up every view by id; a missing view or a
 * view of the wrong type fails at once. It keeps the three clickable views and gives each one a
 * debouncing listener that forwards to target.onClick. unbind nulls the fragment's fields and
 * those stored views, and may only run once per binding.
 */
package com.belrator.android.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;
import com.belrator.android.views.htmltextview.HtmlTextView;

public class CancelOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private CancelOrderFragment target;

  /**
   * Kept so unbind can still reach the clickable views after clearing the fragment. The cancel
   * button has no fragment field, so this is its only reference.
   */
  private View transferLayoutView;
  private View briroDexLayoutView;
  private View cancelButtonView;

  public CancelOrderFragment_ViewBinding(final CancelOrderFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message raised when the view is missing or
    // has another type.
    target.creditCardText = Utils.findRequiredViewAsType(source, R.id.credit_card_text, "field 'creditCardText'", LcwTextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.cancel_order_content_text_view, "field 'contentTextView'", HtmlTextView.class);
    // Looked up as a plain View and then cast, because this one view serves both as a field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.cancel_order_transfer_linear_layout, "field 'transferLinearLayout' and method 'onClick'");
    target.transferLinearLayout = Utils.castView(view, R.id.cancel_order_transfer_linear_layout, "field 'transferLinearLayout'", LinearLayout.class);
    transferLayoutView = view;
    // The debouncing listener drops further clicks that arrive in the same frame, so a quick
    // double tap reaches onClick once.
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order_lcw_money_linear_layout, "field 'briroDexLinearLayout' and method 'onClick'");
    target.briroDexLinearLayout = Utils.castView(view, R.id.cancel_order_lcw_money_linear_layout, "field 'briroDexLinearLayout'", LinearLayout.class);
    briroDexLayoutView = view;
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.transferRadio = Utils.findRequiredViewAsType(source, R.id.cancel_order_transfer_radio_button, "field 'transferRadio'", RadioButton.class);
    target.briroDexRadio = Utils.findRequiredViewAsType(source, R.id.cancel_order_lcw_money_radio_button, "field 'briroDexRadio'", RadioButton.class);
    // Only the click is bound here; the fragment keeps no field for the button.
    view = Utils.findRequiredView(source, R.id.cancel_order_button, "method 'onClick'");
    cancelButtonView = view;
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderFragment target = this.target;
    // Rejects a repeat call rather than clearing an already cleared binding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCardText = null;
    target.contentTextView = null;
    target.transferLinearLayout = null;
    target.briroDexLinearLayout = null;
    target.transferRadio = null;
    target.briroDexRadio = null;

    // Each stored view gets a null listener before its reference is dropped. The cast selects the
    // View.OnClickListener overload.
    c_2.a(transferLayoutView, (View.OnClickListener)null);
    transferLayoutView = null;
    c_2.a(briroDexLayoutView, (View.OnClickListener)null);
    briroDexLayoutView = null;
    c_2.a(cancelButtonView, (View.OnClickListener)null);
    cancelButtonView = null;
  }
}
