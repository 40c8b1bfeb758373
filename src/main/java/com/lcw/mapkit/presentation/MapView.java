package com.lcw.mapkit.presentation;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import mapapi.MapController;
import mapevents.MapReadyListener;

/**
 * The map view of the shop's map kit, as the map screens place it in their layouts: it holds the
 * platform's map ({@link #getMapOperation()}, attached with {@link #setMapOperation}), hands it its
 * screen's lifecycle and asks it for the map. With no map SDK on this machine, the map stand-in
 * draws in this frame and the lifecycle calls do nothing.
 */
public class MapView extends FrameLayout {
    private MapController mapOperation;
    private MapLifecycle lifecycle;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The map this view shows; null while no map SDK has attached one. */
    public MapController getMapOperation() {
        return mapOperation;
    }

    /** Attaches the platform's map; [lifecycle] is the SDK view's own lifecycle, when it has one. */
    public void setMapOperation(MapController mapOperation, MapLifecycle lifecycle) {
        this.mapOperation = mapOperation;
        this.lifecycle = lifecycle;
    }

    /**
     * Asks the attached map for its map; the listener is told once it is ready. With no map SDK on
     * this machine, the map stand-in (stubs/maps) is attached first.
     */
    public void getMapAsync(MapReadyListener listener) {
        if (mapOperation == null) {
            mapOperation = new maps.StandInMap(this);
        }
        mapOperation.requestMap(listener);
    }

    /**
     * Asks the device for its current location once; [onLocation] gets its latitude and longitude,
     * and is not called when the device has none.
     */
    public void requestCurrentLocation(kotlin.jvm.functions.Function2<Object, Object, ?> onLocation) {
        new app.location.LocationProvider(getContext()).requestLocation(location -> {
            if (location != null) onLocation.invoke(location.getLatitude(), location.getLongitude());
            return kotlin.Unit.INSTANCE;
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        if (lifecycle != null) lifecycle.onCreate(savedInstanceState);
    }

    public void onStart() {
        if (lifecycle != null) lifecycle.onStart();
    }

    public void onResume() {
        if (lifecycle != null) lifecycle.onResume();
    }

    public void onPause() {
        if (lifecycle != null) lifecycle.onPause();
    }

    public void onStop() {
        if (lifecycle != null) lifecycle.onStop();
    }

    public void onDestroy() {
        if (lifecycle != null) lifecycle.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (lifecycle != null) lifecycle.onSaveInstanceState(outState);
    }

    /** Memory is low: the attached map's view frees what it can. */
    public void onLowMemory() {
        if (lifecycle != null) lifecycle.onLowMemory();
    }

    /** The lifecycle calls a map SDK's view needs from its screen. */
    public interface MapLifecycle {
        void onCreate(Bundle savedInstanceState);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        void onSaveInstanceState(Bundle outState);

        void onLowMemory();
    }
}
