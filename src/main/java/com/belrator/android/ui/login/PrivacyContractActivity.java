/*
 * Shows either the privacy contract or the illuminating policy, chosen by the request code in the
 * launching intent. onCreate reads the extras, sends the matching service request tagged with this
 * activity's uuid and shows a cancelable loading dialog. The matching response handler puts a
 * PrivacyContractFragment carrying the response into the container. Cancelling the dialog cancels
 * the call and leaves the activity.
 */
package com.belrator.android.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.IlluminatingPolicyRequest;
import com.belrator.android.network.response.GetPrivacyContractResponse;
import com.belrator.android.network.response.IlluminatingPolicyResponse;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class PrivacyContractActivity extends BaseActivity {

    private boolean contentLoaded = false;
    /**
     * onCreate replaces these defaults with the intent extras; isRegister only affects the
     * illuminating policy request.
     */
    public boolean isRegister = true;
    private int privacyRequestCode = 1;

    /**
     * requestCode 1 selects the privacy contract and any other value the illuminating policy; the
     * fragments here pass 1 or 2.
     */
    public static Intent createIntent(Context context, Boolean isRegister, int requestCode) {
        Intent intent = new Intent(context, PrivacyContractActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isRegister", isRegister);
        b.putInt("privacyContractRequestCode", requestCode);
        intent.putExtras(b);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        customToolbar = true;
        toolbarLogo.setVisibility(View.GONE);
        // Code 1 gives the privacy title; every other code gives the illuminating text title.
        if (privacyRequestCode == 1) {
            toolbarTitle.setText(R.string.title_privacy_policy_contract);
        } else {
            toolbarTitle.setText(R.string.title_illuminating_text_contract);
        }
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        toolbarMenuRes = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLayoutMode(2);
        super.onCreate(savedInstanceState);

        // The keys must match those written by createIntent; getBoolean and getInt return false
        // and 0 when a key is absent, and 0 selects the illuminating branch.
        Bundle b = this.getIntent().getExtras();
        isRegister = b.getBoolean("isRegister");
        privacyRequestCode = b.getInt("privacyContractRequestCode");

        // No request is sent when a PrivacyContractFragment is already in place, so its content is
        // not fetched a second time.
        if (!hasFragment(PrivacyContractFragment.class.getSimpleName())) {
            if (privacyRequestCode == 1) {
                Call<GetPrivacyContractResponse> call = LcwApplication.getService().getPrivacyContract();
                call.enqueue(new CallBackWrapper<>(getUuid()));
                // If the user cancels the loading dialog, the callback cancels the call if it is
                // still pending and backs out of the activity.
                showLoading(false, dialog -> cancelPendingCall(call, dialog), null);
            } else {
                Call<IlluminatingPolicyResponse> call = LcwApplication.getService().getIlluminatingPolicy(new IlluminatingPolicyRequest(isRegister));
                call.enqueue(new CallBackWrapper<>(getUuid()));
                showLoading(false, dialog -> dismissAndCancel(call, dialog), null);
            }
        }
    }

    private void cancelPendingCall(Call call, DialogInterface dialog) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    private void dismissAndCancel(Call call, DialogInterface dialog) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(GetPrivacyContractResponse response) {
        // Only the response carrying this activity's uuid is shown; the fragment gets the whole
        // response through its arguments.
        if (response.getUuid() == getUuid()) {
            contentLoaded = true;
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), PrivacyContractFragment.newInstanceWithContract(response));
            hideLoading();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(IlluminatingPolicyResponse response) {
        if (response.getUuid() == getUuid()) {
            contentLoaded = true;
            FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), PrivacyContractFragment.newInstanceWithPolicy(response));
            hideLoading();
        }
    }
}
