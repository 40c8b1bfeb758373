/*
 * Hosts the delivery-option screen. It sets up a toolbar with a back icon and title and no action
 * button. On each creation it places a new DeliveryOptionsFragment in the container.
 */
package com.belrator.android.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.utils.FragmentUtils;

public class DeliveryOptionsActivity extends BaseActivity {

    public static Intent createIntent(Context activity) {
        Intent intent = new Intent(activity, DeliveryOptionsActivity.class);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        showBackButton = true;
        titleText.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        titleText.setText(R.string.title_delivery_options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar type is set before super.onCreate, the same order NewAddressActivity and the
        // address-selection activities use.
        setToolbarType(5);
        super.onCreate(savedInstanceState);
        // No savedInstanceState check, so this runs again when the activity is re-created.
        FragmentUtils.setFragment(getSupportFragmentManager(), getContainerId(), DeliveryOptionsFragment.newInstance());
    }
}
