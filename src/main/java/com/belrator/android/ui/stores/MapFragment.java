/*
 * Shows stores as markers on a Google map in one of two modes, chosen by the fromDelivery
 * argument. In browse mode, clicking an info window opens StoreDetailActivity. In delivery mode,
 * it opens DeliveryStoreDetailActivity, and a marker tap fills a bottom sheet from which the store
 * can be picked. Stores arrive through a sticky StoresLoadedEvent, which rebuilds the markers and
 * writes each marker id back into its Store; click handlers then match markers to stores by that
 * id. The GoogleMap arrives asynchronously in onMapReady, so marker building, camera moves and
 * getVisibleStores all depend on map having been set. Only the first location callback is turned
 * into a UserLocationEvent or LocationErrorEvent.
 */
package com.belrator.android.ui.stores;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.c_2;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.LocationErrorEvent;
import com.belrator.android.events.MapReadyEvent;
import com.belrator.android.events.StoresLoadedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.UserLocationEvent;
import com.belrator.android.models.Store;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.DimensionUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MapFragment extends BaseFragment implements GoogleMap.OnMyLocationChangeListener, OnMapReadyCallback {

    /**
     * Set from the arguments in onCreate. It selects the layout and decides whether the bottom
     * sheet, custom info window and marker-tap handling are wired up.
     */
    private boolean fromDelivery;
    /**
     * Becomes true after the first onMyLocationChange, so lastLocation keeps the first reported
     * location, which may be null, and later updates are ignored.
     */
    private boolean locationReceived;
    private Location lastLocation;
    /**
     * Null until the first StoresLoadedEvent; index i here matches index i in markerPositions.
     */
    private List<Store> stores;
    /**
     * Null until addStoreMarkers first runs. It holds only markers actually placed on a map, so it
     * stays empty while map is null.
     */
    private List<Marker> markers;
    /**
     * Appended in store order by addStoreMarker, even while map is null, and cleared by addStoreMarkers.
     * getVisibleStores reads it by the store's index.
     */
    private List<LatLng> markerPositions = new ArrayList<>();
    /**
     * Null until onMapReady; addStoreMarker skips marker creation while it is null.
     */
    private GoogleMap map;

    /**
     * These views are bound optionally and may be null when the layout lacks them; the code
     * touches them only when fromDelivery is true.
     */
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.bottom_sheet_title)
    TextView bottom_sheet_title;
    @BindView(R.id.bottom_sheet_desc)
    TextView bottom_sheet_desc;
    @BindView(R.id.bottom_sheet_select_store)
    TextView bottom_sheet_select_store;
    @BindView(R.id.bottom_sheet_cancel_store)
    TextView bottom_sheet_cancel_store;

    /**
     * Created only in delivery mode, which is the only mode whose listeners call it.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Throwaway holder bound to each freshly inflated info window view.
     */
    class MarkerInfowViews {
        @BindView(R.id.marker_title) TextView markerTitle;
    }

    /**
     * The flag travels in the arguments Bundle, so it is read back in onCreate rather than held
     * only in a field.
     */
    public static MapFragment newInstance(boolean fromDelivery) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_FROM_STORE_DELIVERY", fromDelivery);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return !fromDelivery ? R.layout.fragment_map : R.layout.fragment_delivery_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is read before super.onCreate, so it is already set when the base class runs
        // and later when getLayoutId picks the layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.fromDelivery = bundle.getBoolean("EXTRA_IS_FROM_STORE_DELIVERY");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fromDelivery) {
            // In delivery mode the sheet starts hidden until a marker is tapped.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.b(true);
            bottomSheetBehavior.b(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    protected void onInflateViews(LayoutInflater inflater, View view) {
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the child fragment with id map is a SupportMapFragment. If no such
        // fragment exists, the call on the next line throws a NullPointerException.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        if (PermissionUtils.hasLocationPermission((Context) getActivity())) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.setOnMyLocationChangeListener(this);
        // Registered in both modes; openStoreDetail picks the target activity from fromDelivery.
        googleMap.setOnInfoWindowClickListener(marker -> openStoreDetail(marker));

        if (fromDelivery) {
            googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning a non-null view from getInfoWindow replaces the whole default
                    // window, so getInfoContents is not needed and returns null.
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.marker_info_window, null);
                    MarkerInfowViews markerInfoWindow = new MarkerInfowViews();
                    ButterKnife.bind(markerInfoWindow, v);
                    markerInfoWindow.markerTitle.setText(marker.getTitle());
                    return v;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });

            // Any tap on empty map area hides the bottom sheet.
            googleMap.setOnMapClickListener(lng -> collapseBottomSheet(lng));

            // showStoreSheet always returns false, so the map's default marker-click behaviour
            // also runs after the sheet is filled.
            googleMap.setOnMarkerClickListener(marker -> showStoreSheet(marker));

            // Stores may have arrived before the map. addStoreMarker then recorded positions but
            // created no markers, so the markers are rebuilt here now that map is set.
            if (markers == null || markers.size() == 0) {
                addStoreMarkers();
            }

            fitMarkersInView();
        }


        // MapReadyEvent is posted in both modes. LocationErrorEvent is also posted when location
        // services are off, whether or not a location ever arrives.
        postEvent(new MapReadyEvent());
        if (!KeyboardUtils.isLocationEnabled(getActivity())) {
            postEvent(new LocationErrorEvent());
        }
    }

    /**
     * Linear search for the store whose stored marker id equals the clicked marker's id. The first
     * match wins, and no match does nothing.
     */
    private void openStoreDetail(Marker marker) {
        for (Store s : stores) {
            if (TextUtils.equals(marker.getId(), s.getMarkerId())) {
                if (!fromDelivery) {
                    startActivity(StoreDetailActivity.createIntent(getActivity(), s));
                    AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "harita", s.getStoreName(), getAnalyticsName(ScreenInfo.GTM));
                } else {
                    startActivity(DeliveryStoreDetailActivity.newIntent(getActivity(), s));
                    AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "harita", s.getStoreName(), getAnalyticsName(ScreenInfo.GTM));
                }
                break;
            }
        }
    }

    private void collapseBottomSheet(LatLng lng) {
        bottomSheetBehavior.b(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Matches the tapped marker to its store by id, fills the sheet's title and address, and
     * attaches fresh listeners bound to that store to both sheet buttons.
     */
    private boolean showStoreSheet(Marker marker) {
        for (Store s : stores) {
            if (TextUtils.equals(marker.getId(), s.getMarkerId())) {
                bottomSheetBehavior.b(BottomSheetBehavior.STATE_EXPANDED);
                bottom_sheet_title.setText(getMarkerTitle(s));
                bottom_sheet_desc.setText(s.getAddress());
                c_2.a(bottom_sheet_select_store, (View.OnClickListener) view -> openDeliveryDetail(s, view));
                c_2.a(bottom_sheet_cancel_store, (View.OnClickListener) view -> onCancelStoreClick(view));
                AnalyticsTracker.trackEvent(getActivity(), "bana-yakin-magazalar", "harita", s.getStoreName(), getAnalyticsName(ScreenInfo.GTM));
                break;
            }
        }
        return false;
    }

    private void openDeliveryDetail(Store s, View view) {
        startActivity(DeliveryStoreDetailActivity.newIntent(getActivity(), s));
    }

    private void onCancelStoreClick(View view) {
        bottomSheetBehavior.b(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Does nothing unless the map exists and holds at least one marker. The camera move, with 200
     * px padding around all marker positions, waits for the map-loaded callback.
     */
    private void fitMarkersInView() {
        if (map != null && markers != null && markers.size() > 0) {
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (Marker m : markers) {
                builder.include(m.getPosition());
            }
            final CameraUpdate u = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
            map.setOnMapLoadedCallback(() -> animateCamera(u));
        }
    }

    private void animateCamera(final CameraUpdate u) {
        map.animateCamera(u);
    }

    /**
     * Dereferences map, so it needs onMapReady to have run. It pairs stores.get(i) with
     * markerPositions.get(i); for example, with three stores and only the second position inside
     * the visible bounds, it returns just that second store.
     */
    public List<Store> getVisibleStores() {
        final LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        List<Store> visibleStores = new ArrayList<Store>();
        if (stores != null) {
            for (int i = 0 ; i < stores.size() ; ++i) {
                if (bounds.contains(markerPositions.get(i))) {
                    visibleStores.add(stores.get(i));
                }
            }
        }
        return visibleStores;
    }

    // Raises the zoom level until the given view width spans at most 10 km.
    private int calculateZoom(int v) {
        // Worked example: if 256 dp converts to 256 px, metersPerPixel starts near 156543. With a
        // width of 1080 px, halving 14 times still leaves about 10319 m, so 15 halvings give zoom
        // 15. A width of 0 skips the loop and returns 0.
        double width = (double) v;
        double equatorLength = 4.0075004E7;
        final double pixelSize = DimensionUtils.dpToPx(getActivity(), 256);
        double metersPerPixel = equatorLength / pixelSize;
        int zoomLevel = 0;
        double mapViewWidth = 10000.0;
        while ((metersPerPixel * width) > mapViewWidth) {
            metersPerPixel /= 2;
            ++zoomLevel;
        }
        return zoomLevel;
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (!locationReceived) {
            lastLocation = location;
            if (location != null) {
                UserLocationEvent event = new UserLocationEvent();
                event.setLocation(location);
                postEvent(event);
            } else {
                postEvent(new LocationErrorEvent());
            }
            locationReceived = true;
        }
    }

    @Override
    public String getAnalyticsName(ScreenInfo screenInfo) {
        return null;
    }

    @Override
    protected ToolbarConfig getScreenEvent() {
        return null;
    }


    /**
     * Called from onEvent and from onMapReady. While map is null it only records positions, and
     * the markers list is left empty.
     */
    public void addStoreMarkers() {
        // Replaces the list each call, removing earlier markers and clearing markerPositions.
        if (markers != null) {
            for (Marker m : markers) {
                m.remove();
            }
        }
        markers = new ArrayList<>();
        markerPositions.clear();
        if (stores != null) {
            for (Store s : stores) {
                addStoreMarker(map, s);
            }
        }
    }

    private void addStoreMarker(GoogleMap googleMap, Store s) {
        // Non-numeric coordinate strings throw NumberFormatException here, stopping the rebuild
        // partway through the store list.
        double latitude = Double.valueOf(s.getLattitude());
        double longitude = Double.valueOf(s.getLongitude());

        final LatLng pos = new LatLng(latitude, longitude);
        // The position is recorded before the null check, so markerPositions stays index-aligned
        // with stores even when no marker is created.
        markerPositions.add(pos);
        if (googleMap != null) {
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(pos)
                    .title(getMarkerTitle(s)));
            markers.add(marker);
            // The marker id is written back into the Store; openStoreDetail and showStoreSheet
            // rely on it to find the store.
            s.setMarkerId(marker.getId());
        }
    }

    private String getMarkerTitle(Store s) {
        // Example: distance "12" and name "Center" give "(12.) Center". A null or empty distance
        // gives just the store name.
        String title = !TextUtils.isEmpty(s.getDistance())
        ? "("+s.getDistance()+".)" + " " + s.getStoreName()
        : s.getStoreName();
        return title;
    }

    /**
     * Sticky delivery lets a StoresLoadedEvent posted before onStart registers the bus still reach
     * this handler.
     */
    @Subscribe(sticky = true)
    public void onEvent(StoresLoadedEvent event) {
        getEventBus().f(event);
        stores = event.getStores();
        addStoreMarkers();
        // Delivery mode fits all markers. Otherwise it zooms on the first received location so the
        // view spans about 10 km. The zoom is skipped until onMapReady and the first location
        // callback have run.
        if (fromDelivery) {
            fitMarkersInView();
        } else if (map != null && lastLocation != null) {
            // Uses the fragment view's pixel width, so it needs getView() to be non-null at this
            // point.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), calculateZoom(getView().getWidth())));
        }
    }
}
