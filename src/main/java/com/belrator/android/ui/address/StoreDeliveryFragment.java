/*
 * Lets the user choose a city, and optionally a county, to search for stores, or search for stores
 * near them using location. setupView loads the cities from the address cache off the main thread
 * and then binds the views. Choosing a city requests that city's counties. The response arrives as
 * an event while the fragment is started, and fills the county spinner behind an "Hepsi" entry.
 * selectedCityIndex and selectedCountyIndex are spinner positions, which are also indexes into
 * cities and counties; search turns them into ids. The near-stores path checks location
 * permission, and the grant result is passed in from the activity.
 */
package com.belrator.android.ui.address;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.AddressCacheData;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.City;
import com.belrator.android.models.County;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CountyRequest;
import com.belrator.android.network.request.GetNearStoresRequest;
import com.belrator.android.network.response.GetCountiesResponse;
import com.belrator.android.ui.stores.CloseStoresActivity;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.PermissionUtils;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class StoreDeliveryFragment extends BaseFragment implements View.OnClickListener {

    //region string constants

    private static final String KEY_IS_ADDRESS_ADDED = "key.is.address.added";

    //endregion string constants

    //region members
    @BindView(R.id.city_spinner)
    LcwFloatingTitleSpinner citySpinner;
    @BindView(R.id.county_spinner)
    LcwFloatingTitleSpinner countySpinner;
    @BindView(R.id.search_near_stores_top_image)
    ImageView topImageView;
    @BindView(R.id.search_near_stores_top_text)
    TextView topTextView;
    @BindView(R.id.search_near_stores_body_text)
    TextView bodyTextView;
    @BindView(R.id.search_store)
    LcwButton searchStore;
    @BindView(R.id.search_near_stores)
    RelativeLayout searchNearStores;


    /**
     * Parsed from the cached JSON in onCitiesLoaded. It stays null until then, and its order
     * matches the city spinner positions.
     */
    private ArrayList<City> cities;
    /**
     * Once populateCountySpinner has run, index 0 is the "Hepsi" entry with id -1, so spinner
     * positions match list indexes.
     */
    protected List<County> counties;

    /**
     * -1 means no city has been chosen yet; onClick refuses to search in that state.
     */
    private int selectedCityIndex = -1;
    private int selectedCountyIndex = -1;

    /**
     * The flag goes into the arguments and is read back in bindViews.
     */
    public static StoreDeliveryFragment newInstance(boolean isAddressAdded) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_ADDRESS_ADDED, isAddressAdded);
        StoreDeliveryFragment fragment = new StoreDeliveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion members


    @Override
    protected ToolbarConfig getToolbarConfig() {
        // No toolbar config is supplied; the host activity sets its own title in setupToolbar.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_delivery;
    }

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
    protected void setupView(LayoutInflater inflater, View view) {
        // Loads the cached cities off the main thread
        b.b.b.b_2 disposable = b.b.b_2
                .a(this::loadCachedCities)
                .b(b.b.g.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a(this::logError)
                .b(this::onCitiesLoaded);

        getCompositeDisposable().a(disposable);
    }

    private AddressCacheData loadCachedCities() throws Exception {
        return getDatabaseHelper().addressCacheDao().loadCache();
    }

    private void logError(Throwable throwable) {
        LogUtils.logError(getString(R.string.fabric_response_status), "StoreDeliveryFragment");
    }

    private void onCitiesLoaded(AddressCacheData cacheData) {
        // The TypeToken keeps the element type, so Gson builds City objects rather than plain
        // maps.
        cities = new Gson().fromJson(cacheData.getCitiesJson(), new TypeToken<List<City>>() {
        }.getType());
        bindViews();
    }

    private void bindViews() {
        boolean isAddressAdded = getArguments().getBoolean(KEY_IS_ADDRESS_ADDED);

        // When an address has already been added, the top image and text are hidden and the body
        // shows the second message instead of the first.
        topImageView.setVisibility(isAddressAdded ? View.INVISIBLE : View.VISIBLE);
        topTextView.setVisibility(isAddressAdded ? View.GONE : View.VISIBLE);
        bodyTextView.setText(!isAddressAdded ? getString(R.string.txt_first_message_delivery_store)
                : getString(R.string.txt_second_message_delivery_store));

        populateCitySpinner();
        setupSpinnerListeners();
        countySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCountyIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        com.appdynamics.eumagent.runtime.c_2.a(searchStore, this);
        com.appdynamics.eumagent.runtime.c_2.a(searchNearStores, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_near_stores: {
                // With permission already granted, the near-stores screen opens at once. Otherwise
                // the request goes through the activity, and onRequestPermissionsResult continues
                // the flow.
                if (PermissionUtils.hasLocationPermission(getContext())) {
                    startActivity(CloseStoresActivity.createNearStoresIntent(getContext()));
                } else {
                    PermissionUtils.requestLocationPermission(getActivity());
                }
                break;
            }
            case R.id.search_store: {
                // A city is required. A county is optional, because -1 is sent when none is
                // chosen.
                if (selectedCityIndex == -1) {
                    DialogUtils.showWarning(R.string.warn_select_city);
                } else {
                    GetNearStoresRequest getNearStoresRequest = new GetNearStoresRequest();
                    getNearStoresRequest.setCityId(selectedCityIndex == -1 ? -1 : cities.get(selectedCityIndex).getId());
                    // Position 0 is the "Hepsi" entry with id -1, so picking it sends the same
                    // county id as picking no county. For example, position 0 gives -1, and
                    // position 2 gives the id of the second real county.
                    getNearStoresRequest.setCountyId(selectedCountyIndex == -1 ? -1 : counties.get(selectedCountyIndex).getId());
                    startActivity(CloseStoresActivity.createIntent(getContext(), getNearStoresRequest));
                }
                break;
            }
        }
    }

    private void populateCitySpinner() {
        // Names are added in list order, so a spinner position is also an index into cities.
        List<String> cityNames = new ArrayList<>();
        for (City city : cities) {
            cityNames.add(city.getName());
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getActivity(), R.layout.text_spinner, cityNames);
        cityAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        citySpinner.setAdapter(cityAdapter);
    }

    private void populateCountySpinner() {

        // With no counties in the response, the list holds only the "Hepsi" entry.
        if (counties == null) {
            counties = new ArrayList<>();
        }

        County allCounties = new County();
        allCounties.setName("Hepsi");
        allCounties.setId(-1);

        // Inserted at the front of the list just received. Each response replaces counties, so the
        // entry is not stacked up across cities.
        counties.add(0, allCounties);

        List<String> countyNames = new ArrayList<>();
        for (County county : counties) {
            countyNames.add(county.getName());
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getActivity(), R.layout.text_spinner, countyNames);
        cityAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        countySpinner.setAdapter(cityAdapter);

        // A size of 2 means exactly one real county. That county is selected at position 1 instead
        // of leaving "Hepsi" selected; for example, [Hepsi, X] selects X.
        if (counties != null && counties.size() == 2) {
            countySpinner.setSelection(1);
        }
    }

    private void setupSpinnerListeners() {
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the same position again sends no request. Since the index starts at -1,
                // the first selection always does.
                if (selectedCityIndex != position) {
                    if (position != -1) {
                        // The previous city is kept so that a cancelled request can restore it.
                        int previousCity = selectedCityIndex;
                        Call<GetCountiesResponse> call = LcwApplication.getService().getCounties(new CountyRequest(cities.get(position).getId(), true));
                        call.enqueue(new CallBackWrapper<>(createCallback()));
                        showProgress(true, dialog -> cancelCountyRequest(call, previousCity, dialog), null);
                        // The index changes right away, before the counties arrive, so
                        // cancelCountyRequest must set it back.
                        selectedCityIndex = position;
                    }
                }
            }

            private void cancelCountyRequest(Call call, int selectedCity, DialogInterface dialog) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
                // Restores both the spinner and the index to the earlier city, for example from
                // position 3 back to 1. The county list then still belongs to that earlier city.
                citySpinner.setSelection(selectedCity);
                selectedCityIndex = selectedCity;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        countySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCountyIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        countySpinner.showEmptyState();
    }

    @Subscribe(sticky = true)
    public void onEvent(GetCountiesResponse countiesResponse) {
        getEventBus().f(countiesResponse);

        // The old county position has no meaning in the new list, so it is cleared until the user
        // picks again.
        selectedCountyIndex = -1;
        counties = countiesResponse.getCounties();
        populateCountySpinner();
        // Ends the progress shown when the city was chosen.
        hideProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; other codes are ignored.
        switch (requestCode) {
            case 1: {
                // Near-stores opens if either of the first two results is granted. For example,
                // {DENIED, GRANTED} opens it through the second branch; an empty array opens
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(CloseStoresActivity.createNearStoresIntent(getContext()));
                } else if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(CloseStoresActivity.createNearStoresIntent(getContext()));
                }
                break;
            }
        }
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        // Returns a fixed label no matter what screenInfo holds.
        return "mağazadan-teslimat";
    }
}
