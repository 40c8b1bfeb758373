/*
 * Lets the user choose between delivery to an address and delivery to a store. Choosing an address
 * opens SelectShippingAddressActivity for the shipping list. Choosing a store enqueues a
 * customer-addresses request tagged with this fragment's uuid and shows a progress dialog. The
 * sticky GetCustomerAddressesResponse handler opens StoreDeliveryActivity when no addresses come
 * back. Otherwise it stores the list as JSON in the json cache table, opens
 * DeliveryAddressesActivity and puts the list in LcwApplication, which onDestroy clears.
 */
package com.belrator.android.ui.address;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.JsonCacheEntity;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.DeliveryMethodsRequest;
import com.belrator.android.network.response.GetCustomerAddressesResponse;
import com.belrator.android.ui.stores.DeliveryAddressesActivity;
import com.belrator.android.utils.AddressFlow;
import com.belrator.android.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class DeliveryOptionsFragment extends BaseFragment implements View.OnClickListener {

    public static DeliveryOptionsFragment newInstance() {
        return new DeliveryOptionsFragment();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View view) {

    }

    @Override
    protected ToolbarConfig getEventType() {
        return null;
    }

    /**
     * The subscriber is registered only between onStart and onStop. Because the handler is sticky,
     * the last sticky response is delivered again on the next registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the application-wide address list that openDeliveryAddresses sets.
        LcwApplication.clearAddresses();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivery_options;
    }

    @Override
    @OnClick({R.id.select_address, R.id.select_store})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_address:
                // Passes true as fromCheckout and asks for the shipping-address list type.
                startActivity(SelectShippingAddressActivity.createIntent(getContext(), true, AddressFlow.AddressListType.SHIPPING_ADDRESS));
                break;
            case R.id.select_store: {
                DeliveryMethodsRequest request = new DeliveryMethodsRequest();
                LcwApplication.getService().getCustomerAddressesByDeliveryMehod(request).enqueue(new CallBackWrapper<>(getUuid()));
                // The dialog is shown after the call is enqueued. Its callback only dismisses the
                // progress, so the request stays in flight and a late response is still handled if
                // the fragment is visible.
                showProgressDialog(true, this::onDialogDismissed, null);
            }
            break;
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        dismissProgress();
    }

    @Subscribe(sticky = true)
    public void onEvent(GetCustomerAddressesResponse event) {
        getEventBus().f(event);
        // Responses tagged with a different uuid belong to another screen and are ignored.
        if (event.getUuid() != getUuid()) {
            return;
        }

        if (isVisible()) {
            dismissProgress();
            // A null list counts as empty. With 0 addresses the user goes to StoreDeliveryActivity
            // with false; any count of 1 or more goes to caching.
            int addressSize = event.getCustomerAddresses() == null ? 0 : event.getCustomerAddresses().size();
            if (addressSize != 0) {
                ArrayList addresses = (ArrayList) event.getCustomerAddresses();
                final Gson gson = new Gson();

                // The chain takes cacheCustomerAddresses, defaultIdOnError, reportError and
                // openDeliveryAddresses as its callbacks. The disposable it returns is added to
                // getDisposables().
                b.b.b.b_2 disposable = b.b.b_2.a(() -> cacheCustomerAddresses(gson, addresses))
                        .b(b.b.g.a_2.a())
                        .a(throwable -> {
                            return defaultIdOnError(throwable);
                        })
                        .a(throwable -> {
                            reportError(throwable);
                        })
                        .b(cacheId -> openDeliveryAddresses(addresses, cacheId));
                getDisposables().a(disposable);
            } else {
                startActivity(StoreDeliveryActivity.createIntent(getContext(), false));
            }
        }
    }

    private Long cacheCustomerAddresses(Gson gson, ArrayList addresses) throws Exception {
        // Serializes the whole list with Gson and returns the row id that the insert gives back.
        JsonCacheEntity data = new JsonCacheEntity(gson.toJson(addresses));
        return getDatabase().jsonCacheDao().insert(data);
    }

    /**
     * Maps any error to the id -1.
     */
    private static Long defaultIdOnError(Throwable throwable) throws Exception {
        return -1L;
    }

    private void reportError(Throwable throwable) throws Exception {
        // Logs an event keyed by a string resource and tagged with this class's name.
        LogUtils.logEvent(getString(R.string.fabric_response_status),
                "DeliveryOptionsFragment");
    }

    private void openDeliveryAddresses(ArrayList addresses, Long cacheId) throws Exception {
        // Starts DeliveryAddressesActivity and then stores the list in LcwApplication, which
        // onDestroy clears.
        startActivity(DeliveryAddressesActivity.createIntent(getContext()));
        LcwApplication.setAddresses(addresses);
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "teslimat-tipi-seçimi";
    }
}
