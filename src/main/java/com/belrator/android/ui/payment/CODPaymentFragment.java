/*
 * Fills a payment screen from a PaymentMethod passed through the arguments. onViewReady adds one
 * description row per message to the description container. It then either sets the total text or
 * hides both the total and the warning. Each row is inflated from item_wire_description and styled
 * by one of the two private helpers.
 */
package com.belrator.android.ui.payment;

import android.graphics.Color;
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

public class CODPaymentFragment extends BaseFragment {

    @BindView(R.id.cod_total_text)
    LcwTextView codTotal;

    @BindView(R.id.cod_desc_container)
    LinearLayout codDescriptionContainer;

    @BindView(R.id.cod_warning_text)
    LcwTextView codWarningText;

    public static CODPaymentFragment newInstance(PaymentMethod bankTransferPaymentMethod) {
        Bundle args = new Bundle();
        args.putParcelable("key.payment.method", bankTransferPaymentMethod);
        CODPaymentFragment fragment = new CODPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(LayoutInflater inflater, View rootView) {
        PaymentMethod paymentMethod = getArguments().getParcelable("key.payment.method");
        // A single wire description takes precedence. When it is non-empty it is shown alone in
        // red and the list is ignored even if present. Otherwise each list entry becomes a
        // dash-prefixed row, and with neither nothing is added.
        if (!TextUtils.isEmpty(paymentMethod.getWireDesc())) {
            addHighlightedDescription(inflater, codDescriptionContainer, paymentMethod.getWireDesc());
        } else if (paymentMethod.getWireDescList() != null && paymentMethod.getWireDescList().size() > 0) {
            for (String desc : paymentMethod.getWireDescList()) {
                addPlainDescription(inflater, codDescriptionContainer, desc);
            }
        }
        // The total is shown only when its text is non-empty and the status is not
        // COD_ADDRESS_ERROR; a null or empty status counts as no error. In every other case the
        // warning is hidden together with the total, so it is not left showing beside a hidden
        // total.
        if (!TextUtils.isEmpty(paymentMethod.getWireTotalText())
                && (TextUtils.isEmpty(paymentMethod.getStatus())
                || !paymentMethod.getStatus().equals("COD_ADDRESS_ERROR"))) {
            codTotal.setText(paymentMethod.getWireTotalText());
        } else {
            codTotal.setVisibility(View.GONE);
            codWarningText.setVisibility(View.GONE);
        }
    }

    private void addPlainDescription(LayoutInflater inflater, LinearLayout container, String description) {
        // Inflating with attachToRoot false returns the row view itself, so it can be cast and
        // styled before addView attaches it to the container.
        LcwTextView textView = (LcwTextView) inflater.inflate(R.layout.item_wire_description, container, false);
        textView.setText("- " + description);
        container.addView(textView);
    }

    private void addHighlightedDescription(LayoutInflater inflater, LinearLayout container, String description) {
        LcwTextView textView = (LcwTextView) inflater.inflate(R.layout.item_wire_description, container, false);
        textView.setText(description);
        textView.setTextColor(Color.RED);
        container.addView(textView);
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return null;
    }

    @Override
    protected ToolbarConfig getEvent() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cod_payment;
    }
}
