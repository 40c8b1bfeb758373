/*
 * Connects map and permission results to the store map view model: marker clicks become
 * OnMapItemClicked events, and permission results become LocationPermissionUpdate events.
 */
package app.store.map;

import mapevents.MarkerClickListener;

import app.result.AmountInfoDtoSerializer;

import map.MapMarker;

public final class StoreMapCallback implements MarkerClickListener, AmountInfoDtoSerializer {
    public final StoreMapFragment fragment;

    public StoreMapCallback(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(MapMarker marker) {
        StoreMapFragment.Companion logger = StoreMapFragment.Companion;
        Object tag_ = marker.getTag();
        // The tag's text must parse as a long store id. A null tag becomes the text "null" and
        // fails to parse, so onMarkerClick returns false without sending an event.
        String tagStr = String.valueOf(tag_);
        Long result = kotlin.text.StringsKt.toLongOrNull(tagStr);
        if (result != null) {
            long storeId = result;
            fragment.getViewModel().onEvent(new OnMapItemClicked(storeId, marker));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResult(Object permissionGranted) {
        boolean granted = ((Boolean) permissionGranted);
        StoreMapFragment.Companion logger = StoreMapFragment.Companion;
        fragment.getViewModel().onEvent(new LocationPermissionUpdate(granted));
    }
}
