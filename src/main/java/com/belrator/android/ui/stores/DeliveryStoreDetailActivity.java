/*
 * Hosts a DeliveryStoreDetailFragment for one Store passed in through the launching intent.
 * newIntent stores the store as a parcelable under "EXTRA_STORE", and onCreate reads it back under
 * the same key. The fragment is added only when hasFragment finds none under its simple class
 * name, so recreating the activity doesn't add a second copy.
 */
package com.belrator.android.ui.stores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.models.Store;
import com.belrator.android.utils.FragmentUtils;

public class DeliveryStoreDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context, Store store) {
        Intent intent = new Intent(context, DeliveryStoreDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_STORE", store);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // A custom title replaces the logo, and the toolbar uses the same back icon and title
        // string as the delivery-addresses screen.
        toolbar.setNavigationIcon(R.drawable.icon_geri);

        showCustomTitle = true;
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarLogo.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.title_store_delivery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode is set before super.onCreate runs.
        setActivityMode(5);
        super.onCreate(savedInstanceState);

        // Expects an intent built by newIntent, since it reads the extras bundle and the
        // "EXTRA_STORE" key directly.
        final Store store = getIntent().getExtras().getParcelable("EXTRA_STORE");

        if (!hasFragment(DeliveryStoreDetailFragment.class.getSimpleName())) {
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), DeliveryStoreDetailFragment.newInstance(store));
        }
    }
}
