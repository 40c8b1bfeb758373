/*
 * Recycler adapter for the store search screen. Position 0 is a header with size and height chips,
 * city and county spinners and a search button; each following row shows one store, with a map
 * that is visible only for the selected store. The header keeps the user's choices and, after
 * checks, posts a StoreSearchRequest on AppEventBus. City changes go out as CitySelectedEvent, and
 * setCounties fills the county spinner. Results arrive through setStores, and a tap on a store row
 * posts StoreSelectedEvent. A store's index is its adapter position minus getHeaderCount(), which
 * is 1.
 */
package com.belrator.android.ui.searchinstore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.c_2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belrator.android.R;
import com.belrator.android.core.AppEventBus;
import com.belrator.android.events.StoreSearchRequest;
import com.belrator.android.events.StoreSelectedEvent;
import com.belrator.android.events.CitySelectedEvent;
import com.belrator.android.models.City;
import com.belrator.android.models.County;
import com.belrator.android.models.Size;
import com.belrator.android.models.Store;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.FilterTextView;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchInStoreAdapter extends BaseRecyclerAdapter {

    /**
     * Tag strings put on size and height chips; onClick compares a tapped view's tag with them by
     * equals to tell which row it belongs to.
     */
    private static String SIZE_TAG_KEY = "key.tag.size";
    private static String HEIGHT_TAG_KEY = "key.tag.height";


    private Context context;
    private LayoutInflater inflater;
    private List<Size> sizes;
    /**
     * Starts empty so getContentItemCount is 0 before any results arrive.
     */
    private List<Store> stores = new ArrayList<>();
    private List<City> cities;
    /**
     * Null until setCounties; the county listener and submitSearch index into it by spinner
     * position.
     */
    private List<County> counties;

    /**
     * Index into stores of the row whose map is open, -1 for none; bindStoreViewHolder compares it
     * with the content position it binds.
     */
    private int selectedStorePosition = -1;
    /**
     * Assigned by the HeaderViewHolder constructor, so setCounties only works after the header row
     * has been created.
     */
    private HeaderViewHolder headerHolder;

    /**
     * cities and sizes are kept by reference; the header reads them once, when it is created.
     */
    public SearchInStoreAdapter(Context context, ArrayList<City> cities, ArrayList<Size> sizes) {
        this.sizes = sizes;
        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only records the index; rows must be rebound for the change to show.
     */
    public void setSelectedStorePosition(int selectedStorePosition) {
        this.selectedStorePosition = selectedStorePosition;
    }

    @Override
    protected int getContentItemCount() {
        return stores.size();
    }

    /**
     * One header row, so store index p sits at adapter position p + 1.
     */
    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected int getFooterCount() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup headerParent, int viewType) {
        return new HeaderViewHolder(inflater.inflate(R.layout.item_search_store_header, headerParent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createStoreViewHolder(ViewGroup itemParent, int viewType) {
        return new StoreViewHolder(inflater.inflate(R.layout.item_search_store, itemParent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup footerParent, int viewType) {
        return null;
    }

    /**
     * Empty because the header fills itself in its constructor; its selections live in the holder
     * and are not reset by binding.
     */
    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * position here is a content index into stores; stock is shown as a plain number via
     * Integer.toString.
     */
    @Override
    protected void bindStoreViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
        storeViewHolder.storeName.setText(stores.get(position).getStoreName());
        storeViewHolder.storeAddress.setText(stores.get(position).getAddress());
        storeViewHolder.storeTel.setText(context.getString(R.string.phone_prefix) + stores.get(position).getStorePhone());
        storeViewHolder.storeStock.setText(Integer.toString(stores.get(position).getQuantity()));

        // Holders are recycled, so every bind either shows the map for the selected store or hides
        // it; otherwise a map opened for one store could appear on another row.
        if (position == selectedStorePosition) {
            // First map on this holder: the MapView is created with no saved state, and onMapReady
            // places the marker once the map arrives.
            if (storeViewHolder.map == null) {
                storeViewHolder.mapView.onCreate(null);
                storeViewHolder.mapView.getMapAsync(storeViewHolder);
            } else {
                Store store = stores.get(position);
                // Coordinates are strings; a value Double.parseDouble cannot read throws
                // NumberFormatException. The camera zooms to 13, and clear() drops the previous
                // store's marker before the new one is added.
                LatLng latLng = new LatLng(Double.parseDouble(store.getLattitude()), Double.parseDouble(store.getLongitude()));
                storeViewHolder.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                storeViewHolder.map.clear();
                storeViewHolder.map.addMarker(new MarkerOptions().position(latLng).title(store.getStoreName()));
                storeViewHolder.mapView.setVisibility(View.VISIBLE);
            }
        } else {
            storeViewHolder.mapView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Replaces the county list and rebuilds the county spinner from it; headerHolder must already
     * exist.
     */
    public void setCounties(List<County> counties) {
        this.counties = counties;
        headerHolder.populateCounties();
    }

    /**
     * Only swaps the list reference; nothing is notified here, so the caller refreshes the view.
     */
    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    /**
     * Holds all filter state of the search form: the chosen size and height, whether the current
     * size has heights, the chosen city and county positions, and the warning toasts it reuses.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout sizeContainer;
        LinearLayout heightContainer;
        LcwFloatingTitleSpinner citySpinner;
        LcwFloatingTitleSpinner countySpinner;
        private Size selectedSize;
        private Size selectedHeight;
        private boolean hasHeights;
        /**
         * -1 means no city chosen yet; onSearchClicked refuses to search while it stays -1.
         */
        private int selectedCityPosition = -1;
        private int selectedCountyPosition = -1;
        /**
         * Kept so each warning reuses one toast instead of stacking copies on repeated taps.
         */
        private Toast storeToast;
        private Toast heightToast;
        private Toast sizeToast;
        private View itemView;

        /**
         * Registers itself in headerHolder, binds the header views into a separate
         * ItemSearchStoreHeaderViews and copies out the ones it keeps; the chips and spinners are
         * then built at once from the adapter's sizes and cities.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerHolder = this;
            this.itemView = itemView;
            ItemSearchStoreHeaderViews views = new ItemSearchStoreHeaderViews();
            ButterKnife.bind(views, itemView);
            sizeContainer = views.sizeFilterContainer;
            heightContainer = views.heightFilterContainer;
            citySpinner = views.citySpinner;
            countySpinner = views.countySpinner;
            c_2.a(views.searchInStoreButton, this);

            populateSizes(sizes, itemView);
            populateCities();
            setupCountySpinnerClick();
            setupSpinnerListeners();
        }

        private void populateCities() {
            List<String> cityNames = new ArrayList<>();
            for (City city : cities) {
                cityNames.add(city.getName());
            }
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(context, R.layout.text_spinner, cityNames);
            cityAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
            citySpinner.setAdapter(cityAdapter);
        }

        /**
         * Reads counties, so it must run only after setCounties has assigned a list.
         */
        private void populateCounties() {
            List<String> countyNames = new ArrayList<>();
            for (County county : counties) {
                countyNames.add(county.getName());
            }
            ArrayAdapter<String> countyAdapter = new ArrayAdapter<>(context, R.layout.text_spinner, countyNames);
            countyAdapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
            countySpinner.setAdapter(countyAdapter);
        }

        /**
         * Until counties are set the county spinner is empty, and tapping it shows a toast asking
         * for a city first.
         */
        private void setupCountySpinnerClick() {
            countySpinner.showEmptyState();
            countySpinner.setOnEmptySpinnerClickedListener(this::warnSelectCity);
        }

        private void warnSelectCity() {
            showToast(context.getString(R.string.warn_select_city_before_county));
        }

        private void setupSpinnerListeners() {
            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Acts only on a real change to a valid position, so reselecting the same city
                    // or a -1 position posts nothing; choosing index 2 twice posts one
                    // CitySelectedEvent.
                    if (selectedCityPosition != position && position != -1) {
                        AppEventBus.post(new CitySelectedEvent(cities.get(position)));
                        selectedCityPosition = position;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            countySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the position and reports the county name for analytics; the name is
                    // read from counties, which must be set.
                    selectedCountyPosition = position;
                    AnalyticsTracker.trackEvent(context, "magazada-ara", "ilce", counties.get(countySpinner.getSelectedItemPosition()).getName(), "magaza-ara");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        /**
         * Rebuilds the size chips, each tagged SIZE_TAG_KEY and carrying its Size. When
         * ListUtils.isEmpty reports the list empty, no chips are added and the height row is left
         * untouched; otherwise the first size's heights are shown until the user picks a size.
         */
        private void populateSizes(List<Size> sizes, View itemView) {
            sizeContainer.removeAllViews();
            if (!ListUtils.isEmpty(sizes)) {
                for (Size size : sizes) {
                    FilterTextView textView = (FilterTextView) inflater
                        .inflate(R.layout.size_filter_text_view, sizeContainer, false);
                    textView.setText(size.getValue());
                    textView.setSelectableAndAlpha(true);
                    c_2.a(textView, this);
                    textView.setSize(size);
                    textView.setTag(SIZE_TAG_KEY);
                    sizeContainer.addView(textView);
                }
                populateHeights(sizes.get(0).getHeights(), itemView);
            }
        }

        private void populateHeights(List<Size> heights, View itemView) {
            heightContainer.removeAllViews();
            if (!ListUtils.isEmpty(heights)) {
                for (Size height : heights) {
                    FilterTextView textView = (FilterTextView) inflater
                        .inflate(R.layout.size_filter_text_view, heightContainer, false);
                    textView.setText(height.getValue());
                    textView.setSelectableAndAlpha(true);
                    c_2.a(textView, this);
                    textView.setTag(HEIGHT_TAG_KEY);
                    textView.setSize(height);
                    heightContainer.addView(textView);
                }
                // A non-empty height list shows the height row and sets hasHeights, which makes a
                // height mandatory in onSearchClicked; an empty list hides the row and lets the
                // size alone be enough.
                itemView.findViewById(R.id.height_filters_layout).setVisibility(View.VISIBLE);
                hasHeights = true;
            } else {
                itemView.findViewById(R.id.height_filters_layout).setVisibility(View.GONE);
                hasHeights = false;
            }
        }

        /**
         * Checks the tag first and the id last, so chips and the search button are all handled in
         * this one method.
         */
        @Override
        public void onClick(View view) {
            if (SIZE_TAG_KEY.equals(view.getTag())) {
                onSizeClicked((FilterTextView) view);
            } else if (HEIGHT_TAG_KEY.equals(view.getTag())) {
                onHeightClicked((FilterTextView) view);
            } else if (view.getId() == R.id.search_in_store_button) {
                AnalyticsTracker.trackEvent(context, "magazada-ara", "magazada-ara", "magazada-ara", "magaza-ara");
                onSearchClicked();
            }
        }

        /**
         * Size chips are a single choice that can be cleared. Selecting one clears the other
         * chips, resets the height and rebuilds the height row from that size. Deselecting clears
         * both choices and unselects the height chips, but keeps the height row.
         */
        private void onSizeClicked(FilterTextView view) {
            if (view.isSelectable()) {
                if (view.isSelected()) {
                    view.setSelected(false);
                    selectedSize = null;
                    selectedHeight = null;
                    clearSelection(heightContainer);
                } else {
                    clearSelection(sizeContainer);
                    view.setSelected(true);
                    selectedSize = view.getSize();
                    selectedHeight = null;
                    populateHeights(view.getSize().getHeights(), itemView);
                    AnalyticsTracker.trackEvent(context, "magazada-ara", "beden", selectedSize.getValue(), "magaza-ara");
                }
            }
        }

        /**
         * A height needs a size first; without one, the size warning shows. Otherwise the chip
         * toggles like a size chip, so at most one height is selected.
         */
        private void onHeightClicked(FilterTextView view) {
            if (selectedSize == null) {
                showSizeWarning();
            } else if (view.isSelectable()) {
                if (view.isSelected()) {
                    view.setSelected(false);
                    selectedHeight = null;
                } else {
                    clearSelection(heightContainer);
                    view.setSelected(true);
                    selectedHeight = view.getSize();
                    AnalyticsTracker.trackEvent(context, "magazada-ara", "boy", selectedHeight.getValue(), "magaza-ara");
                }
            }
        }

        private void clearSelection(LinearLayout layout) {
            for (int i = 0; i < layout.getChildCount(); ++i) {
                layout.getChildAt(i).setSelected(false);
            }
        }

        /**
         * Checks in order: a height if the size has heights, otherwise a size, then a city; the
         * county is optional. Example: hasHeights true, a height picked, no city gives the city
         * toast and posts nothing.
         */
        private void onSearchClicked() {
            if (hasHeights) {
                if (selectedHeight == null) {
                    showBasketHeightWarning();
                } else {
                    if (selectedCityPosition == -1) {
                        showToast(context.getString(R.string.warn_select_city));
                    } else {
                        submitSearch();
                    }
                }
            } else {
                if (selectedSize == null) {
                    showBasketSizeWarning();
                } else {
                    if (selectedCityPosition == -1) {
                        showToast(context.getString(R.string.warn_select_city));
                    } else {
                        submitSearch();
                    }
                }
            }
        }

        /**
         * Creates the toast on first use and later shows it again only when its view is not on
         * screen, so repeated taps do not queue duplicates.
         */
        private void showSizeWarning() {
            if (sizeToast == null) {
                sizeToast = Toast.makeText(context, R.string.warn_size_selection, Toast.LENGTH_SHORT);
                sizeToast.show();
            } else {
                if (!sizeToast.getView().isShown()) {
                    sizeToast.show();
                }
            }
        }

        private void showBasketSizeWarning() {
            if (storeToast == null) {
                storeToast = Toast.makeText(context, R.string.warn_store_basket_size, Toast.LENGTH_SHORT);
                storeToast.show();
            } else {
                if (!storeToast.getView().isShown()) {
                    storeToast.show();
                }
            }
        }

        private void showBasketHeightWarning() {
            if (heightToast == null) {
                heightToast = Toast.makeText(context, R.string.warn_store_basket_height, Toast.LENGTH_SHORT);
                heightToast.show();
            } else {
                if (!heightToast.getView().isShown()) {
                    heightToast.show();
                }
            }
        }

        /**
         * Unlike the cached warnings, this builds a new long toast on every call.
         */
        protected void showToast(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }

        /**
         * Builds the request from the spinners' current positions; a county position below 0 sends
         * county id 0. The product id comes from the height when the size has heights, otherwise
         * from the size.
         */
        private void submitSearch() {
            if (hasHeights) {
                if (countySpinner.getSelectedItemPosition() >= 0) {
                    AppEventBus.post(new StoreSearchRequest(cities.get(citySpinner.getSelectedItemPosition()).getCityId(),
                        counties.get(countySpinner.getSelectedItemPosition()).getCountyId(),
                        selectedHeight.getUrunId()));
                } else {
                    AppEventBus.post(new StoreSearchRequest(cities.get(citySpinner.getSelectedItemPosition()).getCityId(), 0, selectedHeight.getUrunId()));
                }
            } else {
                if (countySpinner.getSelectedItemPosition() >= 0) {
                    AppEventBus.post(new StoreSearchRequest(cities.get(citySpinner.getSelectedItemPosition()).getCityId(),
                        counties.get(countySpinner.getSelectedItemPosition()).getCountyId(), selectedSize.getUrunId()));
                } else {
                    AppEventBus.post(new StoreSearchRequest(cities.get(citySpinner.getSelectedItemPosition()).getCityId(),
                        0, selectedSize.getUrunId()));
                }
            }
        }
    }

    /**
     * One store row; map holds the GoogleMap from onMapReady and is reused for any later store
     * bound to this holder.
     */
    class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnMapReadyCallback {
        @BindView(R.id.store_name)
        LcwTextView storeName;
        @BindView(R.id.store_address)
        LcwTextView storeAddress;
        @BindView(R.id.store_tel)
        LcwTextView storeTel;
        @BindView(R.id.store_stock)
        LcwTextView storeStock;
        @BindView(R.id.lite_map)
        MapView mapView;
        GoogleMap map;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            c_2.a(itemView, this);
        }

        /**
         * Toggles the row's map. Opening it marks this store selected and places the marker, at
         * once or after onMapReady. It also rebinds every other store so that their maps close
         * through bindStoreViewHolder.
         */
        @Override
        public void onClick(View v) {
            // Converts the adapter position to a store index: the header takes position 0, so
            // adapter position 3 is store 2. The index is set even when the click closes the map.
            selectedStorePosition = getAdapterPosition() - getHeaderCount();
            if (mapView.getVisibility() == View.VISIBLE) {
                mapView.setVisibility(View.GONE);
            } else {
                if (map == null) {
                    mapView.onCreate(null);
                    mapView.getMapAsync(this);
                } else {
                    Store store = stores.get(getAdapterPosition() - getHeaderCount());
                    LatLng latLng = new LatLng(Double.parseDouble(store.getLattitude()), Double.parseDouble(store.getLongitude()));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                    map.clear();
                    map.addMarker(new MarkerOptions().position(latLng).title(store.getStoreName()));
                    mapView.setVisibility(View.VISIBLE);
                }

                // Rebind the stores before and after this one so their maps get hidden
                notifyContentRangeChanged(0, getAdapterPosition() - getHeaderCount());
                // Ranges around the clicked index: with 5 stores and index 2 they are start 0
                // count 2, then start 3 count 5 - 3 = 2, leaving the clicked row as it is.
                notifyContentRangeChanged(getAdapterPosition() - getHeaderCount() + 1, getContentItemCount() - (getAdapterPosition() - getHeaderCount() + 1));
                // The event carries the adapter position, not the store index.
                AppEventBus.post(new StoreSelectedEvent(stores.get(getAdapterPosition() - getHeaderCount()), getAdapterPosition()));
            }
        }

        /**
         * Saves the map before checking the position, so a holder that is no longer attached still
         * keeps it for its next bind. When attached, it centres on the store at zoom 13 with a
         * single marker and shows the map.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            map = googleMap;
            if (getAdapterPosition() < 0) {
                return;
            }

            Store store = stores.get(getAdapterPosition() - getHeaderCount());
            LatLng latLng = new LatLng(Double.parseDouble(store.getLattitude()), Double.parseDouble(store.getLongitude()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(latLng).title(store.getStoreName()));
            mapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Target of ButterKnife.bind in the header constructor; its binding class fills these five
     * fields by id.
     */
    class ItemSearchStoreHeaderViews {
        @BindView(R.id.size_filters_container)
        LinearLayout sizeFilterContainer;
        @BindView(R.id.height_filters_container)
        LinearLayout heightFilterContainer;
        @BindView(R.id.city_spinner)
        LcwFloatingTitleSpinner citySpinner;
        @BindView(R.id.county_spinner)
        LcwFloatingTitleSpinner countySpinner;
        @BindView(R.id.search_in_store_button)
        LcwButton searchInStoreButton;
    }
}
