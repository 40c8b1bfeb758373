/*
 * Fills the four view fields of an address row holder from the inflated item layout, and clears
 * them again on unbind. Each lookup throws when its id is missing or the view has another type, so
 * the item layout must contain all four ids. The holder's click handling reads radio and
 * addressOptions, so it depends on these assignments. unbind may run only once; a second call
 * throws.
 */
package com.belrator.android.ui.address;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressViewHolder target;

  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.radio = Utils.findRequiredViewAsType(source, R.id.address_radio, "field 'radio'", AppCompatRadioButton.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", LcwTextView.class);
    target.addressDescription = Utils.findRequiredViewAsType(source, R.id.address_description, "field 'addressDescription'", LcwTextView.class);
    target.addressOptions = Utils.findRequiredViewAsType(source, R.id.address_options, "field 'addressOptions'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.AddressViewHolder target = this.target;
    // Nulling target before the fields makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.addressTitle = null;
    target.addressDescription = null;
    target.addressOptions = null;
  }
}
