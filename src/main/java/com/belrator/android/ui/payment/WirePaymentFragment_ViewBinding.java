/*
 * Binds WirePaymentFragment's total text, description container and warning text from the source
 * view, and nulls them on unbind. Each lookup throws when the id is missing or the view is not of
 * the expected type.
 */
package com.belrator.android.ui.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class WirePaymentFragment_ViewBinding implements Unbinder {
    private WirePaymentFragment target;

    public WirePaymentFragment_ViewBinding(WirePaymentFragment target, View source) {
        this.target = target;

        target.wireTotal = Utils.findRequiredViewAsType(source, R.id.wire_total_text, "field 'wireTotal'", LcwTextView.class);
        target.wireDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.wire_desc_container, "field 'wireDescriptionContainer'", LinearLayout.class);
        target.wireWarningText = Utils.findRequiredViewAsType(source, R.id.wire_warning_text, "field 'wireWarningText'", LcwTextView.class);
    }

    @Override
    public void unbind() {
        WirePaymentFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wireTotal = null;
        target.wireDescriptionContainer = null;
        target.wireWarningText = null;
    }
}
