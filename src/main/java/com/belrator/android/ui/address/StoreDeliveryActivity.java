/*
 * Hosts the store delivery screen. When it is first created, it fetches the city list and shows a
 * progress dialog that can be cancelled. When the cities arrive, it stores them as JSON in the
 * address cache off the main thread, then puts StoreDeliveryFragment in the container. The
 * fragment reads the cities back from that cache, so showing it only after the save step keeps the
 * two in order. Permission results are passed on to the fragment, and leaving by back press
 * records an analytics event.
 */
package com.belrator.android.ui.address;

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
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.GetCitiesResponse;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class StoreDeliveryActivity extends BaseActivity {

    //region string constants

    private static final String KEY_IS_ADDRESS_ADDED = "key.is.address.added";

    //endregion string constants

    private boolean isAddressAdded;

    /**
     * Creates the intent that starts {@link StoreDeliveryActivity}.
     *
     * @param context the context.
     * @return a {@link StoreDeliveryActivity} intent.
     */
    public static Intent createIntent(Context context, boolean isAddressAdded) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_ADDRESS_ADDED, isAddressAdded);
        Intent intent = new Intent(context, StoreDeliveryActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        hasBackButton = true;
        titleTextView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
        titleTextView.setText(R.string.title_store_delivery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setToolbarType(5);
        super.onCreate(savedInstanceState);

        // Intents from createIntent always carry this flag. If the flag is missing from the
        // extras, getBoolean gives false.
        isAddressAdded = getIntent().getExtras().getBoolean(KEY_IS_ADDRESS_ADDED);

        // After the activity is recreated, the fragment manager already has the fragment back, so
        // the cities are not fetched again.
        if (!isFragmentAdded(StoreDeliveryFragment.class.getSimpleName())) {
            Call<GetCitiesResponse> call = LcwApplication.getService().getCities();
            call.enqueue(new CallBackWrapper<>(createCallback()));
            // Cancelling the progress dialog cancels the city request and leaves the screen.
            showProgress(true, dialog -> cancelCallAndGoBack(call, dialog), null);
        }
    }

    private void cancelCallAndGoBack(Call call, DialogInterface dialog) {
        // The check avoids cancelling a call that has already been cancelled.
        if (!call.isCanceled()) {
            call.cancel();
        }
        // Goes through the overridden onBackPressed, so a cancel also records the back analytics
        // event.
        onBackPressed();
    }

    @Subscribe(sticky = true)
    public void onEvent(GetCitiesResponse citiesResponse) {
        getEventBus().f(citiesResponse);

        // The same Gson instance serializes the cities inside saveCities.
        Gson gson = new Gson();

        // Caches the cities off the main thread, then shows the store delivery screen
        b.b.b.b_2 disposable = b.b.b_2
                .a(() -> saveCities(gson, citiesResponse))
                .b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .a(StoreDeliveryActivity::defaultResult)
                .a(this::logError)
                .b(this::showStoreDelivery);

        getCompositeDisposable().a(disposable);
    }

    private Long saveCities(Gson gson, GetCitiesResponse citiesResponse) throws Exception {
        // Only the cities slot of the cache row is filled; the other two fields are left null.
        AddressCacheData cacheData = new AddressCacheData(gson.toJson(citiesResponse.getCities()), null, null);
        // Returns the result of the DAO insert so the chain has a Long to pass on.
        return getDatabaseHelper().addressCacheDao().insert(cacheData);
    }

    private static Long defaultResult(Throwable throwable) throws Exception {
        // Ignores the throwable and returns -1L for any failure, giving the chain a Long value of
        // the same type as the insert result.
        return -1L;
    }

    private void logError(Throwable throwable) {
        // Logs a fixed message and this class's name; the throwable's details are not logged.
        LogUtils.logError(getString(R.string.fabric_response_status), "StoreDeliveryActivity");
    }

    /**
     * The Long value is not used. The fragment is built with the flag read in onCreate, and the
     * progress from onCreate ends here.
     */
    private void showStoreDelivery(Long aLong) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), StoreDeliveryFragment.newInstance(isAddressAdded));
        hideProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The fragment asks for location permission through its activity, so the result arrives
        // here. It is passed on only when a fragment with the StoreDeliveryFragment tag is
        // present.
        if (isFragmentAdded(StoreDeliveryFragment.class.getSimpleName())) {
            getSupportFragmentManager()
                    .findFragmentByTag(StoreDeliveryFragment.class.getSimpleName())
                    .onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Records the event with value "0" before the normal back handling, including when reached
        // through cancelCallAndGoBack.
        AnalyticsUtils.trackEvent("address_continue", "0");
        super.onBackPressed();
    }
}
