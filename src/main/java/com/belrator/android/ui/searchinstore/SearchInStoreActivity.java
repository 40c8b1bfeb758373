/*
 * Prepares the store search screen. On creation it reads the cached sizes from the local database
 * and parses their JSON into selectedSizes. If the search fragment is not yet present, it then
 * requests the store city list while a loading dialog is shown. onEvent, a sticky subscriber,
 * takes the matching response and saves the cities and the selected sizes as JSON in the search
 * cache, then shows SearchInStoreFragment and hides the dialog. The city request is only sent
 * after selectedSizes is parsed, so saveStoreCities has the sizes to write.
 */
package com.belrator.android.ui.searchinstore;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseActivity;
import com.belrator.android.db.entity.CachedSizes;
import com.belrator.android.db.entity.SearchCacheEntity;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Size;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.GetStoreCitiesResponse;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class SearchInStoreActivity extends BaseActivity {
    private ArrayList<Size> selectedSizes;

    /**
     * Builds an intent for this screen with an empty extras bundle; the screen takes no arguments
     * because its data comes from the database and the city request.
     */
    public static Intent createIntent(final Context context) {
        final Bundle bundle = new Bundle();
        final Intent intent = new Intent(context, SearchInStoreActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Hides the logo and shows a back arrow with the search title; hasBackNavigation and
     * toolbarType are inherited fields set here for this screen.
     */
    @Override
    protected void setupToolbar(final Toolbar toolbar) {
        toolbarLogo.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_geri);
        hasBackNavigation = true;
        toolbarTitle.setText(R.string.title_search_in_store);
        toolbarType = ToolbarConfig.SEARCH_IN_STORE;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setToolbarMode(2);
        super.onCreate(savedInstanceState);

        // The chain is built from three method references: loadSizesFromDb reads the CachedSizes
        // row, logSizesError takes a failure and onSizesLoaded receives the row.
        final b.b.b.b_2 sizesCall = b.b.b_2.a(this::loadSizesFromDb)
            .b(b.b.g.a_2.b())
            .a(b.b.a.b.a_2.a())
            .a(this::logSizesError)
            .b(this::onSizesLoaded);
        getDisposables().a(sizesCall);
    }

    private CachedSizes loadSizesFromDb() throws Exception {
        return getDatabase().cachedSizesDao().get();
    }

    /**
     * Logs a fixed status string with the screen name; the throwable's details are not included.
     */
    private void logSizesError(final Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status), "SearchInStoreActivity");
    }

    private void onSizesLoaded(final CachedSizes cachedSizes) throws Exception {
        // The TypeToken keeps the full List<Size> type so Gson can build Size elements despite
        // erasure; sizes JSON that is not a valid array makes fromJson throw JsonSyntaxException.
        selectedSizes = new Gson().fromJson(cachedSizes.getSizesJson(), new TypeToken<List<Size>>(){}.getType());
        // When the fragment already exists, for example after the activity is recreated, no
        // request is sent and no loading dialog appears.
        if (!isFragmentAdded(SearchInStoreFragment.class.getSimpleName())) {
            final Call storeCitiesCall = getApiService().getStoreCities();
            storeCitiesCall.enqueue(new CallBackWrapper<GetStoreCitiesResponse>(getUuid()));
            // The lambda given to showLoading receives the dialog and passes the pending call to
            // cancelStoreCitiesCall.
            showLoading(true, dialog -> cancelStoreCitiesCall(storeCitiesCall, dialog), null);
        }
    }

    /**
     * Cancels only a call that is not already cancelled, then navigates back in either case, so
     * each call of this method leaves the screen.
     */
    private void cancelStoreCitiesCall(final Call storeCitiesCall, final DialogInterface dialogInterface) {
        if (!storeCitiesCall.isCanceled()) {
            storeCitiesCall.cancel();
        }
        onBackPressed();
    }

    @Subscribe(sticky = true)
    public void onEvent(final GetStoreCitiesResponse response) {
        // Only a response tagged with this screen's uuid is handled; responses with another uuid
        // are ignored.
        if (response.getUuid() == getUuid()) {
            getEventBus().f(response);
            final Gson gson = new Gson();

            // One Gson instance serves both JSON fields; the chain is built from saveStoreCities,
            // logSaveError, fallbackId and onSaved.
            final b.b.b.b_2 saveSearchCall = b.b.b_2.a(() -> saveStoreCities(gson, response))
                .b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .a(this::logSaveError)
                .a(SearchInStoreActivity::fallbackId)
                .b(this::onSaved);
            getDisposables().a(saveSearchCall);
        }
    }

    /**
     * Inserts one SearchCacheEntity holding the store cities and selectedSizes as JSON strings,
     * and returns the id the DAO insert reports.
     */
    private Long saveStoreCities(final Gson gson, final GetStoreCitiesResponse response) throws Exception {
        return getDatabase().searchCacheDao().insert(new SearchCacheEntity(
            gson.toJson(response.getStoreCities()),
            gson.toJson(selectedSizes)
        ));
    }

    private void logSaveError(final Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status), "SearchInStoreActivity");
    }

    /**
     * Returns -1 whatever the throwable is.
     */
    private static Long fallbackId(final Throwable throwable) throws Exception {
        return -1L;
    }

    /**
     * The id is not read: the fragment is shown and the dialog hidden for any id, including -1
     * from fallbackId.
     */
    private void onSaved(final Long id) throws Exception {
        FragmentUtils.showFragment(getSupportFragmentManager(), getFragmentContainerId(), SearchInStoreFragment.newInstance());
        hideLoading();
    }
}
