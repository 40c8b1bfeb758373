/*
 * Shows the MasterPass registration agreement screen. On first creation it sends the privacy
 * policy request, tagged with this activity's uuid, and shows a cancelable progress dialog. It
 * then waits for the response on the event bus, and only a response carrying the same uuid
 * replaces the fragment container with MasterPassContractFragment. Cancelling the dialog cancels
 * the call and backs out, while the close menu item finishes the activity.
 */
package com.belrator.android.ui.masterpass;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.GetMasterPassContractResponse;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class MasterPassContractActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, MasterPassContractActivity.class);
    }

    @Override
    protected void setupToolbar(Toolbar toolbarMain) {
        // The toolbar title is left-aligned, the basket is hidden and the close menu is inflated;
        // its item is handled in onOptionsItemSelected.
        centerToolbarTitle = false;
        basketView.setVisibility(View.GONE);
        toolbarTitleTextView.setText("KAYIT S\u00d6ZLE\u015eMES\u0130");
        toolbarMenuResId = R.menu.menu_close;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // This is called before super.onCreate so that the toolbar type is already set when the
        // base class creates the activity.
        setToolbarType(2);
        super.onCreate(savedInstanceState);
        // When the contract fragment already exists, as after recreation with saved state, no new
        // request or progress dialog is started.
        if(!hasFragment(MasterPassContractFragment.class.getSimpleName())){
            Call masterPassPrivacyPolicy = LcwApplication.getService().getMasterPassPrivacyPolicy();
            // The callback is tagged with this activity's uuid, which onEvent compares against the
            // response to ignore responses meant for other screens.
            masterPassPrivacyPolicy.enqueue(new CallBackWrapper<GetMasterPassContractResponse>(getUuid()));
            // Cancelling the progress dialog runs the listener, which aborts the request and
            // leaves the screen because no contract will arrive.
            showProgress(false, di -> {
                cancelPrivacyPolicyRequest(masterPassPrivacyPolicy, di);
            }, null);
        }
    }

    private void cancelPrivacyPolicyRequest(Call masterPassPrivacyPolicy, DialogInterface di) {
        // The request is cancelled only if it is not already cancelled, and in either case the
        // screen is then left.
        if (!masterPassPrivacyPolicy.isCanceled()){
            masterPassPrivacyPolicy.cancel();
        }
        onBackPressed();
    }

    @Subscribe
    public void onEvent(GetMasterPassContractResponse response) {
        // Responses with a different uuid are ignored, so the fragment is swapped and the progress
        // dialog is hidden only for this activity's own request.
        if (response.getUuid() == getUuid()) {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getFragmentContainerId(), MasterPassContractFragment.newInstance(response));
            hideProgress();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Close finishes the activity, and the item is still passed to the base class, which
        // returns the result.
        if (menuItem.getItemId() == R.id.menu_close) finish();
        return super.onOptionsItemSelected(menuItem);
    }
}
