/*
 * Zero-argument callbacks bound to an AddStoreAddressFragment, with kind choosing the work. Kinds
 * 0 and 1 read the isMpStore or isVisible flag from the fragment arguments and return it boxed.
 * Kind 2 returns a newly configured StoreMapFragment. Kind 3 validates and submits the form as
 * OnSaveClick. Every other kind sends OnContinueClick; kinds 3 and above return Unit.
 */
package app.checkout.address8;

import android.os.Bundle;

import app.store.map.StoreMapFragment;

import app.locale.UiMapper;

import app.util.BundleFactory;

import app.nostock.LogTag;

import com.google.protobuf.q6_2;

import kotlin.jvm.functions.Function0;

import app.core.Pair2;

import kotlin.Unit;

public final class ScreenFactory implements Function0 {

    public final int kind;
    public final AddStoreAddressFragment fragment;

    public ScreenFactory(AddStoreAddressFragment addStoreAddressFragment, int i) {
        this.kind = i;
        this.fragment = addStoreAddressFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        AddStoreAddressFragment addStoreAddressFragment = this.fragment;
        switch (this.kind) {
            case 0:
                LogTag logTag = AddStoreAddressFragment.TAG;
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and Bundle.getBoolean yields false for a missing key.
                return addStoreAddressFragment.requireArguments().getBoolean("isMpStore");
            case 1:
                LogTag logTag2 = AddStoreAddressFragment.TAG;
                return addStoreAddressFragment.requireArguments().getBoolean("isVisible");
            case 2:
                LogTag logTag3 = AddStoreAddressFragment.TAG;
                // A null value from either lazy holder leaves its key out of the bundle instead of
                // writing false; hideAppBar is always written as false.
                Boolean bool = (Boolean) addStoreAddressFragment.cityLazy.getValue();
                Boolean bool2 = (Boolean) addStoreAddressFragment.countyLazy.getValue();
                UiMapper uiMapper = new UiMapper(addStoreAddressFragment, 4);
                StoreMapFragment storeMapFragment = new StoreMapFragment();
                storeMapFragment.onStoreSelected = uiMapper;
                Bundle bundle = BundleFactory.fromPairs(new Pair2("hideAppBar", Boolean.FALSE));
                if (bool != null) {
                    bundle.putBoolean("isMpStore", bool.booleanValue());
                }
                if (bool2 != null) {
                    bundle.putBoolean("isVisible", bool2.booleanValue());
                }
                storeMapFragment.setArguments(bundle);
                return storeMapFragment;
            case 3:
                LogTag logTag4 = AddStoreAddressFragment.TAG;
                // Both inputs are validated before their text, isValid() results and phone parts
                // are read. The area code and number are passed through q6_2.h, and the result is
                // sent as the second OnSaveClick value.
                addStoreAddressFragment.getBinding131().textInput.validate();
                addStoreAddressFragment.getBinding131().phoneInput.validate();
                String areaCode = addStoreAddressFragment.getBinding131().phoneInput.getAreaCode();
                String phoneNumber = addStoreAddressFragment.getBinding131().phoneInput.getPhoneNumber();
                AddStoreAddressViewModel viewModel = addStoreAddressFragment.lazyComponentB();
                String text = addStoreAddressFragment.getBinding131().textInput.getText();
                String fullPhoneNumber = q6_2.h(areaCode, phoneNumber);
                boolean isTextValid = addStoreAddressFragment.getBinding131().textInput.isValid();
                boolean isPhoneValid = addStoreAddressFragment.getBinding131().phoneInput.isValid();
                viewModel.onEvent(new OnSaveClick(text, fullPhoneNumber, isTextValid, isPhoneValid));
                return unit;
            default:
                LogTag logTag5 = AddStoreAddressFragment.TAG;
                // Reached by any kind other than 0 to 3, including negative values.
                addStoreAddressFragment.lazyComponentB().onEvent(OnContinueClick.INSTANCE);
                return unit;
        }
    }
}
