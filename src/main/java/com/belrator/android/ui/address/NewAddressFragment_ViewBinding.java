/*
 * Assigns the view pager and tab layout from the inflated layout to NewAddressFragment and clears
 * them on unbind. Both ids must exist with these types, or binding fails.
 */
package com.belrator.android.ui.address;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class NewAddressFragment_ViewBinding implements Unbinder {
  private NewAddressFragment target;

  public NewAddressFragment_ViewBinding(NewAddressFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.address_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.address_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    NewAddressFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
