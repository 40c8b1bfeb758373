/*
 * Provides the shared address form that subclasses use to insert or update an address through
 * insertAddress and updateAddress. setupView loads the cached cities, counties and address, and
 * onDataLoaded parses them with Gson before populateViews fills the spinners and text fields. A
 * null address means a new entry. Choosing a city requests its counties, and the
 * GetCountiesResponse tagged with this fragment's uuid refills the county spinner. Focus then
 * moves through city, county and full address using the selected indexes. validate checks the
 * fields in form order, and an insert or update response is turned into an AddressSavedEvent.
 */
package com.belrator.android.ui.address;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.cache.AddressCacheData;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.AddressSavedEvent;
import com.belrator.android.models.Address;
import com.belrator.android.models.City;
import com.belrator.android.models.County;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CountyRequest;
import com.belrator.android.network.response.GetCountiesResponse;
import com.belrator.android.network.response.InsertCustomerAddressResponse;
import com.belrator.android.network.response.UpdateCustomerAddressResponse;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.PhoneFormatter;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.utils.mask.PhoneMaskWatcher;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public abstract class BaseAddressFragment extends BaseFragment {

    @BindView(R.id.city_spinner)
    LcwFloatingTitleSpinner citySpinner;
    @BindView(R.id.county_spinner)
    LcwFloatingTitleSpinner countySpinner;
    @BindView(R.id.address_definition)
    LcwFloatingTitleEditText addressDefinition;
    @BindView(R.id.nameAndLastname)
    LcwFloatingTitleEditText nameAndLastname;
    @BindView(R.id.phone)
    LcwFloatingTitleEditText phone;
    @BindView(R.id.address_full)
    LcwFloatingTitleEditText fullAddress;

    protected Address address;
    protected List<City> cities;
    protected List<County> counties;
    private boolean fromAccount;
    /**
     * -1 means no city is chosen. validate and focusField test for this value, and fillFields or
     * the city listener replace it.
     */
    private int selectedCityIndex = -1;
    /**
     * -1 means no county is chosen. It is reset to -1 whenever a new county list arrives.
     */
    private int selectedCountyIndex = -1;

    /**
     * Chooses between two phone layouts: a prefix plus a number field when true, or a single field
     * masked as "0(###) ### ####" when false. It is read once in setupView.
     */
    private boolean newPhoneFormat = false;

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

    public abstract void insertAddress();

    public abstract void updateAddress();

    @Override
    protected void setupView(LayoutInflater inflater, final View view) {
        newPhoneFormat = AppSettings.isNewPhoneFormatEnabled(getContext());
        fromAccount = getArguments().getBoolean("key.from.account");

        // Load the cached cities, counties and address, then fill the form
        b.b.b.b_2 addressCacheDataDisposable = b.b.b_2.a(this::loadLocalData)
                .b(b.b.g.a_2.b())
                .a(this::onLoadError)
                .a(b.b.a.b.a_2.a())
                .b(cacheData -> {
                    // Receives the cache row loaded through loadLocalData and hands it, with the
                    // root view, to onDataLoaded.
                    onDataLoaded(view, cacheData);
                });
        // The subscription handle is passed to getDisposables() instead of being dropped.
        getDisposables().a(addressCacheDataDisposable);
    }

    private AddressCacheData loadLocalData() throws Exception {
        return getDatabase().addressCacheDao().getAddressCache();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        LogUtils.log(getString(R.string.fabric_response_status),
                "BaseAddressFragment");
    }

    private void onDataLoaded(View view, AddressCacheData addressCacheData) throws Exception {
        Gson gson = new Gson();
        Type cityJson = new TypeToken<List<City>>() {
        }.getType();
        // Gson returns null for null JSON. A null cached address therefore leaves the address
        // field null, and the form treats it as a new entry.
        cities = gson.fromJson(addressCacheData.getCitiesJson(), cityJson);

        Type countyJson = new TypeToken<List<County>>() {
        }.getType();
        counties = gson.fromJson(addressCacheData.getCountiesJson(), countyJson);

        Type addressJson = new TypeToken<Address>() {
        }.getType();
        address = gson.fromJson(addressCacheData.getAddressJson(), addressJson);

        populateViews(view);
    }

    private void populateViews(View view) {
        // When counties are empty, the county spinner is put into its empty state, and tapping it
        // warns the user to choose a city first.
        setupPhoneEditorAction();
        setupCitySpinner();
        if (!ListUtils.isEmpty(counties)) {
            setupCountySpinner();
        } else {
            setupCountyEmptyClick();
        }
        if (address != null) {
            fillFields();
        } else {
            if (!newPhoneFormat) {
                phone.addTextWatcher(new PhoneMaskWatcher(
                        "0(###) ### ####", phone,
                        null, true));
            }
        }

        // The listeners are attached after fillFields has set selectedCityIndex. When the spinner
        // reports the preselected city, the guard finds it equal to selectedCityIndex and no
        // county request is sent.
        setupSpinnerListeners();

        // A new address opens the keyboard on the first field; an existing address clears focus so
        // that no field is active.
        if (address == null) {
            KeyboardUtils.showKeyboard(getContext(), addressDefinition);
        } else {
            view.clearFocus();
        }
    }

    private void setupPhoneEditorAction() {
        EditText phoneEditText;
        if (newPhoneFormat) {
            phoneEditText = phone.getPrefixEditText();
        } else {
            phoneEditText = phone.getEditText();
        }

        // Returning true consumes every editor action, so only NEXT triggers anything and the
        // other actions are swallowed.
        phoneEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                KeyboardUtils.hideKeyboard(getActivity(), getView());
                focusField(FocusTarget.city);
            }

            return true;
        });
    }

    /**
     * The cases deliberately fall through. An unselected city opens the city spinner and stops
     * there; otherwise an unselected county opens the county spinner. If both are chosen, the
     * full-address field gets focus and the keyboard, but only for a new address. For example,
     * when editing an address whose city and county are set, nothing happens.
     */
    private void focusField(FocusTarget target) {
        switch (target) {
            case city:
                if (selectedCityIndex == -1) {
                    // The spinner is opened through a Handler 50 ms later instead of straight
                    // away.
                    new Handler().postDelayed(this::focusCitySpinner, 50);
                    break;
                }
            case county:
                if (selectedCountyIndex == -1) {
                    new Handler().postDelayed(this::focusCountySpinner, 50);
                    break;
                }
            case full_address:
                if (address == null) {
                    fullAddress.requestFocus();
                    fullAddress.performClick();

                    KeyboardUtils.showKeyboard(getContext(), fullAddress);
                    break;
                }
        }
    }

    private void focusCitySpinner() {
        citySpinner.requestFocus();
        citySpinner.performClick();
    }

    private void focusCountySpinner() {
        countySpinner.requestFocus();
        countySpinner.performClick();
    }

    private void setupSpinnerListeners() {
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int
                    position, long l) {
                // Skips re-selecting the current city and the invalid position -1, so no county
                // request is sent for them.
                if (selectedCityIndex == position || position == -1) {
                    return;
                }

                // Captured per selection, so a cancel restores the city selected before this one.
                final int previousCityIndex = selectedCityIndex;
                // Counties are fetched by the chosen city's id. Tagging the callback with
                // getUuid() lets onEvent(GetCountiesResponse) accept only this fragment's reply.
                Call<GetCountiesResponse> call = LcwApplication.getService().
                        getCounties(new CountyRequest(cities.get(position).getId()));
                call.enqueue(new CallBackWrapper<>(getUuid()));
                // Cancelling the progress dialog aborts the request and restores the previous city
                showProgress(true,
                        dialogInterface ->
                                restoreCitySelection(call, previousCityIndex, dialogInterface)
                        , null);

                // Updated only after the request and dialog are set up, so previousCityIndex still
                // holds the old value. For example, if the city moves from 3 to 7 and the user
                // cancels, the spinner goes back to 3.
                selectedCityIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

            private void restoreCitySelection(Call<GetCountiesResponse> call, int index,
                                              DialogInterface dialogInterface) {
                // The call is only cancelled if it is not already cancelled.
                if (!call.isCanceled()) {
                    call.cancel();
                }

                citySpinner.setSelection(index);
                selectedCityIndex = index;
            }
        });

        countySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int
                    position, long l) {
                // Any selection, including one set by fillFields, records the index and passes
                // focus on; that focus step only acts for a new address.
                selectedCountyIndex = position;
                focusField(FocusTarget.full_address);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    protected void fillFields() {
        addressDefinition.setText(address.getAddressDefinition());

        String firstName = address.getFirstName();
        String lastName = address.getLastName();

        // The name fields are joined with a space. A first name alone fills the field by itself; a
        // last name is appended after a space to whatever text the field already holds.
        if (!TextUtils.isEmpty(firstName)) {
            nameAndLastname.setText(firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            nameAndLastname.setText(nameAndLastname.getTextAsString() + " " +
                    lastName);
        }

        fullAddress.setText(address.getAddress());

        // The old format gives the stored number to the mask watcher. The new format splits it
        // into a prefix and a number, and is skipped when the number is empty.
        if (!newPhoneFormat) {
            phone.addTextWatcher(new PhoneMaskWatcher(
                    "0(###) ### ####", phone,
                    address.getPhoneNumber(), true));
        } else if (!TextUtils.isEmpty(address.getPhoneNumber())) {
            phone.setPrefix(PhoneFormatter.extractPrefix(address
                    .getPhoneNumber()));
            phone.setText(PhoneFormatter.extractNumber(address
                    .getPhoneNumber()));
        }

        if (!ListUtils.isEmpty(counties)) {
            List<String> countyNames = new ArrayList<>();
            for (County county : counties) {
                countyNames.add(county.getName());
            }
            ArrayAdapter<String> countyAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.text_spinner, countyNames);
            countyAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
            countySpinner.setAdapter(countyAdapter);
        }
        // Cities are matched by id, not by position. If no city matches, selectedCityIndex stays
        // -1 and validate asks the user to pick a city.
        int value = address.getCityId();
        for (int i = 0; i < cities.size(); i++) {
            if (value == cities.get(i).getId()) {
                citySpinner.setSelection(i);
                selectedCityIndex = i;
                break;
            }
        }
        value = address.getCountyId();
        // A null or empty county list just leaves the county unselected.
        for (int i = 0; counties != null && i < counties.size(); i++) {
            if (value == counties.get(i).getId()) {
                countySpinner.setSelection(i);
                selectedCountyIndex = i;
                break;
            }
        }
    }

    private void setupCountySpinner() {
        List<String> countyNames = new ArrayList<>();
        for (County county : counties) {
            countyNames.add(county.getName());
        }
        ArrayAdapter<String> countyAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.text_spinner, countyNames);
        countyAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        countySpinner.setAdapter(countyAdapter);
    }

    private void setupCitySpinner() {
        List<String> cityNames = new ArrayList<>();
        for (City city : cities) {
            cityNames.add(city.getName());
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.text_spinner, cityNames);
        cityAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        citySpinner.setAdapter(cityAdapter);
    }

    @Subscribe(sticky = true)
    public void onEvent(GetCountiesResponse countiesResponse) {
        if (countiesResponse.getUuid() != getUuid()) {
            return;
        }

        getEventBus().removeStickyEvent(countiesResponse);
        // Resets the county because it belonged to the previous city's list. This also makes the
        // focusField call below open the county spinner.
        selectedCountyIndex = -1;

        counties = countiesResponse.getCounties();
        List<String> countyNames = new ArrayList<>();
        for (County county : counties) {
            countyNames.add(county.getName());
        }
        ArrayAdapter<String> countyAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.text_spinner, countyNames);
        countyAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        countySpinner.setAdapter(countyAdapter);
        // Closes the progress dialog that the city listener opened with its cancel handler.
        hideProgress();

        focusField(FocusTarget.county);
    }

    /**
     * Checks run in the order of the form and stop at the first failure, so at most one problem is
     * reported per call.
     */
    public boolean validate(AddressValidator addressValidator) {
        if (!addressValidator.isAddressDefinitionValid(addressDefinition)) {
            return false;
        }

        if (TextUtils.isEmpty(nameAndLastname.getText().toString())) {
            DialogUtils.showWarning(nameAndLastname,
                    getString(R.string.warn_name_surname_empty));
            return false;
        } else if (!NameUtils.isValidName(nameAndLastname)) {
            return false;
        }

        if (!PhoneValidator.isValid(phone.getTextTrimmed(), newPhoneFormat)) {
            // The warning text depends on which phone format is active.
            int phone_format_resid = R.string.warn_phone_format;
            if (newPhoneFormat) {
                phone_format_resid = R.string.warn_phone_new_format;
            }

            DialogUtils.showWarning(phone, getString(phone_format_resid), newPhoneFormat);
            return false;
        }

        if (selectedCityIndex == -1) {
            DialogUtils.showWarning(R.string.warn_select_city);
            return false;
        }

        if (selectedCountyIndex == -1) {
            DialogUtils.showWarning(R.string.warn_select_county);
            return false;
        }

        if (!addressValidator.isFullAddressValid(fullAddress)) {
            return false;
        }

        return true;
    }

    /**
     * This is not sticky, so a response posted between onStop and the next onStart is not
     * delivered here.
     */
    @Subscribe
    public void onEvent(InsertCustomerAddressResponse response) {
        if (response.getUuid() != getUuid()) {
            return;
        }

        Address address = response.getAddress();
        // The saved-address event is keyed by the activity's hashCode and carries the id of the
        // address the server returned.
        AddressSavedEvent saveEvent = new AddressSavedEvent(getActivity().hashCode(),
                address.getCustomerAddressId());
        postEvent(saveEvent);
        hideProgress();
    }

    @Subscribe
    public void onEvent(UpdateCustomerAddressResponse response) {
        if (response.getUuid() != getUuid()) {
            return;
        }

        Address address = response.getAddress();
        AddressSavedEvent saveEvent = new AddressSavedEvent(getActivity().hashCode(),
                address.getCustomerAddressId());
        postEvent(saveEvent);
        hideProgress();
    }

    private void setupCountyEmptyClick() {
        countySpinner.setEmpty();
        countySpinner.setOnEmptySpinnerClickedListener(BaseAddressFragment::showSelectCityWarning);
    }

    private static void showSelectCityWarning() {
        DialogUtils.showWarning(R.string.warn_select_city_before_county);
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        // No screen name is returned for a new address; an existing one reports
        // "adres-guncelleme".
        if (address == null) {
            return null;
        }

        return "adres-guncelleme";
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    /**
     * The switch in focusField lists these same values in this order and falls through from one
     * case to the next.
     */
    private enum FocusTarget {
        city,
        county,
        full_address
    }
}
