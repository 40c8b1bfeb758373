/*
 * Shows the address list reached from the account area, built on AddressBaseActivity. createIntent
 * passes the list type as an ordinal in the extras. The add menu item opens NewAddressActivity,
 * UPDATE address actions open UpdateAddressActivity, and every other address action is handled by
 * the base class.
 */
package com.belrator.android.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.events.AddressActionEvent;
import com.belrator.android.ui.address.AddressBaseActivity;
import com.belrator.android.ui.address.NewAddressActivity;
import com.belrator.android.ui.address.UpdateAddressActivity;
import com.belrator.android.utils.AddressFlow.AddressListType;
import com.belrator.android.utils.AnalyticsTracker;

import org.greenrobot.eventbus.Subscribe;

public class AccountAddressesActivity extends AddressBaseActivity {

    public static Intent createIntent(Context context, AddressListType addressListType) {
        Bundle bundle = new Bundle();
        // The enum is stored by ordinal under "key.where", so whatever reads it must map the int
        // back through the same AddressListType order; reordering the enum changes what a given
        // number means.
        bundle.putInt("key.where", addressListType.ordinal());
        Intent intent = new Intent(context, AccountAddressesActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setScreenType(5);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void configureToolbar(Toolbar toolbar) {
        searchButton.setVisibility(View.GONE);
        titleView.setText(R.string.title_toolbar_address_info);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        showBackButton = true;
        // Supplies the menu that holds the add_address item handled below.
        menuResId = R.menu.menu_add;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Request code 2 is used for a new address and 1 for an update; the flag is true only when
        // the list type is MY_ADDRESSES, and the analytics event carries that list type's label.
        if (item.getItemId() == R.id.add_address) {
            startActivityForResult(NewAddressActivity
                    .createIntent(this, listType == AddressListType.MY_ADDRESSES), 2);
            AnalyticsTracker.trackEvent(this, "adreslerim", "address-ekle", "address-ekle", listType.getAnalyticsLabel());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    @Override
    public void onEvent(AddressActionEvent addressActionEvent) {
        // Only UPDATE is handled here, opening the update screen with the flag set to true; all
        // other actions fall through to the base class.
        switch (addressActionEvent.getAction()) {
            case UPDATE:
                startActivityForResult(UpdateAddressActivity
                        .getStartIntent(this, addressActionEvent.getAddress(), true), 1);
                break;
            default:
                super.onEvent(addressActionEvent);
                break;
        }
    }
}
