package app.store.map;

import mapevents.MarkerClickListener;

import app.result.AmountInfoDtoSerializer;

import map.MapMarker;

import app.util4.CommentView;

import pw0.x_2;

public final class StoreMapCallback implements MarkerClickListener, AmountInfoDtoSerializer {
    public final StoreMapFragment fragment;

    public StoreMapCallback(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Marker tags hold store ids; true marks the click as handled here.
     */
    @Override
    public boolean onMarkerClick(MapMarker marker) {
        CommentView logger = StoreMapFragment.logger;
        Object tag_ = marker.tag;
        // A null tag becomes the text "null" instead of throwing.
        String tagStr = String.valueOf(tag_);
        Long result = x_2.A(tagStr);
        // Tags that yield no id are ignored and the click is reported unhandled.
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
        // Unboxing throws unless the result is a non-null Boolean.
        boolean granted = ((Boolean) permissionGranted);
        CommentView logger = StoreMapFragment.logger;
        fragment.getViewModel().onEvent(new LocationPermissionUpdate(granted));
    }
}
