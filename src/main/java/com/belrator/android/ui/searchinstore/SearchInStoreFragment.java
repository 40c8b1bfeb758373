/*
 * Shows a list for searching store stock, built from a search cache loaded from the local
 * database. On inflate, the cached entity is read in the background, its sizes and cities JSON are
 * parsed with Gson, and the adapter is created from them. After that, event-bus events drive the
 * screen. A city selection requests that city's counties, and a search request asks for stock by
 * city or by county. Responses tagged with this fragment's uuid update the adapter, and a sticky
 * stock error shows a dialog and clears the store list. The adapter is assigned only in
 * bindStoreData, so the handlers that use it rely on the cache load having finished.
 */
package com.belrator.android.ui.searchinstore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.EventBus;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.SearchCacheEntity;
import com.belrator.android.events.CitySelectedEvent;
import com.belrator.android.events.StoreSearchRequest;
import com.belrator.android.events.StoreSelectedEvent;
import com.belrator.android.events.StoreStockErrorEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.City;
import com.belrator.android.models.Size;
import com.belrator.android.models.Store;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CountyRequest;
import com.belrator.android.network.request.StoreStockCityRequest;
import com.belrator.android.network.request.StoreStockCountyRequest;
import com.belrator.android.network.response.GetStoreCountiesResponse;
import com.belrator.android.network.response.GetStoreStockResponse;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class SearchInStoreFragment extends BaseFragment {

    /**
     * Assigned by SearchInStoreFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.stores_recycler_view)
    RecyclerView storesRecyclerView;

    private SearchInStoreAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * Filled from the cached JSON in bindStoreData and handed to the adapter; null until then.
     */
    private ArrayList<City> cities;
    private ArrayList<Size> sizes;


    /**
     * The arguments bundle is empty; the screen's data comes from the database cache and from bus
     * events.
     */
    public static SearchInStoreFragment newInstance() {
        Bundle args = new Bundle();

        SearchInStoreFragment fragment = new SearchInStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        return null;
    }

    /**
     * Bus delivery is limited to the started period; while stopped only sticky events, such as
     * StoreStockErrorEvent, are delivered later, on the next registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_in_store;
    }

    @Override
    protected void onInflateViews(LayoutInflater inflater, View view) {
        // Loads the cached search data off the main thread and binds it on the main thread
        Disposable disposable = b.b.b_2.a(
                () -> fetchStoreData()).b(Schedulers.b()).
                a(AndroidSchedulers.mainThread()).a(
                throwable -> handleError(throwable)).b(
                searchCacheEntity -> bindStoreData(searchCacheEntity));
        // Tracked with the fragment's other disposables instead of being dropped, so the
        // subscription stays referenced.
        getDisposables().add(disposable);
    }

    private SearchCacheEntity fetchStoreData() throws Exception {
        SearchCacheEntity searchCacheEntity = getDatabase().searchCacheDao().getSearchCache();
        return searchCacheEntity;
    }

    /**
     * Only a fixed status string and the class name are logged; the throwable's own message is not
     * recorded.
     */
    private void handleError(Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status), SearchInStoreFragment.class.getSimpleName());
    }

    private void bindStoreData(SearchCacheEntity searchCacheEntity) throws Exception {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Size objects rather than plain maps.
        sizes = gson.fromJson(searchCacheEntity.getSizesJson(), new TypeToken<List<Size>>() {
        }.getType());
        cities = gson.fromJson(searchCacheEntity.getCitiesJson(), new TypeToken<List<City>>() {
        }.getType());
        adapter = new SearchInStoreAdapter(this.getActivity(), cities, sizes);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        storesRecyclerView.setLayoutManager(layoutManager);
        storesRecyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(CitySelectedEvent event) {
        // The request carries only the selected city's id; the response comes back as a
        // GetStoreCountiesResponse event that the handler below matches by uuid.
        Call<GetStoreCountiesResponse> countriesCall = LcwApplication.getApi().getStoreCounties(new CountyRequest(event.getCity().getCityId()));
        countriesCall.enqueue(new CallBackWrapper<GetStoreCountiesResponse>(getUuid()));
        // If the progress dialog is dismissed, the pending county call is cancelled.
        showProgress(false, di -> cancelCountyCall(countriesCall, di), null);
        AnalyticsTracker.trackEvent(getActivity(), "magazada-ara", "il", event.getCity().getName(), getAnalyticsName(ScreenInfo.GTM));
    }

    private static void cancelCountyCall(Call<GetStoreCountiesResponse> countriesCall, DialogInterface dialog) {
        // The isCanceled check keeps an already cancelled call from being cancelled again.
        if (!countriesCall.isCanceled()) {
            countriesCall.cancel();
        }
    }

    @Subscribe
    public void onEvent(StoreSearchRequest event) {
        Call<GetStoreStockResponse> call;
        // A county id of 0 means no county was chosen, so stock is queried for the whole city. For
        // example, cityId 34 with countyId 0 uses the city request, while countyId 5 uses the
        // county request with all three ids.
        if (event.getCountyId() == 0) {
            call = LcwApplication.getApi().getStoreStockCity(new StoreStockCityRequest(event.getCityId(), event.getSizeId()));
        } else {
            call = LcwApplication.getApi().getStoreStockCounty(new StoreStockCountyRequest(event.getCityId(), event.getCountyId(), event.getSizeId()));
        }
        call.enqueue(new CallBackWrapper<>(getUuid()));
        // The copy is needed because call is assigned in two branches and so is not effectively
        // final, which the lambda below requires.
        Call<GetStoreStockResponse> finalCall = call;
        showProgress(true, di -> cancelStockCall(finalCall, di), null);
    }

    private static void cancelStockCall(Call<GetStoreStockResponse> finalCall, DialogInterface dialog) {
        if (!finalCall.isCanceled()) {
            finalCall.cancel();
        }
    }

    @Subscribe
    public void onEvent(GetStoreCountiesResponse event) {
        // Only responses tagged with this fragment's uuid fill the county list and close the
        // progress.
        if (event.getUuid() == getUuid()) {
            adapter.setCounties(event.getStoreCounties());
            hideProgress();
        }
    }

    @Subscribe
    public void onEvent(GetStoreStockResponse event) {

        if (event.getUuid() == getUuid()) {
            String storeNames = "";

            for (Store item : event.getStoreStockList()) {
                if (!TextUtils.isEmpty(storeNames)) {
                    storeNames += ",";
                }
                storeNames += item.getStoreName();
            }

            // When earlier results are shown, a full refresh is signalled before the list is
            // replaced. Then notifyStoreRange signals positions 0 to the new list's size.
            if (adapter.getStoreCount() > 0) {
                adapter.notifyDataSetChanged();
            }

            adapter.setStores(event.getStoreStockList());
            adapter.notifyStoreRange(0, event.getStoreStockList().size());

            hideProgress();
        }
    }

    @Subscribe
    public void onEvent(StoreSelectedEvent event) {
        // Scrolls the list to the position carried by the event; no RecyclerView.State is passed.
        storesRecyclerView.getLayoutManager().smoothScrollToPosition(storesRecyclerView, null, event.getPosition());
        AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "harita", event.getStore().getStoreName(), getAnalyticsName(ScreenInfo.GTM));
    }

    @Subscribe(sticky = true)
    public void onEvent(StoreStockErrorEvent event) {
        // The sticky event is removed first, so it is handled once and not delivered again on the
        // next onStart.
        EventBus.getInstance().removeStickyEvent(event);
        AlertDialog.Builder builder = DialogUtils.createDialog(getActivity(), true, event.getMessage());
        builder.a(R.string.alert_positive_text, null);
        builder.c();

        // The adapter can still be null if the cache has not been bound yet. In that case only the
        // dialog and hideProgress run.
        if (adapter != null) {
            // Setting the position to -1 clears the selected store before the list is emptied.
            adapter.setSelectedStorePosition(-1);
            adapter.setStores(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
        hideProgress();
    }

    @Override
    public String getAnalyticsName(ScreenInfo screenInfo) {
        return "magaza-ara";
    }

}
