/*
 * Hosts the credit card list screen. On a fresh start it adds a CreditCardsFragment to the
 * fragment container, unless one is already found under the fragment's class simple name. After
 * recreation it only looks up the fragment the manager kept. The toolbar hides the logo and shows
 * a title and a back icon.
 */
package com.belrator.android.ui.masterpass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.utils.FragmentUtils;

public class CreditCardsActivity extends BaseActivity {

    private CreditCardsFragment fragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, CreditCardsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutType(5);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            boolean isFragmentAlive = isFragmentAdded(CreditCardsFragment.class.getSimpleName());

            if (!isFragmentAlive) {
                fragment = new CreditCardsFragment();
                FragmentUtils.addFragment(getSupportFragmentManager(), getFragmentContainerId(), fragment);
            }

        } else {
            // The fragment manager restores the fragment itself after recreation, so only the
            // reference is recovered here. The result is null if nothing was stored under that
            // tag.
            fragment = (CreditCardsFragment) getSupportFragmentManager()
                    .findFragmentByTag(CreditCardsFragment.class.getSimpleName());
        }
    }
    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.txt_credit_cards);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        backNavigationEnabled = true;
    }
}
