/*
 * Hosts the account screen: it places AccountFragment in the container and reacts to each
 * AccountEvent that fragment posts. Some events start another activity; the others send an API
 * request whose result comes back as a sticky event-bus response. The onEvent handlers take each
 * response off the bus, hide the loading dialog and push a result fragment on top of
 * accountFragment. Account info needs both the customer details and the city list, and whichever
 * of the two responses arrives second triggers cacheAccountInfo, which stores both as JSON before
 * showing AccountInfoFragment. Logout clears the session and settings, calls initialize again and
 * returns to HomeActivity.
 */
package com.belrator.android.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.core.EventPoster;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.CustomerCacheEntry;
import com.belrator.android.events.AccountEvent;
import com.belrator.android.events.FavListCountEvent;
import com.belrator.android.events.ProfileDialogDismissEvent;
import com.belrator.android.models.City;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.CustomerDetailsResponse;
import com.belrator.android.network.response.DiscountsResponse;
import com.belrator.android.network.response.GetCitiesResponse;
import com.belrator.android.network.response.InitializationResponse;
import com.belrator.android.network.response.BriroDexResponse;
import com.belrator.android.ui.home.HomeActivity;
import com.belrator.android.ui.masterpass.CreditCardsActivity;
import com.belrator.android.ui.order.OrdersListActivity;
import com.belrator.android.ui.products.ProductsActivity;
import com.belrator.android.ui.refund.ReturnedOrdersActivity;
import com.belrator.android.utils.AddressFlow.AddressListType;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.LoginUtils;
import com.belrator.android.views.SimpleEmptyFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class AccountActivity extends DrawerActivity {
    /**
     * Kept so cancelling the loading dialog can cancel the request; only assigned when the city
     * list has not been loaded yet.
     */
    private Call<GetCitiesResponse> citiesCall;
    /**
     * Set by the CustomerDetailsResponse handler and cleared again once the cache entry is saved,
     * so each ACCOUNT_INFO request waits for fresh details.
     */
    private CustomerDetailsResponse customerDetails;
    private Call<CustomerDetailsResponse> customerDetailsCall;
    /**
     * Once loaded, kept for the life of the activity, so later ACCOUNT_INFO requests skip the
     * cities call.
     */
    private ArrayList<City> cities;
    /**
     * Result fragments are added on top of this one; after recreation it is looked up again by its
     * tag, the simple class name.
     */
    private AccountFragment accountFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    /**
     * Hides search, shows the account title and a back icon, and marks the back button as shown.
     */
    @Override
    protected void configureToolbar(Toolbar toolbar) {
        searchButton.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.title_toolbar_account));
        showBackButton = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setScreenType(2);
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment, and the hasFragment check keeps a second copy from
        // being added; after recreation the fragment manager already holds it, so only the
        // reference is restored.
        if (savedInstanceState == null) {
            if (!hasFragment(AccountFragment.class.getSimpleName())) {
                accountFragment = new AccountFragment();
                FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), accountFragment);
                hideLoading();
            }
        } else {
            accountFragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 705 with RESULT_OK closes this screen; other results are passed to
        // super and otherwise ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 705) {
            onBackPressed();
        }
    }

    /**
     * Subscribes on AccountEvent
     *
     * @param accountEvent the account event
     */
    @Subscribe
    public void onEvent(AccountEvent accountEvent) {
        // Navigation types start an activity directly; DISCOUNTS, LCW_MONEY and ACCOUNT_INFO send
        // requests whose results come back through the sticky handlers below; there is no default
        // case, so any other type does nothing.
        switch (accountEvent.getType()) {
            case ACCOUNT_INFO:
                loadAccountInfo();
                break;
            case ADDRESSES:
                startActivity(AccountAddressesActivity.createIntent(this, AddressListType.MY_ADDRESSES));
                break;
            case LIKES:
                startActivity(ProductsActivity.createIntentForFavourites(this, true));
                break;
            case RETURNED_ORDERS:
                startActivity(ReturnedOrdersActivity.createIntent(this));
                break;
            case ORDERS:
                startActivity(OrdersListActivity.createIntent(this));
                break;
            case DISCOUNTS: {
                // The callback is tagged with getRequestId(); the result is shown by the
                // DiscountsResponse handler, and cancelling the loading dialog cancels this call.
                Call call = getApi().getDiscounts();
                call.enqueue(new CallBackWrapper<>(getRequestId()));
                showLoading(true, dialog -> cancelCall(call, dialog), null);
                break;
            }
            case CREDIT_CARDS:
                startActivity(CreditCardsActivity.createIntent(this));
                break;
            case LCW_MONEY: {
                Call call = getApi().getBriroDex();
                call.enqueue(new CallBackWrapper<>(getRequestId()));
                // The result arrives as a sticky BriroDexResponse. Cancelling the loading dialog
                // cancels the call.
                showLoading(true, dialog -> cancelPendingCall(call, dialog), null);
                break;
            }
            case LOGOUT:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Cancels only a call that is not already cancelled; the dialog argument is not read.
     */
    private static void cancelCall(Call call, DialogInterface dialog) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    private static void cancelPendingCall(Call call, DialogInterface dialog) {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * The negative button has no listener, so it only closes the dialog; the positive button runs
     * the logout.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = DialogUtils.createBuilder(this, true, R.string.warn_logout);
        builder.setNegativeButton(getString(R.string.alert_negative_text), null);
        builder.setPositiveButton(getString(R.string.alert_positive_text), (dialog, which) -> onLogoutConfirmed(dialog, which));
        builder.show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        logout();
    }

    /**
     * Session and user settings are cleared before the initialize request is sent; the loading
     * dialog stays up until one of the two callbacks hides it.
     */
    private void logout() {
        showLoading(false, null, null);
        LoginUtils.clearSession();
        AppSettings.clearUserSettings(this);
        LcwApplication.getApiService().initialize().enqueue(new retrofit2.Callback<InitializationResponse>() {
            @Override
            public void onResponse(Call<InitializationResponse> call, Response<InitializationResponse> response) {
                InitializationResponse body = response.body();
                // Retrofit gives a null body for a non-success status, in which case the app falls
                // back to the default state instead of saving an initialization.
                if (body != null) {
                    LoginUtils.saveInitialization(body);
                } else {
                    LcwApplication.setState(LcwApplication.getDefaultState());
                }
                AnalyticsUtils.updateUser(AccountActivity.this);
                // The favourites count is posted only when the body exists and carries a count.
                Integer favListItemCount = body != null ? body.getFavListItemCount() : null;
                if (favListItemCount != null) {
                    EventPoster.post(new FavListCountEvent(favListItemCount));
                }
                Intent intent = HomeActivity.newIntent(AccountActivity.this);
                // CLEAR_TOP is added to the existing flags; if HomeActivity is already in the
                // task, the activities above it, including this one, are finished.
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                hideLoading();
            }

            @Override
            public void onFailure(Call<InitializationResponse> call, Throwable t) {
                LcwApplication.setState(LcwApplication.getDefaultState());
                AlertDialog.Builder builder = DialogUtils.createBuilder(AccountActivity.this, true, R.string.warn_no_network);
                builder.setPositiveButton(R.string.alert_positive_text, (dialog, which) -> noOp(dialog, which));
                builder.show();
                hideLoading();
            }

            private void noOp(DialogInterface dialog, int which) {
                // NoOp
            }
        });
    }

    /**
     * Both requests use the same getRequestId(), which the two handlers compare against each
     * response's uuid; cities are requested only while the list is still null.
     */
    private void loadAccountInfo() {
        showLoading(true, dialog -> onLoadCancelled(dialog), null);
        customerDetailsCall = getApi().getCustomerDetails();
        customerDetailsCall.enqueue(new CallBackWrapper<>(getRequestId()));
        if (cities == null) {
            citiesCall = LcwApplication.getApiService().getCities();
            citiesCall.enqueue(new CallBackWrapper<>(getRequestId()));
        }
    }

    /**
     * Hides the loading dialog and cancels both pending requests.
     */
    private void onLoadCancelled(DialogInterface dialog) {
        hideLoading();
        customerDetailsCall.cancel();
        citiesCall.cancel();
    }

    /**
     * Acts only when both cities and customerDetails are set and AccountInfoFragment is not
     * already shown, so the handler that runs second triggers the save. Gson turns both objects
     * into JSON for one CustomerCacheEntry, and the returned disposable is kept in
     * getDisposables().
     */
    private void cacheAccountInfo() {
        if (cities != null && customerDetails != null && !hasFragment(AccountInfoFragment.class.getSimpleName())) {
            Gson gson = new Gson();
            b.b.b.b_2 disposable = b.b.b_2.a(() -> saveAccountToDatabase(gson))
                    .a(throwable -> onCacheError(throwable))
                    .a(throwable -> ignoreCacheError(throwable))
                    .b(b.b.g.a_2.a())
                    .b(l -> onCacheSaved(l));
            getDisposables().add(disposable);
        }
    }

    /**
     * Both values are stored as JSON strings in one entry, and the result is whatever the DAO
     * insert returns.
     */
    private Long saveAccountToDatabase(Gson gson) throws Exception {
        return getDatabase().customerDao().insert(
                new CustomerCacheEntry(gson.toJson(customerDetails), gson.toJson(cities)));
    }

    /**
     * Logs a fixed error string tagged with this activity; the throwable itself is not logged.
     */
    private void onCacheError(Throwable throwable) throws Exception {
        LogUtils.logError(getString(R.string.fabric_response_status), "AccountActivity");
    }

    /**
     * Maps any throwable to -1L, a value in place of a row id.
     */
    private static Long ignoreCacheError(Throwable throwable) throws Exception {
        // NoOp
        return -1L;
    }

    /**
     * The row id is not used. AccountInfoFragment is added on top of accountFragment, and
     * customerDetails is cleared so a repeated ACCOUNT_INFO waits for new details; cities stay
     * cached.
     */
    private void onCacheSaved(Long rowId) throws Exception {
        FragmentUtils.addFragmentOnTop(getSupportFragmentManager(), getContainerId(), AccountInfoFragment.newInstance(),
                accountFragment, true);
        customerDetails = null;
    }

    /**
     * Subscribes on CustomerDetailsResponse
     *
     * @param response the response
     */
    @Subscribe(sticky = true)
    public void onEvent(CustomerDetailsResponse response) {
        // Skips the response when the info screen is already shown or the uuid is not this
        // activity's request id; a sticky subscription still delivers an event posted before
        // registration, so it is removed here to stop it from being delivered again.
        if (hasFragment(AccountInfoFragment.class.getSimpleName()) || response.getUuid() != getRequestId()) {
            // NoOp
            return;
        }
        getEventBus().removeStickyEvent(response);
        // The customer is stored app-wide as soon as the details arrive, before any caching.
        LcwApplication.setCustomer(response.getCustomer());
        customerDetails = response;
        // The loading dialog is hidden only once both parts are here: if details arrive first,
        // cities is still null and loading stays; the cities handler then hides it.
        if (cities != null) {
            hideLoading();
        }
        cacheAccountInfo();
    }

    /**
     * Subscribes on GetCitiesResponse
     *
     * @param response the response
     */
    @Subscribe(sticky = true)
    public void onEvent(GetCitiesResponse response) {
        if (hasFragment(AccountInfoFragment.class.getSimpleName()) || response.getUuid() != getRequestId()) {
            // NoOp
            return;
        }
        getEventBus().removeStickyEvent(response);
        cities = response.getCities();
        if (customerDetails != null) {
            hideLoading();
        }
        cacheAccountInfo();
    }

    /**
     * Subscribes for DiscountsResponse
     *
     * @param response the response
     */
    @Subscribe(sticky = true)
    public void onEvent(DiscountsResponse response) {
        // Removed without a request-id check. An empty coupon list shows SimpleEmptyFragment with
        // the discounts texts, otherwise DiscountsFragment; the hasFragment checks keep either one
        // from being stacked twice. Loading is hidden in every case.
        getEventBus().removeStickyEvent(response);
        if (ListUtils.isEmpty(response.getCouponsList())) {
            if (!hasFragment(SimpleEmptyFragment.class.getSimpleName())) {
                FragmentUtils
                        .addFragmentOnTop(getSupportFragmentManager(), getContainerId(), SimpleEmptyFragment.newInstance(getString(R.string.txt_discounts),
                                getString(R.string.msg_empty_discounts_page), null), accountFragment,
                                true);
            }
        } else if (!hasFragment(DiscountsFragment.class.getSimpleName())) {
            DiscountsFragment discountsFragment = DiscountsFragment.newInstance(response);
            FragmentUtils.addFragmentOnTop(getSupportFragmentManager(), getContainerId(), discountsFragment,
                    accountFragment, true);
        }
        hideLoading();
    }

    /**
     * Subscribes for BriroDexResponse
     *
     * @param response the response
     */
    @Subscribe(sticky = true)
    public void onEvent(BriroDexResponse response) {
        // If BriroDexFragment is already shown, the event stays sticky and the loading dialog is
        // not hidden here.
        if (!hasFragment(BriroDexFragment.class.getSimpleName())) {
            getEventBus().removeStickyEvent(response);
            BriroDexFragment briroDexFragment = BriroDexFragment.newInstance(response);
            FragmentUtils.addFragmentOnTop(getSupportFragmentManager(), getContainerId(), briroDexFragment,
                    accountFragment, true);
            hideLoading();
        }
    }

    /**
     * Subscribes for ProfileDialogDismissEvent
     *
     * @param profileDialogDismissEvent the profile dialog dismiss event
     */
    @Subscribe(sticky = true)
    public void onEvent(ProfileDialogDismissEvent profileDialogDismissEvent) {
        // Taking the event off the bus first keeps it from closing the screen again on the next
        // registration.
        getEventBus().removeStickyEvent(profileDialogDismissEvent);
        onBackPressed();
    }
}
