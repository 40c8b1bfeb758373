/*
 * Shows one store, received as a Parcelable under "key.store": its name, address and phone, plus a
 * map with a single marker at the store's coordinates. Tapping the phone container opens the phone
 * dialer with the store's number and records an analytics event. Views are bound in onCreate and
 * unbound in onDestroy through the Unbinder kept in a field.
 */
package com.belrator.android.ui.stores;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.c_2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belrator.android.R;
import com.belrator.android.models.Store;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.views.LcwTextView;

public class StoreDetailActivity extends AppCompatActivity implements OnMapReadyCallback {

    private Store store;
    private Unbinder unbinder;

    @BindView(R.id.store_address)
    LcwTextView storeAdress;
    @BindView(R.id.store_name)
    LcwTextView storeName;
    @BindView(R.id.store_phone)
    LcwTextView storePhone;
    @BindView(R.id.store_toolbar)
    Toolbar storeToolbar;

    static {
        try {
            if (!com.appdynamics.eumagent.runtime.a_2.a) {
                com.appdynamics.eumagent.runtime.a_2.a = true;
            }
        } catch (Throwable e) {}
    }

    /**
     * The "key.store" key must match the one onCreate reads; the Store is passed as a Parcelable
     * extra.
     */
    public static Intent createIntent(Context context, Store s) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.store", s);
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2.a(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        // If the extra is missing, store is null and the setText calls below throw a
        // NullPointerException.
        store = (Store) getIntent().getParcelableExtra("key.store");
        // store is assigned before getMapAsync, so onMapReady can read it when the map becomes
        // ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.lite_map);
        mapFragment.getMapAsync(this);
        storeAdress.setText(store.getAddress());
        storeName.setText(store.getStoreName());
        storePhone.setText(store.getStorePhone());
    }

    @Override
    protected void onStart() {
        c_2.a(this);
        super.onStart();
        AnalyticsTracker.trackScreen(this, "magaza-detay");
    }

    @Override
    protected void onStop() {
        c_2.d(this);
        super.onStop();
    }

    private void setupToolbar() {
        // Uses findViewById for the same toolbar that ButterKnife also binds to storeToolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.store_toolbar));
        getSupportActionBar().b(false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Coordinates are stored as strings; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        LatLng pos = new LatLng(Double.parseDouble(store.getLattitude()), Double.parseDouble(store.getLongitude()));
        // The camera jumps straight to zoom 13 on the store without animating.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 13.0F));
        MarkerOptions markerOpt = new MarkerOptions().position(pos).title(store.getStoreName());
        googleMap.addMarker(markerOpt);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.store_phone_container)
    public void onClick(View view){
        // ACTION_DIAL only pre-fills the dialer, so no call is placed and no call permission is
        // needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // Whitespace is trimmed so it does not end up in the tel: URI.
        callIntent.setData(Uri.parse("tel:" + store.getStorePhone().trim()));
        startActivity(callIntent);
        AnalyticsTracker.trackEvent(this, "bana-yakin-magazalar", "call", store.getStoreName(), "magaza-detay");
    }

    @Override
    protected void onDestroy() {
        c_2.e(this);
        super.onDestroy();
        // Clears the bound view fields after the base class has torn the activity down.
        unbinder.unbind();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        c_2.a(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        c_2.a(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        c_2.c(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        c_2.f(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        c_2.b(this);
        super.onResume();
    }
}
