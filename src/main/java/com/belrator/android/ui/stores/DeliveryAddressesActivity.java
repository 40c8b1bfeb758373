/*
 * Opens the store-delivery address screen with a back-arrow toolbar and a single
 * DeliveryAddressesFragment. The fragment is added only when none exists, so recreation does not
 * duplicate it.
 */
package com.belrator.android.ui.stores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.FragmentUtils;

public class DeliveryAddressesActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DeliveryAddressesActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        showBackButton = true;
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarLogo.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.title_store_delivery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNavigationItem(5);
        super.onCreate(savedInstanceState);
        if (!hasFragment(DeliveryAddressesFragment.class.getSimpleName())) {
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), DeliveryAddressesFragment.newInstance());
        }
    }

    @Override
    public void onBackPressed() {
        // The address_continue property is set to "0" before the default back handling closes the
        // screen.
        AnalyticsUtils.setProperty("address_continue","0");
        super.onBackPressed();
    }
}
