/*
 * Binds the store list row holder's views by id and clears them again, matching its annotated
 * fields. The constructor fills the radio, the two store texts, the name and phone fields, the
 * checkbox and the detail container from the row view; unbind nulls the same seven fields. Unlike
 * the fragment binding, it has a radio and no continue button.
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

public class DeliveryStoresAdapter$DeliveryStoreItemViewHolder_ViewBinding implements Unbinder {

    private DeliveryStoresAdapter.DeliveryStoreItemViewHolder target;

    /**
     * Every lookup is required, so the row layout must contain all seven ids with matching view
     * types, or construction throws and names the field.
     */
    public DeliveryStoresAdapter$DeliveryStoreItemViewHolder_ViewBinding(DeliveryStoresAdapter.DeliveryStoreItemViewHolder target, View source) {
        this.target = target;

        target.radio = Utils.findRequiredViewAsType(source,
                R.id.store_radio, "field 'radio'",
                AppCompatRadioButton.class);

        target.nameDeliveryStoreTextView = Utils.findRequiredViewAsType(source,
                R.id.item_store_name_text_view, "field 'nameDeliveryStoreTextView'",
                LcwTextView.class);

        target.storeDescTextView = Utils.findRequiredViewAsType(source,
                R.id.item_store_desc_text_view, "field 'storeDescTextView'",
                LcwTextView.class);

        target.nameAndLastnameEditText = Utils.findRequiredViewAsType(source,
                R.id.item_store_detail_name_lastname_edit_text, "field 'nameAndLastnameEditText'",
                LcwFloatingTitleEditText.class);

        target.phoneEditText = Utils.findRequiredViewAsType(source,
                R.id.item_store_detail_phone_edit_text, "field 'phoneEditText'",
                LcwFloatingTitleEditText.class);

        target.billingCheckBox = Utils.findRequiredViewAsType(source,
                R.id.item_store_detail_check_box, "field 'billingCheckBox'",
                CheckBox.class);

        // The detail container is bound as a plain View, so no type check is made.
        target.rootDetailViews = Utils.findRequiredView(source,
                R.id.item_store_detail_texts_root, "field 'rootDetailViews'");
    }

    /**
     * Only one unbind is allowed: target is nulled first, so a repeated call throws.
     */
    @Override
    public void unbind() {
        DeliveryStoresAdapter.DeliveryStoreItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radio = null;
        target.nameDeliveryStoreTextView = null;
        target.storeDescTextView = null;
        target.nameAndLastnameEditText = null;
        target.phoneEditText = null;
        target.billingCheckBox = null;
        target.rootDetailViews = null;
    }

}
