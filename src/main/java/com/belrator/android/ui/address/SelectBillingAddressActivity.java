/*
 * The billing-address step of the address flow. createIntent packs the already chosen shipping
 * address, the loaded addresses response, the list type and several flags into extras. onCreate
 * reads them and assigns the inherited addressesResponse before super.onCreate runs. When an
 * address is selected, the flow either opens ShippingCompanyFragment with the shipping and billing
 * addresses or, when coming from an order, returns both address ids to the caller and finishes.
 */
package com.belrator.android.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.events.AddressModeEvent;
import com.belrator.android.events.AddressSelectedEvent;
import com.belrator.android.models.Address;
import com.belrator.android.network.response.GetCustomerAddressesResponse;
import com.belrator.android.utils.AddressFlow;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

public class SelectBillingAddressActivity extends AddressBaseActivity {

    private boolean comingFromOrder;
    private boolean fromCheckout;
    private Address selectedAddress;

    /**
     * The shipment type passed to ShippingCompanyFragment; nothing here changes it from 1.
     */
    short shipmentType = 1;

    public static Intent createIntent(Context activity, boolean invoiceEmail, Address address,
                                      GetCustomerAddressesResponse addressesResponse,
                                      boolean comingFromOrder, boolean fromCheckout, AddressFlow.AddressListType where) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.address", address);
        bundle.putParcelable("key.address.response", addressesResponse);
        bundle.putBoolean("key.is.coming.from.order", comingFromOrder);
        bundle.putBoolean("key.from.checkout", fromCheckout);
        bundle.putBoolean("key.invoice.email", invoiceEmail);
        // Stored as an ordinal, so reading it back depends on the declaration order of
        // AddressListType.
        bundle.putInt("key.where", where.ordinal());
        Intent intent = new Intent(activity, SelectBillingAddressActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setToolbarType(5);
        Intent intent = getIntent();
        // This is the shipping address picked on the previous screen; the selected billing address
        // comes later in the event.
        selectedAddress = intent.getParcelableExtra("key.address");
        addressesResponse = intent.getParcelableExtra("key.address.response");
        comingFromOrder = intent.getBooleanExtra("key.is.coming.from.order", false);
        fromCheckout = intent.getBooleanExtra("key.from.checkout", false);
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(AddressSelectedEvent event) {
        if (!comingFromOrder) {
            // The invoice e-mail flag comes from the launching intent, not from the event.
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), ShippingCompanyFragment.newInstance(this, selectedAddress, event.getAddress(), getIntent().getBooleanExtra("key.invoice.email", false), shipmentType), true);
        } else {
            Intent intent = new Intent();
            // The shipping id comes from the address passed in and the billing id from the address
            // just selected.
            intent.putExtra("key.shipping.address.id", selectedAddress.getCustomerAddressId());
            intent.putExtra("key.billing.address.id", event.getAddress().getCustomerAddressId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        actionButton.setVisibility(View.GONE);
        titleText.setText(R.string.title_billing_address);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        showBackButton = true;
        menuResId = R.menu.menu_add;
        // The mode event carries showBackButton, which was set to true just above.
        setAddressMode(new AddressModeEvent(showBackButton));
    }
}
