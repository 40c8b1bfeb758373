/*
 * A coroutine body that handles values collected for the pick point fragment, in one of two roles
 * set by index. With index 0, a search string is forwarded to the view model as
 * SearchQueryChanged. With any other index, an AddressEffect is turned into UI work: error
 * messages, passing a saved address to a callback and closing, showing or hiding the working hours
 * panel, or opening a selection sheet. invoke calls create, which makes a new instance carrying
 * the value, then runs invokeSuspend on it; invokeSuspend finishes without suspending.
 */
package app.address2;

import android.view.View;

import androidx.compose.runtime.w0;

import app.address4.AddressFragmentFactory;
import app.addressselect.AddressEntitySelectionSheet;
import app.checkout.address.ActionDispatcher;
import app.core2.CommonHelper;
import app.errors.NoWhenBranchException;

import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once per instance; create copies it forward, so the role is kept for every value
     * collected.
     */
    public final int index;

    public final PickPointMapFragment fragment;
    /**
     * Holds the value being handled in this run; create sets it and invokeSuspend reads it once.
     */
    public Object notifyOnPoiTap;

    public AddressEventCollector(int index, PickPointMapFragment fragment, Continuation drawMapMarkers) {
        super(2, drawMapMarkers);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object setAddressFavorite, Continuation drawMapMarkers) {
        // Each value gets its own instance: index 0 stays 0 and any other index becomes 1.
        switch (index) {
            case 0: {
                AddressEventCollector addressEventCollector = new AddressEventCollector(0, fragment, drawMapMarkers);
                addressEventCollector.notifyOnPoiTap = setAddressFavorite;
                return addressEventCollector;
            }
            default: {
                AddressEventCollector addressEventCollector = new AddressEventCollector(1, fragment, drawMapMarkers);
                addressEventCollector.notifyOnPoiTap = setAddressFavorite;
                return addressEventCollector;
            }
        }
    }

    @Override
    public final Object invoke(Object poiNo, Object addMapMarker) {
        switch (index) {
            case 0: {
                // The casts fix the value type per role: String for index 0, AddressEffect
                // otherwise; any other type throws ClassCastException.
                return ((AddressEventCollector) create((String) poiNo, (Continuation) addMapMarker)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((AddressEventCollector) create((AddressEffect) poiNo, (Continuation) addMapMarker)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int hashCode = index;
        Unit unit = Unit.INSTANCE;
        PickPointMapFragment pickPointMapFragment = fragment;
        switch (hashCode) {
            case 0: {
                String poiNo = (String) notifyOnPoiTap;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the result carries a failure; invoke always passes Unit, so this
                // only matters when the body is resumed another way.
                ResultKt.throwOnFailure($result);
                pickPointMapFragment.getViewModel().onEvent(new SearchQueryChanged(poiNo));
                return unit;
            }
            default: {
                AddressEffect addressEffect = (AddressEffect) notifyOnPoiTap;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                if (addressEffect instanceof SelectFirstError) {
                    LcwSlideDownMessageView errorView = pickPointMapFragment.getBinding22().messageView;
                    LcwSlideDownMessageView.showMessage(errorView, ((SelectFirstError) addressEffect).message);
                } else if (addressEffect instanceof OnAddressInsert) {
                    // The inserted address goes to the callback stored in markerLayer; if none is
                    // set, the fragment still closes.
                    Function1 onAddressInsert = pickPointMapFragment.markerLayer;
                    if (onAddressInsert != null) {
                        onAddressInsert.invoke(((OnAddressInsert) addressEffect).address);
                    }
                    pickPointMapFragment.dismiss();
                } else if (addressEffect instanceof OnAddressUpdate) {
                    // Same as the insert branch, but uses the callback in clusterLayer.
                    Function1 onAddressUpdate = pickPointMapFragment.clusterLayer;
                    if (onAddressUpdate != null) {
                        onAddressUpdate.invoke(((OnAddressUpdate) addressEffect).address);
                    }
                    pickPointMapFragment.dismiss();
                } else if (addressEffect instanceof AddressSelectionResult) {
                    View workingHoursLayout = pickPointMapFragment.getBinding22().workingHoursLayout;
                    // 8 is View.GONE, so this hides the working hours panel.
                    workingHoursLayout.setVisibility(8);
                } else if (addressEffect instanceof CategoryClickAction) {
                    View workingHoursLayout = pickPointMapFragment.getBinding22().workingHoursLayout;
                    // 0 is View.VISIBLE, so this shows the working hours panel.
                    workingHoursLayout.setVisibility(0);
                } else if (addressEffect instanceof ShowAddressEntitySelectionDialog) {
                    CommonHelper globals = PickPointMapFragment.clusterSpec;
                    // The entity selection sheet opens only with location permission; without it,
                    // the permission dialog is shown and the effect's list is dropped.
                    if (pickPointMapFragment.hasLocationPermission()) {
                        AddressEntitySelectionSheet bottomSheet = AddressFragmentFactory.newLocationSelectionFragment$default(AddressEntitySelectionSheet.defaultConfig, ((ShowAddressEntitySelectionDialog) addressEffect).addressEntityList, null, 6);
                        // The sheet reports through an ActionDispatcher bound to this fragment
                        // with index 5, and the tag is what the child fragment manager records it
                        // under.
                        bottomSheet.viewModelFactory = new ActionDispatcher(pickPointMapFragment, 5);
                        bottomSheet.show(pickPointMapFragment.getChildFragmentManager(), "SelectionBottomSheetFragment");
                    } else {
                        pickPointMapFragment.showLocationPermissionDialog();
                    }
                } else if (addressEffect instanceof SelectPickPointError) {
                    LcwSlideDownMessageView errorView = pickPointMapFragment.getBinding22().messageView;
                    LcwSlideDownMessageView.showMessage(errorView, ((SelectPickPointError) addressEffect).message);
                } else {
                    // Any AddressEffect type not matched above ends here and throws, so each new
                    // effect type needs its own branch.
                    if (!(addressEffect instanceof ShowAreaCodeSelection)) {
                        throw new NoWhenBranchException(0);
                    }
                    // The callback gets the phone code list from the current UI state, while the
                    // sheet displays the list carried in the effect.
                    ArrayList geoPhoneList = ((UiState) pickPointMapFragment.getViewModel().uiState.stateFlow.getValue()).phoneCodeList;
                    AddressEntitySelectionSheet bottomSheet = AddressFragmentFactory.newLocationSelectionFragment$default(AddressEntitySelectionSheet.defaultConfig, ((ShowAreaCodeSelection) addressEffect).geoPhoneList, null, 2);
                    bottomSheet.viewModelFactory = new w0(4, geoPhoneList, pickPointMapFragment);
                    bottomSheet.show(pickPointMapFragment.getChildFragmentManager(), "PhoneCodeSelector");
                }
                return unit;
            }
        }
    }

}
