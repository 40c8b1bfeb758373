/*
 * Shows a customer's saved addresses in a vertical RecyclerView and sets up the toolbar and the
 * add-address action around it. A caller builds the fragment through newInstance, which packs the
 * first address response and the display flags into the arguments. setupView unpacks them and
 * builds an AddressAdapter from them. While the fragment is started, it listens on the event bus.
 * Sticky flag events set the fields that choose the toolbar title and the modified address id
 * given to the adapter. A GetCustomerAddressesResponse tagged with this fragment's uuid either
 * rebuilds the list or shows an error, and the last such response is kept for
 * getAddressesResponse.
 */
package com.belrator.android.ui.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.AddressEditEvent;
import com.belrator.android.events.AddressIdEvent;
import com.belrator.android.events.AddressModeEvent;
import com.belrator.android.events.AddressTypeEvent;
import com.belrator.android.events.ErrorMessageEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Address;
import com.belrator.android.network.response.GetCustomerAddressesResponse;
import com.belrator.android.utils.AddressFlow.AddressListType;
import com.belrator.android.utils.AnalyticsTracker;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddressListFragment extends BaseFragment {

    @BindView(R.id.addresses_recyclerview)
    RecyclerView recyclerView;

    private AddressAdapter adapter;
    /**
     * Set only by AddressModeEvent; getToolbarConfig uses it to choose the shipping-only title
     * when isBillingAddress is false.
     */
    private boolean showShipping;
    /**
     * Read from the arguments and passed through to the adapter; nothing else in this class reads
     * it.
     */
    private boolean shippingAddresses;
    private boolean selectable;
    private boolean fromAccountInfo;

    /**
     * Starts from the arguments and can be replaced by an AddressIdEvent, but the adapter only
     * receives it when setupRecyclerView next runs.
     */
    private int modifiedAddressId;
    private int deliveryTypeId;

    /**
     * Static, so the value set by the last AddressTypeEvent is shared by every instance and
     * outlives this fragment; it starts as true, which makes the billing-related titles the
     * default.
     */
    private static boolean isBillingAddress = true;
    private boolean showBilling;

    private AddressListType addressOrigin;

    /**
     * Holds the last response accepted by onEvent. It stays null until such an event arrives,
     * because the response passed through the arguments is never stored here.
     */
    private GetCustomerAddressesResponse addressesResponse;

    public static AddressListFragment newInstance(GetCustomerAddressesResponse addresses, boolean selectable,
                                                  boolean isFromCheckout, boolean shippingAddresses,
                                                  boolean fromAccountInfo, int modifiedAddressId,
                                                  AddressListType addressListType, int deliveryTypeId) {
        Bundle args = new Bundle();
        args.putParcelable("key.addresses.response", addresses);
        args.putBoolean("key.selectable.addresses", selectable);
        args.putBoolean("key.shipping.addresses", shippingAddresses);
        args.putBoolean("key.from.checkout", isFromCheckout);
        args.putBoolean("key.is.from.account.info", fromAccountInfo);
        // The enum is stored as its ordinal, and setupView maps it back with values()[...]. The
        // declaration order of AddressListType must therefore match between writing and reading;
        // for example, ordinal 2 always reads back as the third constant.
        args.putInt("key.where", addressListType.ordinal());
        args.putInt("key.modified.address.id", modifiedAddressId);
        args.putInt("key.deliverytype.Id", deliveryTypeId);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With greenrobot EventBus, registering delivers any pending sticky event of a subscribed
        // type at once. This is why each sticky handler here removes its event, so that it is not
        // delivered again on the next onStart.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        // addressOrigin is only set in setupView, so this must not be called before setupView has
        // run.
        return addressOrigin.getScreenName();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // Stays null when no branch matches, for example when the fragment is not opened from
        // account info and both showBilling and showShipping are false.
        ToolbarConfig toolbarConfig = null;

        // The branches are checked in order, so the first match wins. Account info always gives
        // the plain addresses title. With showBilling and isBillingAddress both true, the title is
        // shipping-and-billing. With showShipping true and isBillingAddress false, it is shipping
        // only. With showBilling true and isBillingAddress false, it is billing.
        if (fromAccountInfo) {
            toolbarConfig = ToolbarConfig.create(getActivity().hashCode(),
                    R.drawable.icon_geri, R.menu.menu_add,
                    getString(R.string.txt_addresses));
        } else if (showBilling && isBillingAddress) {
            toolbarConfig = ToolbarConfig.create(getActivity().hashCode(),
                    R.drawable.icon_geri, R.menu.menu_add,
                    getString(R.string.title_shipping_and_billing_address));
        } else if (showShipping && !isBillingAddress) {
            toolbarConfig = ToolbarConfig.create(getActivity().hashCode(),
                    R.drawable.icon_geri, R.menu.menu_add,
                    getString(R.string.title_shipping_address));
        } else if (showBilling) {
            toolbarConfig = ToolbarConfig.create(getActivity().hashCode(),
                    R.drawable.icon_geri, R.menu.menu_add,
                    getString(R.string.title_billing_address));
        }

        return toolbarConfig;
    }

    @Subscribe(sticky = true)
    public void onEvent(AddressEditEvent addressEditEvent) {
        getEventBus().removeStickyEvent(addressEditEvent);
        showBilling = addressEditEvent.getValue();
    }

    @Subscribe(sticky = true)
    public void onEvent(AddressTypeEvent addressTypeEvent) {
        getEventBus().removeStickyEvent(addressTypeEvent);

        isBillingAddress = addressTypeEvent.getValue();
    }

    @Subscribe(sticky = true)
    public void onEvent(AddressModeEvent addressModeEvent) {
        getEventBus().removeStickyEvent(addressModeEvent);

        showShipping = addressModeEvent.getValue();
    }


    @Override
    protected void setupView(LayoutInflater inflater, View view) {
        Bundle arguments = getArguments();
        // If the key is missing, the default of 0 selects the first AddressListType constant.
        addressOrigin = AddressListType.values()[arguments.getInt(
                "key.where", 0)];
        selectable = arguments.getBoolean("key.selectable.addresses");
        shippingAddresses = arguments.getBoolean("key.shipping.addresses");
        // setupRecyclerView dereferences this response, so callers must always supply it in
        // newInstance.
        GetCustomerAddressesResponse addresses = arguments.getParcelable("key.addresses.response");
        fromAccountInfo = arguments.getBoolean("key.is.from.account.info");
        modifiedAddressId = arguments.getInt("key.modified.address.id");
        deliveryTypeId = arguments.getInt("key.deliverytype.Id");

        // Without this call, the add_address menu item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        setupRecyclerView(addresses);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        if (item.getItemId() == R.id.add_address) {
            // Uses request code 2. The flag is true only when the list was opened from
            // MY_ADDRESSES.
            startActivityForResult(NewAddressActivity
                    .createIntent(getActivity(),
                            addressOrigin == AddressListType.MY_ADDRESSES), 2);
            // The analytics label comes from the GTM screen name, which in turn comes from
            // addressOrigin.
            AnalyticsTracker.trackEvent(getActivity(), "adreslerim",
                    "address-ekle", "address-ekle",
                    getScreenName(ScreenInfo.GTM));

            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }

        return retValue;
    }

    private void setupRecyclerView(GetCustomerAddressesResponse addresses) {
        // Each call builds and attaches a new adapter rather than updating the old one. The
        // from-checkout flag is read straight from the arguments because no field holds it.
        adapter = new AddressAdapter(getActivity(),
                addresses.getCustomerAddresses(), getArguments().getBoolean(
                "key.from.checkout"), selectable, shippingAddresses,
                modifiedAddressId, deliveryTypeId, addressOrigin);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    protected void updateAddresses(List<Address> addresses) {
        // Requires setupView to have run first, since the adapter is null before then.
        adapter.setAddresses(addresses);
    }

    @Subscribe(sticky = true)
    public void onEvent(GetCustomerAddressesResponse addresses) {
        // Responses tagged with another fragment's uuid are skipped without being removed, so they
        // stay sticky for their owner.
        if (addresses.getUuid() != getUuid()) {
            return;
        }

        // The response is kept even when its status is the error code, so getAddressesResponse
        // returns it in that case too.
        addressesResponse = addresses;
        getEventBus().removeStickyEvent(addresses);

        // Status 2018 is shown as an error message instead of the address list
        if (addresses.getStatus().getCode() == 2018) {
            ErrorMessageEvent errorMessageEvent = new ErrorMessageEvent(addresses.getStatus().getMessage());
            showError(errorMessageEvent);
        } else {
            setupRecyclerView(addresses);
        }
        // Runs on both branches, so the progress indicator closes whether the list or the error is
        // shown.
        hideProgress();
    }

    @Subscribe(sticky = true)
    public void onEvent(AddressIdEvent addressIdEvent) {
        getEventBus().removeStickyEvent(addressIdEvent);
        modifiedAddressId = addressIdEvent.getAddressId();
    }

    public GetCustomerAddressesResponse getAddressesResponse() {
        return addressesResponse;
    }
}
