/*
 * Binds the continue row's button so the holder's constructor can attach its click listener, and
 * nulls it on unbind. A missing id throws, and so does a second unbind.
 */
package com.belrator.android.ui.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwButton;

public class AddressAdapter$ContinueViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ContinueViewHolder target;

  public AddressAdapter$ContinueViewHolder_ViewBinding(AddressAdapter.ContinueViewHolder target,
      View source) {
    this.target = target;

    target.chooseAddress = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'chooseAddress'", LcwButton.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ContinueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseAddress = null;
  }
}
