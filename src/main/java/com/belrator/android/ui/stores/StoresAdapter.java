/*
 * Lists stores in a RecyclerView and picks a row layout per position from the list state and the
 * delivery flag. getItemViewType and createItemViewHolder share three type codes: 7 for a delivery
 * row, 6 for a plain row and 5 for the single placeholder row shown when the list is empty. A
 * tapped row posts a StoreSelectedEvent or a StoreDeliverySelectedEvent carrying its bound Store
 * on the shared EventBus.
 */
package com.belrator.android.ui.stores;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.EventBus;
import com.belrator.android.events.StoreSelectedEvent;
import com.belrator.android.events.StoreDeliverySelectedEvent;
import com.belrator.android.models.Store;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.views.LcwTextView;

import java.util.List;

public class StoresAdapter extends BaseRecyclerAdapter {

    private List<Store> stores;
    private LayoutInflater inflater;

    /**
     * Set once in the constructor; for a non-empty list it selects delivery rows over plain rows.
     */
    private boolean deliveryEnabled;

    public StoresAdapter(Context context, List<Store> stores, boolean delivery) {
        this.stores = stores;
        this.inflater = LayoutInflater.from(context);
        this.deliveryEnabled = delivery;
    }

    /**
     * Returns null when the list is empty, which matches the lone placeholder row at position 0.
     * For a non-empty list the position must lie inside it, or get throws.
     */
    public Store getStore(int position) {
        if (!ListUtils.isEmpty(stores)) {
            return stores.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three stores with delivery on give 7 at every position, the same list with
        // delivery off gives 6, and an empty list gives 5 whatever the flag.
        return deliveryEnabled && !ListUtils.isEmpty(stores) ? 7 : (!ListUtils.isEmpty(stores) ? 6 : 5);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The flag is checked again here, so 7 yields a delivery row only while delivery is on.
        // Any code other than 6 or 7 falls through to the placeholder.
        if (deliveryEnabled && viewType == 7) {
            return new StoreDeliveryViewHolder(inflater.inflate(R.layout.item_store_delivery, parent, false));
        } else if (viewType == 6) {
            return new StoreViewHolder(inflater.inflate(R.layout.item_store, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.item_store_empty, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so that the placeholder row is shown.
        return !ListUtils.isEmpty(stores) ? stores.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        return getStore(position);
    }

    /**
     * Replaces the list that the item count, the view types and getStore read on each call.
     */
    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    static class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The placeholder layout has no data to show.
         */
        @Override
        public void bind(Object data) {

        }

    }

    static class StoreViewHolder extends BaseViewHolder<Store> implements View.OnClickListener {

        @BindView(R.id.store_name)
        LcwTextView storeName;

        @BindView(R.id.store_address)
        LcwTextView storeAddress;

        View rootView;

        /**
         * The Store from the last bind; onClick posts it, so it is null until bind has run.
         */
        Store store;

        public StoreViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            c_2.a(rootView, this);
        }

        @Override
        public void bind(Store data) {
            // data must not be null, since its name and address are read right away.
            this.store = data;
            storeName.setText(store.getStoreName());
            storeAddress.setText(store.getAddress());
        }

        @Override
        public void onClick(View view) {
            EventBus.getInstance().post(new StoreSelectedEvent(store));
        }
    }

    static class StoreDeliveryViewHolder extends BaseViewHolder<Store> implements View.OnClickListener {

        @BindView(R.id.store_name)
        LcwTextView storeName;

        @BindView(R.id.store_address)
        LcwTextView storeAddress;

        @BindView(R.id.store_distance)
        LcwTextView storeDistance;

        @BindView(R.id.bottom_sheet_select_store)
        View selectStore;
        /**
         * Set in bind and posted by onClick, so a tap before any bind posts null.
         */
        Store store;

        public StoreDeliveryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Store data) {
            this.store = data;
            c_2.a(selectStore, this);
            storeName.setText(store.getStoreName());
            storeAddress.setText(store.getAddress());
            // The distance is shown with a trailing period, so "3 km" becomes "3 km.". A null or
            // empty distance clears the text view.
            if (!TextUtils.isEmpty(store.getDistance())) {
                storeDistance.setText(store.getDistance() + ".");
            } else {
                storeDistance.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            EventBus.getInstance().post(new StoreDeliverySelectedEvent(store));
        }
    }

}
