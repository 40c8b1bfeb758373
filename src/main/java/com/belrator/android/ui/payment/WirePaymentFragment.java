/*
 * Shows a wire payment method's description lines and total inside the payment screen. newInstance
 * stores the PaymentMethod in the fragment arguments. populateView reads it back, inflates one
 * description text per entry into the container, and either sets the total or hides both the total
 * and the warning. No title or toolbar callback is supplied.
 */
package com.belrator.android.ui.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.PaymentMethod;
import com.belrator.android.views.LcwTextView;

/**
 * Fragment that displays WIRE payment description.
 */
public class WirePaymentFragment extends BaseFragment {
    @BindView(R.id.wire_desc_container)
    LinearLayout wireDescriptionContainer;
    @BindView(R.id.wire_total_text)
    LcwTextView wireTotal;
    @BindView(R.id.wire_warning_text)
    LcwTextView wireWarningText;

    public static WirePaymentFragment newInstance(PaymentMethod paymentMethod) {
        Bundle args = new Bundle();
        args.putParcelable("key.payment.method", paymentMethod);
        WirePaymentFragment wirePaymentFragment = new WirePaymentFragment();
        wirePaymentFragment.setArguments(args);
        return wirePaymentFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wire_payment;
    }

    
    @Override
    protected void populateView(LayoutInflater inflater, View view) {
        // The arguments must hold the method under the same key newInstance used, because
        // populateView reads it back with no null check.
        PaymentMethod paymentMethod = getArguments().getParcelable("key.payment.method");
        for (String desc : paymentMethod.getWireDescList()) {
            addWireDescription(inflater, wireDescriptionContainer, desc);
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing total hides the warning text as
        // well as the total.
        if (!TextUtils.isEmpty(paymentMethod.getWireTotalText())) {
            wireTotal.setText(paymentMethod.getWireTotalText());
        } else {
            wireTotal.setVisibility(View.GONE);
            wireWarningText.setVisibility(View.GONE);
        }
    }

    private void addWireDescription(LayoutInflater inflater, LinearLayout wireDescriptionContainer, String desc) {
        // attachToRoot is false, so inflate returns the LcwTextView itself, laid out for the
        // container; with true it would return the LinearLayout, and the cast would fail.
        LcwTextView textView = (LcwTextView) inflater.inflate(R.layout.item_wire_description, wireDescriptionContainer, false);
        textView.setText(desc);
        wireDescriptionContainer.addView(textView);
    }

    @Override
    public String getTitle(BaseFragment.ScreenInfo screenInfo) {
        return null;
    }

    @Override
    protected ToolbarConfig getEventCallback() {
        return null;
    }
}
