/*
 * The first step of the address flow, where the shipping address (and possibly billing) is chosen.
 * If the selected address is also marked as the billing address, it opens ShippingCompanyFragment
 * with that address for both. Otherwise it starts SelectBillingAddressActivity for result with the
 * chosen address and the loaded address list. An OK result with request code 405 is passed back up
 * with both address ids. AddressTypeEvent switches the title between the combined and
 * shipping-only text.
 */
package com.belrator.android.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.events.AddressSelectedEvent;
import com.belrator.android.events.AddressTypeEvent;
import com.belrator.android.utils.AddressFlow;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

public class SelectShippingAddressActivity extends AddressBaseActivity {

    short shipmentType = 1;
    private boolean fromCheckout;

    public static Intent createIntent(Context activity, boolean fromCheckout, AddressFlow.AddressListType where) {
        Bundle bundle = new Bundle();
        bundle.putInt("key.where", where.ordinal());
        bundle.putBoolean("key.from.checkout", fromCheckout);
        Intent intent = new Intent(activity, SelectShippingAddressActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setToolbarType(5);
        // Read before super.onCreate, like the flags in SelectBillingAddressActivity.
        fromCheckout = getIntent().getBooleanExtra("key.from.checkout", false);
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(AddressSelectedEvent event) {
        if (event.isBillingAddressSelected()) {
            // The same address is passed as both shipping and billing address.
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), ShippingCompanyFragment.newInstance(this, event.getAddress(), event.getAddress(), event.isInvoiceEmail(), shipmentType), true);
        } else {
            // comingFromOrder is false, so once a billing address is picked the billing screen
            // goes on to ShippingCompanyFragment instead of returning ids.
            startActivityForResult(SelectBillingAddressActivity.createIntent(this, event.isInvoiceEmail(), event.getAddress(), addressList.getAddressesResponse(), false, fromCheckout, AddressFlow.AddressListType.BILLING_ADDRESS), 505);
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        actionButton.setVisibility(View.GONE);
        titleText.setText(R.string.title_shipping_and_billing_address);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        showBackButton = true;
        menuResId = R.menu.menu_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 405) {
                Intent intent = new Intent();
                // Either id defaults to -1 when the extra is missing.
                intent.putExtra("key.shipping.address.id", data.getIntExtra("key.shipping.address.id", -1));
                intent.putExtra("key.billing.address.id", data.getIntExtra("key.billing.address.id", -1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Subscribe
    public void onEvent(AddressTypeEvent addressTypeEvent) {
        // The title follows whether billing is enabled: the combined shipping-and-billing text or
        // the shipping-only text.
        if (addressTypeEvent.isBillingEnabled()) {
            titleText.setText(R.string.title_shipping_and_billing_address);
        } else {
            titleText.setText(R.string.title_shipping_address);
        }
    }

    @Override
    public void onBackPressed() {
        // The event is tracked with the value "0" before the default back handling runs.
        AnalyticsUtils.trackEvent("address_continue", "0");
        super.onBackPressed();
    }
}
