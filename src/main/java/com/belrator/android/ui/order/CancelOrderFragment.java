/*
 * Lets the user choose how a cancelled or returned order is refunded: bank transfer or BriroDex.
 * setupView reads whichever response was put in the arguments, renders its HTML message (and, for
 * returns, an optional credit card note) and preselects transfer. Taps on the two option rows
 * switch the paired radio buttons by hand. The submit button then either starts the bank accounts
 * list from the host activity, using result code 705 for a cancel or 905 for a return, or posts an
 * event on the bus.
 */
package com.belrator.android.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ConfirmReturnEvent;
import com.belrator.android.events.OrderCancelRequestEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.response.CheckCancelOrderResponse;
import com.belrator.android.network.response.SimulateOrderReturnResponse;
import com.belrator.android.ui.bank.BankAccountsListActivity;
import com.belrator.android.utils.FontUtils;
import com.belrator.android.views.LcwTextView;
import com.belrator.android.views.htmltextview.HtmlTextView;

/**
 * Screen for choosing how a cancelled or returned order is refunded: bank transfer or BriroDex.
 * Each factory sets exactly one of the two response arguments, and that choice decides which
 * branch runs here.
 */
public class CancelOrderFragment extends BaseFragment {

    /**
     * Only made visible in the simulation branch, and only when the result has a credit card
     * confirm text.
     */
    @BindView(R.id.credit_card_text) LcwTextView creditCardText;
    @BindView(R.id.cancel_order_content_text_view) HtmlTextView contentTextView;
    @BindView(R.id.cancel_order_transfer_linear_layout) LinearLayout transferLinearLayout;
    /**
     * Both rows are click targets wired to onClick. A tap on a row, not only on its radio, changes
     * the choice.
     */
    @BindView(R.id.cancel_order_lcw_money_linear_layout) LinearLayout briroDexLinearLayout;

    /**
     * onClick sets both radios on every switch, so after any row tap exactly one of the two is
     * checked.
     */
    @BindView(R.id.cancel_order_transfer_radio_button) RadioButton transferRadio;
    @BindView(R.id.cancel_order_lcw_money_radio_button) RadioButton briroDexRadio;

    private CheckCancelOrderResponse cancelOrderResponse;
    private SimulateOrderReturnResponse simulationResponse;
    /**
     * Records which response was supplied. setupView and submitCancel both branch on it, so it
     * must be set before the submit button can be used.
     */
    private boolean hasCancelResponse;

    /**
     * Return flow: submit from this mode starts the bank list under 905 or posts
     * ConfirmReturnEvent.
     */
    public static CancelOrderFragment newInstanceFromSimulation(SimulateOrderReturnResponse simulationResponse) {
        Bundle args = new Bundle();
        args.putParcelable("key.simulation.response", simulationResponse);
        CancelOrderFragment fragment = new CancelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * OrderActivity uses this after a cancel check that needs user input. Submit from this mode
     * starts the bank list under 705 or posts OrderCancelRequestEvent.
     */
    public static CancelOrderFragment newInstanceFromCheck(CheckCancelOrderResponse cancelOrderResponse) {
        Bundle args = new Bundle();
        args.putParcelable("key.cancel.order.response", cancelOrderResponse);
        CancelOrderFragment fragment = new CancelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "siparis-iptal";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cancel_order;
    }

    @Override
    protected ToolbarConfig createToolbar() {
        return ToolbarConfig.create(
                getActivity().hashCode(),
                R.drawable.icon_geri,
                getString(R.string.title_toolbar_account_info)
        );
    }

    @Override
    protected void setupView(LayoutInflater inflater, View rootView) {
        // A missing key reads as null, so the argument that was not set comes back null. If both
        // were somehow present, the cancel response would take precedence.
        cancelOrderResponse = getArguments().getParcelable("key.cancel.order.response");
        simulationResponse = getArguments().getParcelable("key.simulation.response");
        hasCancelResponse = cancelOrderResponse != null;

        if (hasCancelResponse) {
            final String resultText = cancelOrderResponse.getSimulationResultText();

            // If the text is null or empty, the content view is left as the layout defines it.
            // Only real text gets the regular font and HTML rendering.
            if (!TextUtils.isEmpty(resultText)) {
                contentTextView.setTypeface(FontUtils.getTypeface(
                        getActivity(),
                        getString(R.string.roboto_regular))
                );

                contentTextView.setHtmlContent(
                        resultText,
                        new HtmlTextView.HtmlContentCallback()
                );
            }

            // Transfer starts checked, so pressing submit at once takes the bank path.
            transferRadio.setChecked(true);
        } else {
            // With no cancel response, this relies on a non-null simulation response with a
            // non-null simulation result.
            String simulationBriroDexConfirmText = simulationResponse
                    .getSimulationResult()
                    .getBriroDexConfirmText();

            if (!TextUtils.isEmpty(simulationBriroDexConfirmText)) {
                contentTextView.setTypeface(FontUtils.getTypeface(
                        getActivity(),
                        getString(R.string.roboto_regular))
                );

                contentTextView.setHtmlContent(
                        simulationBriroDexConfirmText,
                        new HtmlTextView.HtmlContentCallback()
                );
            }

            if (!TextUtils.isEmpty(simulationResponse.getSimulationResult().getCreditCardConfirmText())) {
                creditCardText.setText(simulationResponse.getSimulationResult().getCreditCardConfirmText());
                creditCardText.setVisibility(View.VISIBLE);
            }

            transferRadio.setChecked(true);
        }
    }

    @OnClick({
            R.id.cancel_order_transfer_linear_layout,
            R.id.cancel_order_lcw_money_linear_layout,
            R.id.cancel_order_button
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_transfer_linear_layout:
                // The check makes a tap on the row that is already chosen do nothing. For example,
                // with transfer checked, a tap on the transfer row changes nothing, while a tap on
                // the BriroDex row checks BriroDex and unchecks transfer.
                if (briroDexRadio.isChecked()) {
                    transferRadio.setChecked(true);
                    briroDexRadio.setChecked(false);
                }

                break;
            case R.id.cancel_order_lcw_money_linear_layout:
                if (transferRadio.isChecked()) {
                    briroDexRadio.setChecked(true);
                    transferRadio.setChecked(false);
                }

                break;
            case R.id.cancel_order_button:
                submitCancel();
                break;
        }
    }

    private void submitCancel() {
        if (hasCancelResponse) {
            if (transferRadio.isChecked()) {
                // Started from the activity, not the fragment, so the result reaches
                // OrderActivity.onActivityResult under 705. There, a returned key.order.cancel
                // pops this screen and shows the cancel result dialog.
                getActivity().startActivityForResult(
                        BankAccountsListActivity.createIntent(getActivity(), cancelOrderResponse.getOrderId()),
                        705
                );
            } else if (briroDexRadio.isChecked()) {
                // This screen does not close itself here. OrderActivity handles the event, goes
                // back and sends the BriroDex cancel.
                postEvent(new OrderCancelRequestEvent(cancelOrderResponse.getOrderId()));
            }

        } else {
            if (transferRadio.isChecked()) {
                // The 905 result returns to OrderActivity, which marks RESULT_OK and reloads the
                // order details.
                getActivity().startActivityForResult(
                        BankAccountsListActivity.createIntent(getActivity(), simulationResponse),
                        905
                );
            } else if (briroDexRadio.isChecked()) {
                // The event carries no data. Its receiver is not part of this screen.
                postEvent(new ConfirmReturnEvent());
            }
        }
    }
}
