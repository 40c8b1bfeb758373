/*
 * Hosts CloseStoresFragment for the nearby-stores screen, opened from one of three intents that
 * set the delivery flags and an optional request. onCreate reads those extras, adds the fragment
 * only when Google Play Services is available, and sends a near-stores request at once if one was
 * passed. Without a request, sticky bus events drive the flow: MapReadyEvent shows progress,
 * UserLocationEvent starts a nearby-stores query and LocationErrorEvent shows a location-settings
 * dialog. NearByStoresResponse is republished as StoresLoadedEvent. Request code 313 (Play
 * Services resolution) and request code 5 (location settings) return through onActivityResult.
 */
package com.belrator.android.ui.stores;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.LocationErrorEvent;
import com.belrator.android.events.MapReadyEvent;
import com.belrator.android.events.StoresLoadedEvent;
import com.belrator.android.events.UserLocationEvent;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.GetNearStoresRequest;
import com.belrator.android.network.request.NearByStoresRequest;
import com.belrator.android.network.response.NearByStoresResponse;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class CloseStoresActivity extends DrawerActivity {

    /**
     * True for both delivery intents; it picks the back-arrow toolbar and limits when a user
     * location triggers a query.
     */
    private boolean isFromStoreDelivery;

    private boolean isFromNearStores;

    /**
     * Present only when the intent from createIntent(Context, GetNearStoresRequest) was used. When
     * set, the map-ready progress and the location warning are skipped.
     */
    private GetNearStoresRequest request;

    /**
     * Built once by showLocationWarning and shown again later; onActivityResult dismisses it after
     * location settings return.
     */
    private AlertDialog locationDialog;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CloseStoresActivity.class);
        return intent;
    }

    public static Intent createIntent(Context context, GetNearStoresRequest request) {
        Intent intent = new Intent(context, CloseStoresActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_REQUEST", request);
        extras.putBoolean("EXTRA_IS_FROM_STORE_DELIVERY", true);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Sets both flags but no request, so stores are loaded from the user's location.
     */
    public static Intent createNearStoresIntent(Context context) {
        Intent intent = new Intent(context, CloseStoresActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_IS_FROM_STORE_DELIVERY", true);
        extras.putBoolean("EXTRA_IS_FROM_STORE_DELIVERY_BY_NEAR_STORES", true);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        if (isFromStoreDelivery) {
            toolbar.setNavigationIcon(R.drawable.icon_geri);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(getString(R.string.title_add_new_store));
            showBackButton = true;
        } else {
            menuResId = R.menu.menu_search_basket;
            toolbar.setNavigationIcon(R.drawable.icon_menu);
            toolbarTitle.setText(R.string.title_close_stores);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flags are read before super.onCreate, so they are already set if the base class
        // calls setupToolbar during it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromStoreDelivery = extras.getBoolean("EXTRA_IS_FROM_STORE_DELIVERY");
            isFromNearStores = extras.getBoolean("EXTRA_IS_FROM_STORE_DELIVERY_BY_NEAR_STORES");
            request = extras.getParcelable("EXTRA_REQUEST");
        }

        setNavigationItem(1);
        super.onCreate(savedInstanceState);
        // hasFragment keeps a recreated activity from adding a second fragment. Because of the
        // short-circuit, Play Services are checked only when no fragment exists yet.
        if (!hasFragment(CloseStoresFragment.class.getSimpleName())
                && checkPlayServices()) {
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), CloseStoresFragment.newInstance(isFromStoreDelivery));
        }

        if (request != null) {
            showProgress(true, di -> closeOnDismiss(di), null);
            // The result comes back through CallBackWrapper, tagged with this activity's uuid.
            LcwApplication.getApi().getNearStores(request).enqueue(new CallBackWrapper<>(getUuid()));
        }
    }

    private void closeOnDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS. Otherwise it shows either the Play Services
     * resolution dialog (request code 313) or a plain warning, and returns false, so no fragment
     * is added until onActivityResult gets 313 with RESULT_OK. Cancelling either dialog finishes
     * the activity.
     */
    protected boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else {
            DialogInterface.OnCancelListener cancelListener = di -> closeOnPlayServicesCancel(di);
            if (googleAPI.isUserResolvableError(result)) {
                Dialog dialog = googleAPI.getErrorDialog(this, result, 313, cancelListener);
                // getErrorDialog can return null, in which case nothing is shown and the activity
                // stays open without a fragment.
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                AlertDialog.Builder builder = DialogUtils.createDialog(this, true, R.string.warn_no_play_services);
                // This listener cancels the dialog, which fires cancelListener, so this button
                // also ends with finish.
                builder.a(R.string.alert_positive_text, (dialog, which) -> cancelPlayServicesDialog(dialog, which));
                builder.setOnCancelListener(cancelListener);
                builder.c();
            }
            return false;
        }
    }

    private void closeOnPlayServicesCancel(DialogInterface dialog) {
        finish();
    }

    private static void cancelPlayServicesDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 313 matches the request code given to getErrorDialog; a successful resolution adds
        // the fragment that onCreate skipped.
        if (resultCode == RESULT_OK && requestCode == 313) {
            FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), CloseStoresFragment.newInstance(isFromStoreDelivery));
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                if (locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(sticky = true)
    public void onEvent(UserLocationEvent event) {
        // Removed so that a later registration does not requery with an old location.
        getEventBus().removeStickyEvent(event);
        Location location = event.getLocation();
        // Without store delivery, every location starts a nearby query. With store delivery, only
        // the near-stores intent queries, with an extra argument of 10. A delivery intent that
        // carries a request ignores the location.
        if (!isFromStoreDelivery) {
            // Coordinates are sent as strings built with Double.toString.
            Call<NearByStoresResponse> call = LcwApplication.getApi().getNearbyStores(new NearByStoresRequest(Double.toString(location.getLatitude()), Double.toString(location.getLongitude())));
            call.enqueue(new CallBackWrapper<>(getUuid()));
        } else {
            if (isFromNearStores) {
                Call<NearByStoresResponse> call = LcwApplication.getApi().getNearbyStores(new NearByStoresRequest(Double.toString(location.getLatitude()), Double.toString(location.getLongitude()), 10));
                call.enqueue(new CallBackWrapper<>(getUuid()));
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(NearByStoresResponse response) {
        getEventBus().removeStickyEvent(response);
        // The store list is passed on as StoresLoadedEvent, and the progress opened in onCreate or
        // on map ready is hidden.
        StoresLoadedEvent event = new StoresLoadedEvent();
        event.setStores(response.getStoreList());
        postEvent(event);
        hideProgress();
    }

    @Subscribe(sticky = true)
    public void onEvent(MapReadyEvent event) {
        // With a request, the event is left sticky and no progress is shown here, because onCreate
        // already opened one for the request.
        if (request == null) {
            getEventBus().removeStickyEvent(event);
            showProgress(true, di -> closeOnLocationCancel(di), null);
        }
    }

    private void closeOnLocationCancel(DialogInterface dialog) {
        finish();
    }

    @Subscribe(sticky = true)
    public void onEvent(LocationErrorEvent event) {
        getEventBus().removeStickyEvent(event);
        // The warning is shown only on the location path; with a request the error is just
        // consumed.
        if (request == null) {
            showLocationWarning();
        }
    }

    /**
     * The first call builds the dialog and keeps it. Later calls only show it again if it is
     * hidden, so repeated errors never stack dialogs.
     */
    private void showLocationWarning() {
        if (locationDialog == null) {
            AlertDialog.Builder builder = DialogUtils.createDialog(this, true, R.string.warn_no_location);
            builder.a(R.string.location_settings, (dialog, which) -> openLocationSettings(dialog, which));
            builder.b(R.string.alert_negative_text, (dialog, which) -> cancelLocationDialog(dialog, which));
            builder.setOnCancelListener(di -> finishOnLocationCancel(di));
            locationDialog = builder.c();
        } else {
            if (!locationDialog.isShowing()) {
                locationDialog.show();
            }
        }
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        // Request code 5 is the one onActivityResult checks to dismiss locationDialog after
        // settings return.
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 5);
    }

    private static void cancelLocationDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void finishOnLocationCancel(DialogInterface dialog) {
        // A fresh LocationErrorEvent is posted before finish.
        postEvent(new LocationErrorEvent());
        finish();
    }
}
