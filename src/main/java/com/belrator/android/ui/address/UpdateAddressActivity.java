/*
 * Lets the user edit an existing address. On a first start it asks for all cities and for the
 * counties of the address's city at the same time, behind a loading dialog that cancels both
 * requests. Each response handler stores its list; once both lists are present, the lists and the
 * address are written as JSON to the address cache, and then the corporate or the individual
 * address fragment is shown, depending on the address. The approve menu item hands validation and
 * the update to that fragment. An AddressSavedEvent from this instance returns the order id as the
 * result and finishes the activity, first showing a warning dialog when it was opened from the
 * account screen.
 */
package com.belrator.android.ui.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.AddressCacheData;
import com.belrator.android.events.AddressSavedEvent;
import com.belrator.android.models.Address;
import com.belrator.android.models.City;
import com.belrator.android.models.County;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CountyRequest;
import com.belrator.android.network.response.GetCitiesResponse;
import com.belrator.android.network.response.GetCountiesResponse;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class UpdateAddressActivity extends BaseActivity {

    /**
     * Read from the intent before anything else uses it: its city id picks the counties to
     * request, isCorporateAddress picks the fragment, and it is stored in the cache as JSON.
     */
    private Address address;
    /**
     * Both lists stay null until their response arrives, and the cache write waits until both are
     * non-empty.
     */
    private List<County> counties;
    private List<City> cities;

    /**
     * Passed to whichever address fragment is created, and decides whether a dialog is shown
     * before the activity finishes after a save.
     */
    private boolean fromAccount;
    /**
     * Set when the cache write completes, or taken back from the container when the activity is
     * recreated; onOptionsItemSelected calls into it.
     */
    private BaseAddressFragment fragment;

    /**
     * Both key strings must match exactly the ones onCreate reads back, including their spelling.
     */
    public static Intent getStartIntent(Context context, Address address, boolean
            isFromAccount) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.address", address);
        bundle.putBoolean("key.from.acccount", isFromAccount);
        Intent intent = new Intent(context, UpdateAddressActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        isBackButtonEnabled = true;
        toolbarTitleTextView.setVisibility(View.VISIBLE);
        bottomLogoImageView.setVisibility(View.GONE);
        menuId = R.menu.menu_address;
        toolbarTitleTextView.setText(R.string.title_update_address);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setDrawerMenuItem(2);
        address = getIntent().getParcelableExtra("key.address");
        fromAccount = getIntent().getBooleanExtra("key.from.acccount", false);
        super.onCreate(savedInstanceState);

        // Either address fragment already being attached means the activity was recreated; the
        // requests are then skipped and the attached fragment is reused, so no second fetch or
        // second fragment is added.
        final boolean fragmentFound = hasFragment(CorporateAddressFragment.class.getSimpleName()) || hasFragment(IndividualAddressFragment.class.getSimpleName());
        if (!fragmentFound) {
            // Both calls carry getUuid() through CallBackWrapper, so the response handlers can
            // tell their own replies apart from other ones.
            final Call cityCall = LcwApplication.getService().getCities();
            cityCall.enqueue(new CallBackWrapper<>(getUuid()));

            final Call countyCall = LcwApplication.getService()
                    .getCounties(new CountyRequest(address.getCityId()));
            countyCall.enqueue(new CallBackWrapper<>(getUuid()));

            // Cancelling the loading dialog cancels both requests and then leaves the screen.
            showLoading(true, (dialogInterface) -> {
                cancelPendingCalls(cityCall, countyCall, dialogInterface);
            }, null);
        } else {
            fragment = (BaseAddressFragment) getSupportFragmentManager().findFragmentById(getContainerId());
        }
    }

    private void cancelPendingCalls(Call cityCall,
                                    Call countyCall,
                                    DialogInterface dialogInterface) {
        if (!cityCall.isCanceled()) {
            cityCall.cancel();
        }
        if (!countyCall.isCanceled()) {
            countyCall.cancel();
        }
        onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int menuItemId = item.getItemId();
        // The keyboard is hidden before validation. updateAddress runs only when focusField
        // returns true; otherwise the item falls through to the superclass.
        if (menuItemId == R.id.approve_address) {
            KeyboardUtils.hideKeyboard(this, item.getActionView());
            if (fragment.focusField(
                    new AddressValidator(getResources()))) {
                fragment.updateAddress();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(sticky = true)
    public void onEvent(final GetCitiesResponse citiesResponse) {
        // The handler is sticky, so a reply that arrived while unsubscribed is still delivered
        // later; the uuid check keeps only replies to this instance's own calls.
        if (citiesResponse.getUuid() == getUuid()) {
            getEventBus().f(citiesResponse);
            cities = citiesResponse.getCities();

            // Whichever list arrives second triggers the save. If counties come first, cities is
            // still null and nothing is saved; when cities follow, counties is non-empty and the
            // save runs.
            if (!ListUtils.isEmpty(counties)) {
                saveAddressToDatabase();
            }

            // The loading dialog is hidden on every matching reply, even when the other list is
            // still pending.
            hideLoading();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(final GetCountiesResponse countiesResponse) {
        if (countiesResponse.getUuid() == getUuid()) {
            getEventBus().f(countiesResponse);
            counties = countiesResponse.getCounties();

            if (!ListUtils.isEmpty(cities)) {
                saveAddressToDatabase();
            }

            hideLoading();
        }
    }

    /**
     * Both branches build the same kind of chain from a persist method, a default-id method, a log
     * method and a show method, and hand it to getDisposables(). Only the fragment type and the
     * log tag differ.
     */
    private void saveAddressToDatabase() {
        final Gson gson = new Gson();
        if (address.isCorporateAddress()) {
            final b.b.b.b_2 corporateAddressSaveSingle =
                    b.b.b_2.a(() -> persistCorporateAddress(gson))
                            .b(b.b.g.a_2.a())
                            .a(b.b.a.b.a_2.a())
                            .a(UpdateAddressActivity::defaultIdOnError)
                            .a(UpdateAddressActivity.this::logCorporateError)
                            .b(UpdateAddressActivity.this::showCorporateFragment);
            getDisposables().a(corporateAddressSaveSingle);
        } else {
            final b.b.b.b_2 addressSaveSingle
                    = b.b.b_2.a(() -> persistAddress(gson))
                    .b(b.b.g.a_2.a())
                    .a(b.b.a.b.a_2.a())
                    .a(UpdateAddressActivity::defaultIdOnErrorAddress)
                    .a(UpdateAddressActivity.this::logAddressError)
                    .b(UpdateAddressActivity.this::showAddressFragment);
            getDisposables().a(addressSaveSingle);
        }
    }

    /**
     * Stores cities, counties and the address together as three JSON strings in one
     * AddressCacheData row, and returns the Long from the DAO insert.
     */
    private Long persistCorporateAddress(final Gson gson) throws Exception {
        final AddressCacheData addressCacheData
                = new AddressCacheData(gson.toJson(cities), gson.toJson(counties), gson.toJson
                (address));
        return getDatabase().addressCacheDao()
                .insert(addressCacheData);
    }

    /**
     * Gives -1L for any throwable, which is the id value used on the failure path.
     */
    private static Long defaultIdOnError(Throwable throwable) throws Exception {
        return -1L;
    }

    /**
     * Logs a status string under a fixed tag. The individual path uses "UpdateAddressActivity2",
     * so the two paths can be told apart in the logs.
     */
    private void logCorporateError(Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status),
                "UpdateAddressActivity");
    }

    /**
     * Assigning the field here is what lets the approve menu item reach the new fragment.
     */
    private void showCorporateFragment(Long id) throws Exception {
        fragment = CorporateAddressFragment.newInstance(fromAccount);
        FragmentUtils.showFragment(getSupportFragmentManager(), getContainerId(),
                fragment);
    }

    /**
     * Same row layout as persistCorporateAddress: cities, counties and address as JSON.
     */
    private Long persistAddress(final Gson gson) throws Exception {
        final AddressCacheData addressCacheData
                = new AddressCacheData(gson.toJson(cities), gson.toJson(counties), gson.toJson
                (address));
        return getDatabase().addressCacheDao()
                .insert(addressCacheData);
    }

    private static Long defaultIdOnErrorAddress(Throwable throwable) throws Exception {
        return -1L;
    }

    private void logAddressError(Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status),
                "UpdateAddressActivity2");
    }

    /**
     * Assigning the field here is what lets the approve menu item reach the new individual
     * fragment.
     */
    private void showAddressFragment(Long id) throws Exception {
        fragment = IndividualAddressFragment.newInstance(fromAccount);
        FragmentUtils.showFragment(getSupportFragmentManager(), getContainerId(), fragment);
    }

    @Subscribe(sticky = true)
    public void onEvent(final AddressSavedEvent addressSavedEvent) {
        // Only handle the event raised for this activity instance
        if (addressSavedEvent.getSenderHash() == this.hashCode()) {
            getEventBus().f(addressSavedEvent);
            final Intent intent = new Intent();
            // The caller reads the saved order id from this extra.
            intent.putExtra("key.result.order.id", addressSavedEvent.getOrderId());

            // The result is set before either way of finishing, so the caller gets it whether or
            // not the dialog appears.
            setResult(RESULT_OK, intent);

            // Opened from the account screen, the activity finishes only when the warning dialog
            // is dismissed; otherwise it finishes at once.
            if (fromAccount) {
                AlertDialog.Builder builder = DialogUtils.createDialogBuilder(this, true, R.string
                        .warn_address_update);
                builder.a(R.string.alert_positive_text, null);
                builder.setOnDismissListener(dialogInterface -> finishAfterDialog((dialogInterface)));
                builder.c();
            } else {
                finish();
            }
        }
    }

    private void finishAfterDialog(DialogInterface dialogInterface) {
        finish();
    }
}
