/*
 * Hosts the new-address form. On creation, if no NewAddressFragment is present, it requests the
 * city list and shows a progress dialog whose callback cancels the call and goes back. The sticky
 * GetCitiesResponse handler stores the cities as JSON in the address cache table, then shows
 * NewAddressFragment and hides the progress. A sticky AddressSavedEvent whose request id equals
 * this activity's hashCode shows a success message and finishes with RESULT_OK and the order id.
 */
package com.belrator.android.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.AddressCacheData;
import com.belrator.android.events.AddressSavedEvent;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.GetCitiesResponse;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class NewAddressActivity extends BaseActivity {
    private boolean fromAccount;

    public static Intent createIntent(Context activity, boolean fromAccount) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("key.from.account", fromAccount);
        final Intent intent = new Intent(activity, NewAddressActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setToolbarType(2);
        super.onCreate(savedInstanceState);

        // Read here because showNewAddressFragment passes it into NewAddressFragment.
        fromAccount = getIntent().getBooleanExtra("key.from.account", false);
        // If a NewAddressFragment is already present, for example after re-creation, no new city
        // request is made.
        if (!hasFragment(NewAddressFragment.class.getSimpleName())) {
            Call call = LcwApplication.getService().getCities();
            call.enqueue(new CallBackWrapper<>(getUuid()));
            showProgressDialog(true, (dialog) -> {
                cancelCities(call, dialog);
            }, null);
        }
    }

    private void cancelCities(Call call, DialogInterface dialog) {
        // Cancels only a call that is not already cancelled, then leaves, since the form is shown
        // only after the cities arrive.
        if (!call.isCanceled()) {
            call.cancel();
        }
        onBackPressed();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        showBackButton = true;
        titleText.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        menuResId = R.menu.menu_address;
        titleText.setText(R.string.title_new_address);
    }

    @Subscribe(sticky = true)
    public void onEvent(GetCitiesResponse event) {
        getEventBus().f(event);
        final Gson gson = new Gson();
        // The chain takes cacheCities, reportError, defaultIdOnError and showNewAddressFragment as
        // its callbacks. The disposable it returns is added to getDisposables().
        b.b.b.b_2 disposable = b.b.b_2.a(() -> cacheCities(gson, event))
                .a(throwable -> {
                    reportError(throwable);
                })
                .a(throwable -> {
                    return defaultIdOnError(throwable);
                })
                .b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .b(id -> showNewAddressFragment(id));
        getDisposables().a(disposable);
    }

    private Long cacheCities(Gson gson, GetCitiesResponse event) throws Exception {
        // Only the first slot of AddressCacheData, the cities JSON, is filled; the other two are
        // null.
        AddressCacheData data = new AddressCacheData(gson.toJson(event.getCities()), null, null);
        return getDatabase().addressCacheDao().insert(data);
    }

    private void reportError(Throwable throwable) throws Exception {
        LogUtils.logEvent(getString(R.string.fabric_response_status),
                "NewAddressActivity");
    }

    private static Long defaultIdOnError(Throwable throwable) throws Exception {
        // Maps any error to the id -1.
        return -1L;
    }

    private void showNewAddressFragment(Long id) throws Exception {
        // Shows the form and then dismisses the progress dialog opened in onCreate.
        FragmentUtils.setFragment(getSupportFragmentManager(), getContainerId(), NewAddressFragment.newInstance(fromAccount));
        dismissProgress();
    }

    @Subscribe(sticky = true)
    public void onEvent(AddressSavedEvent addressEvent) {
        // Only events whose request id equals this activity's hashCode are handled; any other
        // event is left untouched.
        if (addressEvent.getRequestId() == hashCode()) {
            DialogUtils.showMessage(R.string.msg_address_sucsess);
            getEventBus().f(addressEvent);
            Intent intent = new Intent();
            // The caller that started this activity for result gets the saved order id under
            // "key.result.order.id".
            intent.putExtra("key.result.order.id", addressEvent.getOrderId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
