/*
 * Lists delivery stores as rows that each show the store name and address, with one shared
 * selection index. Each bind decides from the list size whether a row shows a radio (several
 * stores) or the detail inputs (one store), and checks the radio of the row at the selected index.
 * A row tap toggles its radio, records the position when it ends up checked, and redraws every
 * row.
 */
package com.belrator.android.ui.stores;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.models.Store;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.mask.PhoneMaskWatcher;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

import java.util.List;

public class DeliveryStoresAdapter extends BaseRecyclerAdapter {

    private List<Store> stores;
    /**
     * Starts at 0, so the first row is shown as selected until a row tap changes it.
     */
    private int selectedPosition;
    /**
     * Shared by all rows and overwritten on each bind from the app setting.
     */
    private Boolean isNewPhoneFormat;
    private static int noPosition = RecyclerView.NO_POSITION;
    private static int viewTypeCounter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView adds the row itself.
     */
    public DeliveryStoreItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new DeliveryStoreItemViewHolder(layoutInflater.inflate(R.layout.item_delivery_store, parent, false));
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class DeliveryStoreItemViewHolder extends BaseViewHolder<Store> implements View.OnClickListener {

        @BindView(R.id.store_radio)
        AppCompatRadioButton radio;

        @BindView(R.id.item_store_name_text_view)
        LcwTextView nameDeliveryStoreTextView;

        @BindView(R.id.item_store_desc_text_view)
        LcwTextView storeDescTextView;

        @BindView(R.id.item_store_detail_name_lastname_edit_text)
        LcwFloatingTitleEditText nameAndLastnameEditText;

        @BindView(R.id.item_store_detail_phone_edit_text)
        LcwFloatingTitleEditText phoneEditText;

        @BindView(R.id.item_store_detail_check_box)
        CheckBox billingCheckBox;

        @BindView(R.id.item_store_detail_texts_root)
        View rootDetailViews;

        private PhoneMaskWatcher phoneMaskWatcher;

        DeliveryStoreItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Store item) {
            // The same setting as the detail fragment decides here whether the phone field gets a
            // mask.
            isNewPhoneFormat = AppSettings.isNewPhoneFormatEnabled(phoneEditText.getContext());
            nameDeliveryStoreTextView.setText(item.getStoreName());
            storeDescTextView.setText(item.getAddress());
            radio.setClickable(false);
            itemView.setOnClickListener(this);
            // The radio is only needed when there is more than one store; details only when there is exactly one
            radio.setVisibility(stores.size() > 1 ? View.VISIBLE : View.GONE);
            rootDetailViews.setVisibility(stores.size() == 1 ? View.VISIBLE : View.GONE);

            // The checked state is reset on every bind because holders are reused for other
            // positions.
            if (selectedPosition == getAdapterPosition()) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }

            // A recycled holder keeps its watcher, so the null check adds it once; without it each
            // rebind would stack another watcher on the same field.
            if (!isNewPhoneFormat && phoneMaskWatcher == null) {
                phoneMaskWatcher = new PhoneMaskWatcher("0(###) ### ####", phoneEditText, "", true);
                phoneEditText.addTextWatcher(phoneMaskWatcher);
            }
        }

        @Override
        public void onClick(View v) {
            // Unchecking never changes selectedPosition, so after the full redraw bind checks that
            // radio again. For example, tapping the selected row at position 2 clears its radio,
            // selectedPosition stays 2, and the rebind checks it once more.
            radio.setChecked(!radio.isChecked());
            // If the holder has no adapter position at tap time this is RecyclerView.NO_POSITION,
            // and storing it leaves no row checked after the redraw.
            final int position = getAdapterPosition();
            if (radio.isChecked()) {
                selectedPosition = position;
            }
            notifyDataSetChanged();
        }
    }
}
