/*
 * Binds the store detail fragment's views by id and clears them again, mirroring its annotated
 * fields. The constructor looks up each view in the inflated root and stores it in the matching
 * fragment field, and unbind sets every one back to null.
 */
package com.belrator.android.ui.stores;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

public class DeliveryStoreDetailFragment_ViewBinding implements Unbinder {

    private DeliveryStoreDetailFragment target;

    /**
     * Each lookup fails if its id is missing from the source view or has the wrong type; the
     * quoted field name goes into that error.
     */
    public DeliveryStoreDetailFragment_ViewBinding(DeliveryStoreDetailFragment target, View source) {
        this.target = target;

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

        // Uses the untyped lookup because the field is a plain View.
        target.rootDetailViews = Utils.findRequiredView(source,
                R.id.item_store_detail_texts_root, "field 'rootDetailViews'");

        target.continueButton = Utils.findRequiredViewAsType(source,
                R.id.delivery_store_detail_continue_button, "field 'continueButton'",
                LcwButton.class);
    }

    /**
     * May be called only once: target is cleared before the fields, so a second call finds it null
     * and throws.
     */
    @Override
    public void unbind() {
        DeliveryStoreDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameDeliveryStoreTextView = null;
        target.storeDescTextView = null;
        target.nameAndLastnameEditText = null;
        target.phoneEditText = null;
        target.billingCheckBox = null;
        target.rootDetailViews = null;
        target.continueButton = null;
    }

}
