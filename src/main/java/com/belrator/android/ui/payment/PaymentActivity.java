/*
 * Opens checkout payment: the static builders pack the chosen addresses, invoice flag, delivery
 * method id and either a shipping company id or a store-selection flag into intent extras. On a
 * fresh creation, onCreate sends a payment-methods request and shows a cancellable loading dialog.
 * When the matching response arrives, its handler marks cash-on-delivery methods that the delivery
 * choice rules out, then shows a PaymentFragment in the container. Later events switch between the
 * payment view and the embedded Masterpass container, fill in a PIN, or open the success screen
 * and close. The intent extras are the state shared by onCreate and the response handler, so their
 * keys must match in both.
 */
package com.belrator.android.ui.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.events.MPPinEvent;
import com.belrator.android.events.OrderFinishEvent;
import com.belrator.android.events.masterpass.MasterpassBackEvent;
import com.belrator.android.events.masterpass.MasterpassStateEvent;
import com.belrator.android.events.masterpass.ThreeDSecureEvent;
import com.belrator.android.models.Address;
import com.belrator.android.models.PaymentMethod;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.GetPaymentMethodRequest;
import com.belrator.android.network.response.GetPaymentMethodsResponse;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.PaymentMethodUtils;

import org.greenrobot.eventbus.m;

import retrofit2.Call;

/**
 * Shows {@link PaymentFragment} which shows Payment information and Shows embedded payment view when receives {@link ThreeDSecureEvent} 
 */

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.embedded)
    View masterpassContainer;
    @BindView(R.id.coordinator_layout)
    View coordinatorLayout;

    private static final String ADDRESS_CONTINUE_PARAMETER = "1";//"address_continue"

    /**
     * Used when a shipping company was chosen. No "key.select.store" extra is put, so the response
     * handler reads it as false and checks cash on delivery only against the addresses.
     */
    public static Intent createIntent(Context context, Address shippingAddress, Address billingAddress, boolean invoiceToEmail
            , short selectedShippingCompanyId, short deliveryMethodId) {
        AnalyticsUtils.logEvent("address_continue", ADDRESS_CONTINUE_PARAMETER);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.shipping.address", shippingAddress);
        bundle.putParcelable("key.billing.address", billingAddress);
        bundle.putBoolean("key.invoice.email", invoiceToEmail);
        bundle.putShort("key.selected.shipping_company.id", selectedShippingCompanyId);
        bundle.putShort("DELIVERY_METHOD_ID", deliveryMethodId);

        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Store-selection variant. No shipping company id is put, so readers fall back to 0; with
     * selectStore true, every cash-on-delivery method is flagged when the response arrives.
     */
    public static Intent createIntentWithStoreSelection(Context context, Address shippingAddress, Address billingAddress,
                                                        boolean invoiceToEmail, boolean selectStore, short deliveryMethodId) {
        AnalyticsUtils.logEvent("address_continue", ADDRESS_CONTINUE_PARAMETER);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.shipping.address", shippingAddress);
        bundle.putParcelable("key.billing.address", billingAddress);
        bundle.putBoolean("key.invoice.email", invoiceToEmail);
        bundle.putBoolean("key.select.store", selectStore);
        bundle.putShort("DELIVERY_METHOD_ID", deliveryMethodId);

        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        logoView.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        hasNavigationIcon = true;
        titleView.setText(R.string.title_payment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen type is set before super.onCreate, so the value is already in place while the
        // base class's onCreate runs.
        setScreenType(5);
        super.onCreate(savedInstanceState);
        AddressUtils.clearAddressCache();
        
        ButterKnife.bind(this);
        // A restored instance skips this block, so recreating the activity does not send a second
        // request or show another loading dialog.
        if (!isRestored(PaymentActivity.class.getSimpleName())) {
            final Intent intent = getIntent();
            Address billingAddress = intent.getParcelableExtra("key.billing.address");
            Address shippingAddress = intent.getParcelableExtra("key.shipping.address");
            // Short.parseShort("0") supplies 0 as the default when the extra is absent, as in the
            // store-selection intent.
            short selectedShippingCompanyId = intent.getShortExtra("key.selected.shipping_company.id", Short.parseShort("0"));
            short deliveryMethodId = intent.getShortExtra("DELIVERY_METHOD_ID", Short.parseShort("0"));

            // Both addresses must be in the intent, because their customer address ids are read
            // here; both builders put them.
            GetPaymentMethodRequest paymentMethodRequest = new GetPaymentMethodRequest(BasketFragment.getBasketId(),
                    billingAddress.getCustomerAddressId(), shippingAddress.getCustomerAddressId(), selectedShippingCompanyId,
                    deliveryMethodId);

            final Call paymentMethods = getApiService().getPaymentMethods(paymentMethodRequest);
            // The same request id is compared with the response's uuid in
            // onEvent(GetPaymentMethodsResponse), so only this screen's response is handled.
            paymentMethods.enqueue(new CallBackWrapper<GetPaymentMethodsResponse>(getRequestId()));
            // Cancelling the loading dialog cancels the call and leaves the screen through
            // cancelPaymentRequest.
            showLoadingDialog(true, di -> cancelPaymentRequest(paymentMethods, di), null);

        }
    }

    /**
     * The isCanceled check means a call that is already cancelled does not trigger onBackPressed a
     * second time; with the Masterpass container hidden, onBackPressed ends in finish.
     */
    private void cancelPaymentRequest(Call paymentMethods, DialogInterface di) {
        if (!paymentMethods.isCanceled()) {
            paymentMethods.cancel();
            onBackPressed();
        }
    }

   
    @m(b = true)
    public void onEvent(GetPaymentMethodsResponse response) {
        if (response.getUuid() == getRequestId()) {
            getStateManager().updateState(response);

            Intent intent = getIntent();
            Address billingAddress = intent.getParcelableExtra("key.billing.address");
            Address shippingAddress = intent.getParcelableExtra("key.shipping.address");
            boolean selectStore = intent.getBooleanExtra("key.select.store", false);
            short selectedShippingCompanyId = intent.getShortExtra("key.selected.shipping_company.id", Short.parseShort("0"));
            short deliveryMethodId = intent.getShortExtra("DELIVERY_METHOD_ID", Short.parseShort("0"));


            // The store rule takes priority. For example, with selectStore true a cash-on-delivery
            // method gets the store warning. With selectStore false, billing id 12 and shipping id
            // 15, it gets the different-shipping warning; with equal ids it is left unchanged.
            // Other methods are never altered.
            for (PaymentMethod paymentMethod : response.getPaymentMethods()) {
                if (selectStore && PaymentMethodUtils.isCod(paymentMethod)) {
                    paymentMethod.setStatus("COD_ADDRESS_ERROR");
                    paymentMethod.setWireDesc(getString(R.string.warn_cod_payment_delivery_store));
                } else if (PaymentMethodUtils.isCod(paymentMethod) && billingAddress.getCustomerAddressId() != shippingAddress.getCustomerAddressId()) {
                    paymentMethod.setStatus("COD_ADDRESS_ERROR");
                    paymentMethod.setWireDesc(getString(R.string.warn_cod_payment_different_shipping));
                }
            }

            // The fragment receives the response after the loop has changed it, so the flagged
            // statuses and wire descriptions reach the payment UI.
            PaymentFragment fragment = (PaymentFragment) (PaymentFragment.newInstance(response,
                    billingAddress, shippingAddress,
                    getIntent().getBooleanExtra("key.invoice.email", false), selectedShippingCompanyId, deliveryMethodId));
            FragmentUtils.showFragment(getSupportFragmentManager(), getContainerId(), fragment);
            // The dialog is hidden only after the fragment is shown, so the user never sees an
            // empty container.
            hideLoadingDialog();
        }
    }
   
    @m
    public void onEvent(MPPinEvent event) {
        // R.id.embedded serves both as the Masterpass container view and as the id under which its
        // fragment is looked up; without that fragment's view, the PIN event is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.embedded);
        if (fragment == null || fragment.getView() == null) {
            return;
        }

        View accountFragment = fragment.getView();
        TextView pinText = (TextView) accountFragment.findViewById(R.id.pin);
        Button submitButton = (Button) accountFragment.findViewById(R.id.btnPurchase);

        // When the PIN field exists, a loading dialog with no cancel callback is shown, the PIN is
        // written into the field, and the purchase button is clicked programmatically.
        if (pinText != null) {
            showLoadingDialog(false, null, null);
            pinText.setText(event.getPin());
            submitButton.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // Back while the Masterpass container is visible returns to the payment view instead of
        // closing the activity.
        if (masterpassContainer.getVisibility() == View.VISIBLE) {
            showPaymentView();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        hideLoadingDialog();
        super.finish();
    }

    @m
    public void onEvent(MasterpassBackEvent event) {
        // Returns to the payment view and restores the payment title.
        showPaymentView();
    }

    private void showPaymentView() {
        masterpassContainer.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_payment);
    }

    private void showMasterpassView() {
        masterpassContainer.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        titleView.setText(getString(R.string.masterpass_3d_payment));
    }

    @m
    public void onEvent(MasterpassStateEvent event) {
        int statusCode = event.getState();
        // For states 5 and 6, only the container visibility is reset here, not the title; loading
        // is turned off for every state.
        if (statusCode == 5 || statusCode == 6) {
            masterpassContainer.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
        setLoading(false);
    }

    @m
    public void onEvent(ThreeDSecureEvent event) {
        int statusCode = event.getStatusCode();
        // The Masterpass view opens only when the response carries a 3D URL and the container is
        // still hidden, so a repeated event does not reapply it.
        if ((statusCode == 5 || statusCode == 6)
                && event.getPaymentResponse().getUrl3d() != null
                && masterpassContainer.getVisibility() == View.GONE) {
            showMasterpassView();
        }
        setLoading(false);
    }
    
    @m(b = true)
    public void onEvent(OrderFinishEvent event) {
        // The order result is recorded and analytics are logged before the activity finishes and
        // the success screen is started from the event.
        getStateManager().updateState(event);
        
        AnalyticsUtils.logEvent("order_complete", Boolean.valueOf(true));
        AnalyticsUtils.trackOrderCompleted(this);
        AddressUtils.resetAddressSelection();
        finish();
        startActivity(OrderSuccessActivity.createIntent(this, event));
        setLoading(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcw_activity_coordinator;
    }
}
