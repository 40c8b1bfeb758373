/*
 * Hosts an order's detail screen and carries out the order actions raised from it over the event
 * bus: tracking links, cancellation, returns, address changes and product taps. Each request is
 * enqueued with this screen's request UUID. Its reply comes back as a sticky response event, whose
 * handler hides the progress dialog and then acts on it. Cancellation goes check, then confirm
 * dialog, then either a direct cancel or CancelOrderFragment, whose choices return as result 705
 * or an OrderCancelRequestEvent. Returns and address changes return as results 905 and 305.
 * Results that change the order set RESULT_OK for the caller.
 */
package com.belrator.android.ui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AddressChangeEvent;
import com.belrator.android.events.OrderActionEvent;
import com.belrator.android.events.OrderCancelRequestEvent;
import com.belrator.android.events.OrderItemActionEvent;
import com.belrator.android.models.Product;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CancelOrderRequest;
import com.belrator.android.network.request.CancelOrderWithBriroDexRequest;
import com.belrator.android.network.request.CancelOrderWithoutLoginRequest;
import com.belrator.android.network.request.OrderReturnItemsRequest;
import com.belrator.android.network.request.UpdateOrderAddressRequest;
import com.belrator.android.network.response.CancelOrderResponse;
import com.belrator.android.network.response.CheckCancelOrderResponse;
import com.belrator.android.network.response.OrderResponse;
import com.belrator.android.network.response.OrderReturnSelectionResponse;
import com.belrator.android.network.response.UpdateOrderAddressResponse;
import com.belrator.android.ui.productdetails.ProductDetailActivity;
import com.belrator.android.ui.refund.OrderReturnActivity;
import com.belrator.android.utils.AddressFlow;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.LoginUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OrderActivity extends DrawerActivity {

    /**
     * Assigned in onCreate on both paths. Every result and response handler calls into it.
     */
    private OrderFragment orderFragment;

    /**
     * Written by the AddressChangeEvent handler and read when result 305 arrives, so that handler
     * must run before the address screen returns.
     */
    private int orderId;
    private int deliveryTypeId;
    private int pendingCancelOrderId;

    public static Intent newIntent(Context context, OrderResponse order) {
        Bundle args = new Bundle();
        args.putParcelable("key.order.response", order);
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar mToolbar) {
        toolbar_brand_logo.setVisibility(View.GONE);
        mToolbar.setNavigationIcon(R.drawable.icon_geri);
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText(getString(R.string.title_toolbar_orders));
        enableBackButton = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both the drawer selection and the order extra are taken before super.onCreate runs.
        setSelectedDrawerItem(5);

        OrderResponse order = getIntent().getExtras().getParcelable("key.order.response");
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the fragment, so it is found again by its
        // simple class name instead of being added twice.
        if (savedInstanceState == null) {
            orderFragment = OrderFragment.newInstance(order);
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), orderFragment);
        } else {
            orderFragment = (OrderFragment) getSupportFragmentManager()
                    .findFragmentByTag(OrderFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, whatever its request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 705 comes from the bank path of CancelOrderFragment. onBackPressed leaves that
                // fragment before the result dialog opens. Without a key.order.cancel extra, only
                // RESULT_OK is recorded.
                case 705:
                    setResult(RESULT_OK);

                    CancelOrderResponse cancelOrderResponse = data.getParcelableExtra("key.order.cancel");

                    if (cancelOrderResponse != null) {
                        onBackPressed();
                        showCancelResultDialog(cancelOrderResponse);
                    }

                    break;
                // 905 comes from CancelOrderFragment's return branch or from OrderReturnActivity.
                case 905:
                    setResult(RESULT_OK);
                    orderFragment.reloadOrderDetails();
                    break;
                // 305 comes from ChangeOrderAddressActivity. The reply arrives as
                // UpdateOrderAddressResponse.
                case 305:
                    UpdateOrderAddressRequest request = new UpdateOrderAddressRequest(
                            data.getIntExtra("key.shipping.address.id", -1),
                            data.getIntExtra("key.billing.address.id", -1),
                            orderId
                    );

                    getApiService()
                            .updateOrderDetailAddress(request)
                            .enqueue(new CallBackWrapper<>(getRequestUuid()));

                    // No cancel callback is passed, so the update call cannot be aborted from the
                    // dialog.
                    showProgressDialog(false, null, null);
                    break;
            }
        }
    }

    private void showCancelResultDialog(final CancelOrderResponse responseModel) {
        final AlertDialog.Builder dialog = DialogUtils.createDialog(this, true, responseModel.getSuccesMessage());

        dialog.a(getString(R.string.alert_positive_text), null);
        // The order is refreshed only once the dialog is dismissed, not while it is still showing.
        dialog.setOnDismissListener(dialog1 -> OrderActivity.this.onCancelSuccessDismissed(responseModel, dialog1));
        dialog.c();
    }

    private void onCancelSuccessDismissed(CancelOrderResponse responseModel, DialogInterface dialogInterface) {
        orderFragment.bindOrderResponse(responseModel);
    }

    @Subscribe
    public void onEvent(OrderActionEvent orderActionEvent) {
        // Actions other than the three strings below fall through and do nothing.
        switch (orderActionEvent.getAction()) {
            case "ORDER_TRACKING_ACTION":
                openUrl(orderActionEvent.getTrackingUrl());
                break;

            case "ORDER_CANCEL_ACTION":
                startCancelCheck(
                        orderActionEvent.getEmail(),
                        orderActionEvent.getOrderNumber(),
                        orderActionEvent.getOrderId()
                );
                break;

            case "ORDER_RETURN_ACTION":
                OrderReturnItemsRequest simulateOrderRequest = new OrderReturnItemsRequest(
                        orderActionEvent.getOrderId()
                );

                Call call =
                        LcwApplication
                                .getApiService()
                                .getOrderReturnItems(simulateOrderRequest);

                call.enqueue(new CallBackWrapper<>(getRequestUuid()));
                // Cancelling the progress dialog aborts the items request.
                showProgressDialog(true, dialog -> cancelOrderReturnCall(call, dialog), null);
                break;
        }
    }

    private static void cancelOrderReturnCall(Call call, DialogInterface dialogInterface) {
        // The isCanceled check makes a repeat cancel harmless. The same holds for the two
        // cancel-check helpers below.
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(OrderReturnSelectionResponse orderReturnResponse) {
        // Sticky responses for other request UUIDs are left untouched for their own screens.
        if (orderReturnResponse.getUuid() == getRequestUuid()) {
            hideProgressDialog();

            getEventBus().f(orderReturnResponse);

            // 905 brings the user back to onActivityResult, which reloads the order.
            startActivityForResult(
                    OrderReturnActivity.createIntent(this, orderReturnResponse),
                    905
            );
        }
    }

    @Subscribe
    public void onEvent(AddressChangeEvent addressChangeEvent) {
        // Kept for the 305 result, since ChangeOrderAddressActivity returns only address ids.
        orderId = addressChangeEvent.getOrderId();
        deliveryTypeId = addressChangeEvent.getDeliveryTypeId();

        Intent intent = ChangeOrderAddressActivity.createIntent(
                this,
                AddressFlow.AddressListType.CHANGE_ADDRESS,
                addressChangeEvent.getDeliveryTypeId()
        );

        startActivityForResult(intent, 305);
    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateOrderAddressResponse responce) {
        getEventBus().f(responce);

        hideProgressDialog();

        orderFragment.bindOrderDetail(responce.getOrderDetail());
        orderFragment.reloadOrderDetails();
    }

    private void startCancelCheck(String email, String orderNumber, int orderId) {
        // Logged-in users are checked by order id. Guests are checked by order number and email.
        if (LoginUtils.isLoggedIn()) {
            Call call = getApiService().checkCancelOrder(
                    new CancelOrderRequest(orderId)
            );
            call.enqueue(new CallBackWrapper<>(getRequestUuid()));
            showProgressDialog(true, dialog -> cancelCheckOrderCall(call, dialog), null);
        } else {
            Call call = getApiService().checkCancelOrderWithoutLogin(
                    new CancelOrderWithoutLoginRequest(orderNumber, email)
            );
            call.enqueue(new CallBackWrapper<>(getRequestUuid()));
            showProgressDialog(true, dialog -> cancelCheckWithoutLoginCall(call, dialog), null);
        }
    }

    private static void cancelCheckOrderCall(Call call, DialogInterface dialogInterface) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    private static void cancelCheckWithoutLoginCall(Call call, DialogInterface dialogInterface) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(final CheckCancelOrderResponse checkCancelOrderResponse) {
        getEventBus().f(checkCancelOrderResponse);

        hideProgressDialog();

        // With an empty confirm message no dialog appears, and the cancel flow stops here.
        if (!TextUtils.isEmpty(checkCancelOrderResponse.getConfirmMessage())) {
            AlertDialog.Builder dialog = DialogUtils.createDialog(
                    this,
                    true,
                    checkCancelOrderResponse.getConfirmMessage()
            );

            // Positive goes on to handleCancelCheck. Negative just closes the dialog.
            dialog.a(getString(R.string.alert_positive_text), (dialog1, which) ->
                    OrderActivity.this.handleCancelCheck(checkCancelOrderResponse, dialog1, which)
            );

            dialog.b(getString(R.string.alert_negative_text), null);
            dialog.c();
        }
    }

    private void handleCancelCheck(CheckCancelOrderResponse responseModel, DialogInterface dialogInterface, int i) {
        // Logged in with input needed: CancelOrderFragment. Logged in without: direct cancel.
        // Guest without input needed: guest cancel. Guest with input needed: nothing happens.
        if (LoginUtils.isLoggedIn()) {
            if (responseModel.isUserInteractionRequired()) {
                pendingCancelOrderId = responseModel.getOrderId();
                CancelOrderFragment cancelOrderFragment = CancelOrderFragment.newInstanceFromCheck(responseModel);
                // Both the 705 path and the BriroDex path later call onBackPressed to leave this
                // fragment.
                FragmentUtils.switchFragment(getSupportFragmentManager(), getContainerId(), cancelOrderFragment, orderFragment, true);
            } else {
                cancelOrder2(responseModel.getOrderId());
            }
        } else if (!responseModel.isUserInteractionRequired()) {
            cancelOrderWithoutLogin2(responseModel.getEmail(), responseModel.getOrderNumber());
        }
    }

    private void cancelOrder2(int orderId) {
        Call call =
                getApiService().cancelOrder(new CancelOrderRequest(orderId));
        // The reply arrives as CancelOrderResponse and shows the success dialog. The guest cancel
        // below replies the same way.
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));

        showProgressDialog(false, null, null);
    }

    private void cancelOrderWithoutLogin2(String email, String orderNumber) {
        Call call =
                getApiService().cancelOrderWithoutLogin(new CancelOrderWithoutLoginRequest(orderNumber, email));
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));

        showProgressDialog(false, null, null);
    }

    @Subscribe
    public void onEvent(OrderCancelRequestEvent orderCancelRequestEvent) {
        // Leaves CancelOrderFragment before sending the BriroDex cancel, whose reply arrives as
        // CancelOrderResponse.
        onBackPressed();

        Call call = getApiService().cancelOrderWithBriroDex(
                new CancelOrderWithBriroDexRequest(orderCancelRequestEvent.getOrderId())
        );
        call.enqueue(new CallBackWrapper<>(getRequestUuid()));

        showProgressDialog(false, null, null);
    }

    @Subscribe
    public void onEvent(final OrderItemActionEvent orderItemActionEvent) {
        // Item taps are handled only while OrderFragment is the current fragment.
        if (isCurrentFragment(OrderFragment.class.getSimpleName())) {
            final ShoppingCartItem item = orderItemActionEvent.getItem();

            switch (orderItemActionEvent.getActionType()) {
                case WHOLE_ITEM:
                    Product product = new Product();
                    product.setModelId(item.getModelId());
                    product.setOptionId(item.getOptionId());
                    product.setTitle(item.getTitle());

                    // 265 has no case in onActivityResult, so returning from product detail
                    // changes nothing here.
                    startActivityForResult(
                            ProductDetailActivity.createProductIntent(this, product),
                            265);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(final CancelOrderResponse responseModel) {
        getEventBus().f(responseModel);

        hideProgressDialog();
        // Every completed cancel marks RESULT_OK, whichever path sent it.
        setResult(RESULT_OK);

        final AlertDialog.Builder dialog = DialogUtils.createDialog(this, false, responseModel.getSuccesMessage());
        dialog.a(getString(R.string.alert_positive_text), null);
        dialog.setOnDismissListener(dialog1 ->
                OrderActivity.this.onCancelResultDismissed(responseModel, dialog1)
        );

        dialog.c();
    }

    private void onCancelResultDismissed(CancelOrderResponse responseModel, DialogInterface dialogInterface) {
        orderFragment.bindOrderResponse(responseModel);
    }

    private void openUrl(String url) {
        // A null or empty tracking URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
