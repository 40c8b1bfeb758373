/*
 * Lets the user choose new shipping and billing addresses for an existing order and returns both
 * address ids to the caller under key.shipping.address.id and key.billing.address.id. When the
 * picked address also serves as billing, both ids are the same and the activity finishes at once.
 * Otherwise it chains to the billing selection screen under request 505 and passes that screen's
 * ids on. OrderActivity starts this screen with 305 and sends the ids to the address update call.
 * The toolbar title follows whether billing matches shipping.
 */
package com.belrator.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.events.AddressSelectedEvent;
import com.belrator.android.events.AddressTypeEvent;
import com.belrator.android.ui.address.AddressBaseActivity;
import com.belrator.android.ui.address.SelectBillingAddressActivity;
import com.belrator.android.utils.AddressFlow;

import org.greenrobot.eventbus.Subscribe;

public class ChangeOrderAddressActivity extends AddressBaseActivity {

    /**
     * The list type is stored by ordinal, so changing the order of AddressListType constants
     * changes what key.where means to its readers.
     */
    public static Intent createIntent(Context context, AddressFlow.AddressListType addressListType, int deliveryTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key.where", addressListType.ordinal());
        bundle.putInt("key.deliverytype.id", deliveryTypeId);

        Intent intent = new Intent(context, ChangeOrderAddressActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(AddressSelectedEvent addressSelectedEvent) {
        // For example, picking address 42 with billing the same as shipping returns 42 under both
        // keys.
        if (addressSelectedEvent.isBillingSameAsShipping()) {
            Intent i = new Intent();
            int addressId = addressSelectedEvent.getAddress().getCustomerAddressId();

            i.putExtra("key.shipping.address.id", addressId);
            i.putExtra("key.billing.address.id", addressId);
            setResult(RESULT_OK, i);
            finish();

        } else {

            // Hands on the whole address list, the chosen shipping address and the delivery type
            // id held by addressListFragment, in CHANGE_ADDRESS mode.
            Intent billingAddressIntent = SelectBillingAddressActivity.createIntent(
                    this,
                    addressSelectedEvent.getAddresses(),
                    addressSelectedEvent.getAddress(),
                    addressListFragment.getDeliveryTypeId(),
                    true,
                    false,
                    AddressFlow.AddressListType.CHANGE_ADDRESS
            );

            startActivityForResult(billingAddressIntent, 505);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the billing screen is backed out of, this activity stays open and the user can choose
        // again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 505) {
                Intent intent = new Intent();
                // A missing extra is passed on as -1. OrderActivity puts that value into the
                // update request unchanged.
                intent.putExtra(
                        "key.shipping.address.id",
                        data.getIntExtra("key.shipping.address.id", -1)
                );

                intent.putExtra(
                        "key.billing.address.id",
                        data.getIntExtra("key.billing.address.id", -1)
                );

                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void setupToolbar(Toolbar mToolbar) {
        // enableBackButton and menuId are fields of the base activity, which reads them.
        toolbar_brand_logo.setVisibility(View.GONE);
        toolbar_title.setText(R.string.title_shipping_and_billing_address);
        mToolbar.setNavigationIcon(R.drawable.icon_geri);
        enableBackButton = true;
        menuId = R.menu.menu_add;
    }

    @Subscribe
    public void onEvent(AddressTypeEvent addressTypeEvent) {
        // Keeps the title in step with the billing-same toggle shown in the address list.
        if (addressTypeEvent.isBillingSameAsShipping()) {
            toolbar_title.setText(R.string.title_shipping_and_billing_address);
        } else {
            toolbar_title.setText(R.string.title_shipping_address);
        }
    }
}
