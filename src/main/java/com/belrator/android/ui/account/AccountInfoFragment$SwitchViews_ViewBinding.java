/*
 * Binds one campaign row to an AccountInfoFragment.SwitchViews holder. The title text view and the
 * switch are stored on the holder. A DebouncingOnClickListener on the title is handed to c_2.a and
 * forwards to the holder's onClick. A CompoundButton.OnCheckedChangeListener on the switch
 * forwards every checked change to onCheckedChanged. The binding keeps its own references to both
 * views, so unbind can detach the listeners after the holder's fields are nulled.
 */
package com.belrator.android.ui.account;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class AccountInfoFragment$SwitchViews_ViewBinding implements Unbinder {
  private AccountInfoFragment.SwitchViews target;

  /**
   * Kept apart from target.lcwTextView because unbind nulls the holder field first and still needs
   * the view to detach its listener.
   */
  private View titleView;

  /**
   * Same reason as titleView: unbind uses this reference after target.switchCompat is gone.
   */
  private View switchView;

  public AccountInfoFragment$SwitchViews_ViewBinding(final AccountInfoFragment.SwitchViews target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_campaign_title_text_view, "field 'lcwTextView' and method 'onClick'");
    target.lcwTextView = Utils.castView(view, R.id.item_campaign_title_text_view, "field 'lcwTextView'", LcwTextView.class);
    titleView = view;
    c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards to the holder, whose onClick performs a click on the row's switch.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_campaign_switch, "field 'switchCompat' and method 'onCheckedChanged'");
    target.switchCompat = Utils.castView(view, R.id.item_campaign_switch, "field 'switchCompat'", SwitchCompat.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change of the checked state reaches the holder, including changes made in code
        // through setChecked.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoFragment.SwitchViews target = this.target;
    // A second unbind throws, because the target reference is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcwTextView = null;
    target.switchCompat = null;

    c_2.a(titleView, (View.OnClickListener) null);
    titleView = null;
    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
  }
}
