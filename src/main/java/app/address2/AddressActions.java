/*
 * Runs one of seven fragment actions, picked by the index given at construction, each time invoke
 * is called. Index 0 zooms the map out. Index 1 reports the working hours panel's visibility.
 * Index 2 builds the address rule adapter. Index 3 builds the pick point adapter with localized
 * weekday labels. Index 4 collects, checks and saves the address form. Index 5 asks for the
 * current location. Any other index zooms in. Every branch reads the fragment passed in. The
 * action branches return Unit and the factory branches return the new adapter.
 */
package app.address2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.address.DispatchingLambda;
import app.checkout.address4.AddressRuleAdapter;
import app.checkout.address4.ValidatableField;
import mapapi.MapController;
import checkout.pickpoint.PickPointAdapter;

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.feature.checkout.domain.model.address.PickPointAddressUiModel;
import com.belrator.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;

public final class AddressActions implements Function0 {
    /**
     * Fixed at construction, so one instance always runs the same branch of invoke.
     */
    public final int index;
    public final PickPointMapFragment fragment;

    public AddressActions(PickPointMapFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PickPointMapFragment pickPointMapFragment;
        int hashCode = index;
        Unit unit = Unit.INSTANCE;
        pickPointMapFragment = fragment;
        switch (hashCode) {
            case 0: {
                // The controller can be null, in which case the zoom is skipped without error; the
                // default branch follows the same rule.
                MapController mapController2 = pickPointMapFragment.mapController;
                if (mapController2 != null) {
                    mapController2.zoomOut();
                }
                return unit;
            }
            case 1: {
                PickPointViewModel viewModel2 = pickPointMapFragment.getViewModel();
                View workingHoursLayout = pickPointMapFragment.getBinding().workingHoursLayout;
                // Sends the current visibility, and the view model decides the
                // next state.
                viewModel2.onEvent(new OnWorkingHoursClick(workingHoursLayout.getVisibility() == View.VISIBLE));
                return unit;
            }
            case 2: {
                // The adapter receives the string map taken from the view state's current value at
                // creation time, plus the view model it reports to.
                Map map = pickPointMapFragment.getViewModel().getViewState().getValue().getAdapterStringMap();
                return new AddressRuleAdapter(pickPointMapFragment.getViewModel(), map);
            }
            case 3: {
                PickPointListener listener = new PickPointListener(pickPointMapFragment, 0);

                // Keys are string resource ids and values are the resolved text; each weekday name
                // is passed as the argument of the wordWithColon format rather than stored raw.
                MapBuilder localizedStrings = new MapBuilder();

                localizedStrings.put(R.string.workingHours, pickPointMapFragment.getStringResourceManager().getString(R.string.workingHours));

                String wordWithColon = pickPointMapFragment.getStringResourceManager().getFormattedString(R.string.wordWithColon,
                        pickPointMapFragment.getStringResourceManager().getString(R.string.monday));
                localizedStrings.put(R.string.monday, wordWithColon);

                String wordWithColon1 = pickPointMapFragment.getStringResourceManager().getFormattedString(R.string.wordWithColon,
                        pickPointMapFragment.getStringResourceManager().getString(R.string.tuesday));
                localizedStrings.put(R.string.tuesday, wordWithColon1);

                String wordWithColon2 = pickPointMapFragment.getStringResourceManager().getFormattedString(R.string.wordWithColon,
                        pickPointMapFragment.getStringResourceManager().getString(R.string.wednesday));
                localizedStrings.put(R.string.wednesday, wordWithColon2);

                String wordWithColon3 = pickPointMapFragment.getStringResourceManager().getFormattedString(R.string.wordWithColon,
                        pickPointMapFragment.getStringResourceManager().getString(R.string.thursday));
                localizedStrings.put(R.string.thursday, wordWithColon3);

                String wordWithColon4 = pickPointMapFragment.getStringResourceManager().getFormattedString(R.string.wordWithColon,
                        pickPointMapFragment.getStringResourceManager().getString(R.string.friday));
                localizedStrings.put(R.string.friday, wordWithColon4);

                String wordWithColon5 = pickPointMapFragment.getStringResourceManager().getFormattedString(R.string.wordWithColon,
                        pickPointMapFragment.getStringResourceManager().getString(R.string.saturday));
                localizedStrings.put(R.string.saturday, wordWithColon5);

                String wordWithColon6 = pickPointMapFragment.getStringResourceManager().getFormattedString(R.string.wordWithColon,
                        pickPointMapFragment.getStringResourceManager().getString(R.string.sunday));
                localizedStrings.put(R.string.sunday, wordWithColon6);

                // The separator text goes into the same map, keyed by its own resource id like the
                // other entries.
                String spaceBetweenTwoWord = pickPointMapFragment.getStringResourceManager().getString(R.string.spaceBetweenTwoWord_android);
                localizedStrings.put(R.string.spaceBetweenTwoWord_android, spaceBetweenTwoWord);

                // The finished map is handed to the adapter together with the listener bound to
                // this fragment.
                Map strings = localizedStrings.build();
                return new PickPointAdapter(listener, strings);
            }
            case 4: {
                // lazyOf wraps a value that is already computed, so getAdapter() runs here once,
                // not when the value is first read.
                Lazy adapter = LazyKt.lazyOf(pickPointMapFragment.getAdapter());
                ArrayList locations = new ArrayList();
                // In edit mode the list starts with the selections already stored in the address
                // rules, and the values read from the form fields are layered on top; otherwise
                // only the field values are used.
                if (pickPointMapFragment.getViewModel().getUiState().getValue().isEditPickPoint()) {
                    Iterable rules = pickPointMapFragment.getViewModel().getUiState().getValue().getAddressRules();
                    Iterator iterator = rules.iterator();
                    while (iterator.hasNext()) {
                        AddressRuleUiModel ruleView = (AddressRuleUiModel) iterator.next();
                        LocationEntityUiModel selected = ruleView.getSelected();
                        if (selected != null) {
                            locations.add(selected);
                        }
                    }
                    // findViewHolderForAdapterPosition returns null for positions that are not
                    // laid out, and instanceof is false for null, so fields scrolled off screen
                    // contribute nothing.
                    int ruleCount = ((AddressRuleAdapter) adapter.getValue()).getItemCount();
                    for (int addressIndex = 0; addressIndex < ruleCount; addressIndex++) {
                        RecyclerView ruleRecyclerView = pickPointMapFragment.getBinding().addressRuleRecyclerView;
                        RecyclerView.ViewHolder ruleView2 = ruleRecyclerView.findViewHolderForAdapterPosition(addressIndex);
                        if (ruleView2 instanceof ValidatableField) {
                            LocationEntityUiModel location = ((ValidatableField) ruleView2).getLocation();
                            if (location != null) {
                                // an entry of the same type is replaced, otherwise the location is appended
                                int size = locations.size();
                                // Example: the list holds types [3, 5] and a field yields type 5.
                                // At position 0 there is no match, so existingIndex becomes 1; at
                                // position 1 the types match and the loop breaks, so entry 1 is
                                // replaced. A field of type 7 runs the loop to the end, which sets
                                // -1, and the location is appended.
                                int existingIndex = 0;
                                int position = 0;
                                while (true) {
                                    if (position >= size) {
                                        existingIndex = -1;
                                        break;
                                    }
                                    Object entry = locations.get(position);
                                    position++;
                                    if (((LocationEntityUiModel) entry).getAddressEntityTypeId() == location.getAddressEntityTypeId()) {
                                        break;
                                    }
                                    existingIndex++;
                                }
                                if (existingIndex != -1) {
                                    locations.set(existingIndex, location);
                                } else {
                                    locations.add(location);
                                }
                            }
                        }
                    }
                } else {
                    // Outside edit mode, entries are not merged by type; each bound field with a
                    // location is appended in adapter order.
                    int ruleCount = ((AddressRuleAdapter) adapter.getValue()).getItemCount();
                    for (int ruleIndex = 0; ruleIndex < ruleCount; ruleIndex++) {
                        RecyclerView ruleRecyclerView = pickPointMapFragment.getBinding().addressRuleRecyclerView;
                        RecyclerView.ViewHolder ruleView2 = ruleRecyclerView.findViewHolderForAdapterPosition(ruleIndex);
                        if (ruleView2 instanceof ValidatableField) {
                            LocationEntityUiModel location = ((ValidatableField) ruleView2).getLocation();
                            if (location != null) {
                                locations.add(location);
                            }
                        }
                    }
                }

                // Any null link in selected pick point → address → full address falls back to the
                // pick point address kept in the UI state.
                GetPickPointUiModel pickPointUiModel6 = pickPointMapFragment.getPickPointViewModel().getSelectedPickPoint();
                PickPointAddressUiModel pickPointAddress;
                String fullAddress;
                if (pickPointUiModel6 == null || (pickPointAddress = pickPointUiModel6.getAddress()) == null || (fullAddress = pickPointAddress.getFullAddress()) == null) {
                    fullAddress = pickPointMapFragment.getViewModel().getUiState().getValue().getPickPointAddress();
                }

                // The address text travels as an extra entry with a fixed entity type id; its
                // coordinates are zero and its other text fields are empty.
                locations.add(new LocationEntityUiModel(0L, 105L, fullAddress, "", 0.0d, 0.0d, false, "", "", "", ""));

                // The selected pick point is looked up again for its name, with the UI state's
                // pick point title as the fallback.
                GetPickPointUiModel pickPointUiModel = pickPointMapFragment.getPickPointViewModel().getSelectedPickPoint();
                String pickPointName;
                if (pickPointUiModel == null || (pickPointName = pickPointUiModel.getName()) == null) {
                    pickPointName = pickPointMapFragment.getViewModel().getUiState().getValue().getPickPointTitle();
                }

                // The name is appended last, after the address entry, under its own fixed entity
                // type id.
                locations.add(new LocationEntityUiModel(0L, 106L, pickPointName, "", 0.0d, 0.0d, false, "", "", "", ""));

                // All positions are checked without stopping early, so isValid() runs on every
                // bound field even after one has failed; unbound positions count as valid.
                int count = ((AddressRuleAdapter) adapter.getValue()).getItemCount();
                int allValid = 1;
                int position = 0;
                while (position < count) {
                    RecyclerView ruleRecyclerView = pickPointMapFragment.getBinding().addressRuleRecyclerView;
                    RecyclerView.ViewHolder ruleView2 = ruleRecyclerView.findViewHolderForAdapterPosition(position);
                    if ((ruleView2 instanceof ValidatableField) && !((ValidatableField) ruleView2).isValid()) {
                        allValid = 0;
                    }
                    position++;
                }
                // The location list is always built, but the save event is sent only when no bound
                // field reported invalid; otherwise invoke just returns Unit.
                if (allValid != 0) {
                    PickPointViewModel viewModel2 = pickPointMapFragment.getViewModel();
                    // The flag records whether a pick point is selected at this moment,
                    // independent of the fallbacks used for the address and name entries.
                    viewModel2.onEvent(new OnSaveClick(locations, pickPointMapFragment.getPickPointViewModel().getSelectedPickPoint() != null));
                }

                return unit;
            }
            case 5: {
                // Without location permission no request is made, and the permission dialog is
                // shown instead; the result callback is a DispatchingLambda bound to this fragment
                // with index 8.
                if (pickPointMapFragment.hasLocationPermission()) {
                    pickPointMapFragment.getBinding().locationView.requestCurrentLocation(new DispatchingLambda(pickPointMapFragment, 8));
                } else {
                    pickPointMapFragment.showLocationPermissionDialog();
                }
                return unit;
            }
            // Covers index 6 and every value not matched above.
            default: {

                MapController mapController = pickPointMapFragment.mapController;
                if (mapController != null) {
                    mapController.zoomIn();
                }
                return unit;
            }
        }
    }

}
