/*
 * Shows the eight views of one delivery-address row inside the given item view and stores them
 * into the holder's fields, then sets those fields back to null on unbind. The constructor does
 * every lookup at once by resource id. The field-name text passed with each lookup names the field
 * in the error Butter Knife raises when a view is missing or has the wrong type. unbind may run
 * only once per binding object.
 */
package com.belrator.android.ui.stores;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

public class DeliveryAddressesAdapter$DeliveryAddressItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the binding as cleared.
   */
  private DeliveryAddressesAdapter.DeliveryAddressItemViewHolder target;

  public DeliveryAddressesAdapter$DeliveryAddressItemViewHolder_ViewBinding(
      DeliveryAddressesAdapter.DeliveryAddressItemViewHolder target, View source) {
    this.target = target;

    target.radio = Utils.findRequiredViewAsType(source, R.id.store_radio, "field 'radio'", AppCompatRadioButton.class);
    target.nameDeliveryStoreTextView = Utils.findRequiredViewAsType(source, R.id.item_store_name_text_view, "field 'nameDeliveryStoreTextView'", LcwTextView.class);
    target.storeDescTextView = Utils.findRequiredViewAsType(source, R.id.item_store_desc_text_view, "field 'storeDescTextView'", LcwTextView.class);
    target.nameAndLastnameEditText = Utils.findRequiredViewAsType(source, R.id.item_store_detail_name_lastname_edit_text, "field 'nameAndLastnameEditText'", LcwFloatingTitleEditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.item_store_detail_phone_edit_text, "field 'phoneEditText'", LcwFloatingTitleEditText.class);
    target.billingCheckBox = Utils.findRequiredViewAsType(source, R.id.item_store_detail_check_box, "field 'billingCheckBox'", CheckBox.class);
    // The two root containers are fetched as plain View with no cast, so any view type at these
    // ids is accepted.
    target.rootDetailViews = Utils.findRequiredView(source, R.id.item_store_detail_texts_root, "field 'rootDetailViews'");
    target.rootDetailTopViews = Utils.findRequiredView(source, R.id.item_store_top_radio_root, "field 'rootDetailTopViews'");
  }

  @Override
  public void unbind() {
    DeliveryAddressesAdapter.DeliveryAddressItemViewHolder target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.nameDeliveryStoreTextView = null;
    target.storeDescTextView = null;
    target.nameAndLastnameEditText = null;
    target.phoneEditText = null;
    target.billingCheckBox = null;
    target.rootDetailViews = null;
    target.rootDetailTopViews = null;
  }
}
