/*
 * The corporate (company) variant of the address form. It adds company name, tax office and tax
 * number fields to the base address form and fills them from an existing address. It checks them
 * before the base fields and sends insert or update requests flagged as corporate. Both request
 * builders read the same form state inherited from BaseAddressFragment: the text fields, the city
 * and county spinners, and the cities and counties lists. Each enqueues its call with a
 * CallBackWrapper tagged with this fragment's getUuid().
 */
package com.belrator.android.ui.address;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.InsertCustomerAddressRequest;
import com.belrator.android.network.request.UpdateCustomerAddressRequest;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.views.LcwFloatingTitleEditText;

public class CorporateAddressFragment extends BaseAddressFragment {

    @BindView(R.id.company_name)
    LcwFloatingTitleEditText companyName;
    @BindView(R.id.tax_office)
    LcwFloatingTitleEditText taxOffice;
    @BindView(R.id.tax_number)
    LcwFloatingTitleEditText taxNumber;

    /**
     * Stores fromAccount in the fragment arguments under "key.from.account", the same key
     * NewAddressActivity and NewAddressFragment use, so the flag survives fragment re-creation.
     */
    public static CorporateAddressFragment newInstance(boolean fromAccount) {
        Bundle args = new Bundle();
        args.putBoolean("key.from.account", fromAccount);
        CorporateAddressFragment fragment = new CorporateAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews(LayoutInflater layoutInflater, View view) {
        super.setupViews(layoutInflater, view);
        // Runs after the base setup. Limits the tax number to 11 characters; setFilters replaces
        // any filters the inner EditText already had.
        InputFilter[] filterArray;
        filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(11);
        taxNumber.getEditText().setFilters(filterArray);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_corporate_address;
    }

    @Override
    protected void fillFields() {
        // The corporate fields are filled before the base class fills the shared ones. address is
        // read with no null check, so it must be set before this is called.
        companyName.setText(address.getCompanyName());
        taxOffice.setText(address.getTaxOffice());
        taxNumber.setText(address.getTaxNumber());
        super.fillFields();
    }

    @Override
    public boolean focusField(AddressValidator addressValidator) {
        // Checks fields in screen order and returns false at the first failure. For example, a bad
        // tax office means the tax number and base fields are not checked at all; the base
        // validation decides only when all three pass.
        if (!addressValidator.validateCompanyName(companyName)) return false;
        if (!addressValidator.validateTaxOffice(taxOffice)) return false;
        if (!addressValidator.validateTaxNumber(taxNumber)) return false;
        return super.focusField(addressValidator);
    }

    @Override
    public void insertAddress() {
        // The progress dialog is shown before the request is built. The spinner positions index
        // into cities and counties, so both lists must be loaded and a row selected, or get()
        // throws.
        showProgressDialog(false, null, null);
        InsertCustomerAddressRequest request = new InsertCustomerAddressRequest();
        request.setAddress(fullAddress.getTextTrimmed());
        request.setAddressDefinition(addressDefinition.getTextTrimmed());
        request.setCityId(cities.get(citySpinner.getSelectedItemPosition()).getId());
        request.setCorporateAddress(true);
        request.setCountyId(counties.get(countySpinner.getSelectedItemPosition()).getId());
        // The single name field is split into first and last name by NameUtils; the same trimmed
        // text is read twice.
        request.setFirstname(NameUtils.getFirstName(nameAndLastname.getTextTrimmed()));
        request.setLastName(NameUtils.getLastName(nameAndLastname.getTextTrimmed()));
        request.setPhoneNumber(phone.getTextAsPhoneNumber());
        request.setTaxNumber(taxNumber.getTextTrimmed());
        request.setTaxOffice(taxOffice.getTextTrimmed());
        request.setCompanyName(companyName.getTextTrimmed());
        LcwApplication.getService().insertCustomerAddress(request).enqueue(new CallBackWrapper<>(getUuid()));
    }

    @Override
    public void updateAddress() {
        // Builds the same request as insertAddress, plus the id of the address being edited. When
        // a field is added to one builder, add it to the other too.
        showProgressDialog(false, null, null);
        UpdateCustomerAddressRequest request = new UpdateCustomerAddressRequest();
        request.setAddress(fullAddress.getTextTrimmed());
        request.setAddressDefinition(addressDefinition.getTextTrimmed());
        request.setCityId(cities.get(citySpinner.getSelectedItemPosition()).getId());
        request.setCorporateAddress(true);
        request.setCountyId(counties.get(countySpinner.getSelectedItemPosition()).getId());
        request.setFirstname(NameUtils.getFirstName(nameAndLastname.getTextTrimmed()));
        request.setLastName(NameUtils.getLastName(nameAndLastname.getTextTrimmed()));
        request.setPhoneNumber(phone.getTextAsPhoneNumber());
        request.setTaxNumber(taxNumber.getTextTrimmed());
        request.setTaxOffice(taxOffice.getTextTrimmed());
        request.setCompanyName(companyName.getTextTrimmed());
        request.setCustomerAddressId(address.getCustomerAddressId());
        LcwApplication.getService().updateCustomerAddress(request).enqueue(new CallBackWrapper<>(getUuid()));

    }

}
