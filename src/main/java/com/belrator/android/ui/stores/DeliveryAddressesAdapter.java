/*
 * Shows a list of addresses in a RecyclerView where at most one row is selected. The selected row
 * expands to show editable name and phone fields and a billing checkbox. One selectedPosition is
 * shared by all holders: the constructor sets it from the addresses flagged selectable, each bind
 * compares it with the row's position, and a tap on a row's top area toggles it, posts a
 * PositionEvent and rebinds every row. The hosting fragment reads getSelectedPosition and the
 * selected holder's fields to collect the edited contact details.
 */
package com.belrator.android.ui.stores;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.events.PositionEvent;
import com.belrator.android.models.Address;
import com.belrator.android.utils.AppSettings;
import com.belrator.android.utils.PhoneFormatter;
import com.belrator.android.utils.textwatcher.PhoneMaskWatcher;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwTextView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressesAdapter extends BaseRecyclerAdapter {

    /**
     * Sentinel value -1 meaning no row is selected. The fragment compares against it to decide
     * whether to warn instead of continuing.
     */
    protected static int NO_POSITION = -1;

    /**
     * The constructor replaces this empty list with the caller's list by reference, so the adapter
     * and its caller index the same list.
     */
    private List<Address> addresses = new ArrayList<>();

    /**
     * Index into addresses of the checked, expanded row, or NO_POSITION.
     */
    private int selectedPosition = NO_POSITION;

    public DeliveryAddressesAdapter(List<Address> sortedAddresses) {
        addresses = sortedAddresses;
        // Must run after the assignment above, because it scans the list just stored.
        findSelectableAddress();
    }

    /**
     * Unset until the first bind. Each bind reads the setting again and stores it here for all
     * holders, so the unboxing in the checks that follow always sees a value.
     */
    private Boolean isNewPhoneFormat;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public DeliveryAddressItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        itemView = inflater.inflate(R.layout.item_delivery_store, parent, false);
        return new DeliveryAddressItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    // The last address marked as selectable becomes the initial selection
    private void findSelectableAddress() {
        if (addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                // With flags false, true, true the loop ends with selectedPosition 2. With no flag
                // set, or an empty list, it stays at NO_POSITION.
                if (addresses.get(i).isShouldSelectable()) {
                    selectedPosition = i;
                }
            }
        }
    }

    protected int getSelectedPosition() {
        return selectedPosition;
    }

    class DeliveryAddressItemViewHolder extends BaseViewHolder<Address> implements View.OnClickListener {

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
        @BindView(R.id.item_store_top_radio_root)
        View rootDetailTopViews;

        PhoneMaskWatcher phoneFormatWatcher;

        DeliveryAddressItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Address item) {
            isNewPhoneFormat = AppSettings.isNewPhoneFormat(phoneEditText.getContext());
            nameDeliveryStoreTextView.setText(item.getAddressDefinition());
            storeDescTextView.setText(item.getAddress());
            // The radio ignores direct taps, so the selection changes only through onClick on the
            // row's top area.
            radio.setClickable(false);
            c_2.a(rootDetailTopViews, this);
            // Only the row whose adapter position equals the shared selection is checked, so at
            // most one radio is on after a full rebind.
            if (selectedPosition == getAdapterPosition()) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }

            // The detail fields are shown only for the checked row and are removed from layout for
            // every other row.
            rootDetailViews.setVisibility(
                    (radio.isChecked() ? View.VISIBLE : View.GONE));

            // The name is set only when first and last name are both non-empty, and otherwise this
            // bind clears the field.
            if (!TextUtils.isEmpty(item.getFirstName()) && !TextUtils.isEmpty(item.getLastName())) {
                String fullName = item.getFirstName() + " " + item.getLastName();
                nameAndLastnameEditText.setText(fullName);
            } else {
                nameAndLastnameEditText.setText("");
            }

            String phoneNumber = "";
            if (!TextUtils.isEmpty(item.getPhoneNumber())) {
                phoneNumber = item.getPhoneNumber();
                // In the new format the number is split into a prefix and the rest, each placed in
                // its own part of the field. No mask watcher is used in this format.
                if (isNewPhoneFormat) {
                    phoneEditText.setPrefix(PhoneFormatter.getPrefix(phoneNumber));
                    phoneEditText.setText(PhoneFormatter.getNumberWithoutPrefix(phoneNumber));
                } else {
                    // In the old format the stored number is kept only if its display form
                    // contains at least one digit. Otherwise phoneNumber stays as the empty
                    // string, which clears the field.
                    String phoneNumberWithNumericChar = PhoneFormatter.toDisplayFormat(item.getPhoneNumber());
                    phoneNumber = phoneNumberWithNumericChar.matches(".*\\d+.*") ? item.getPhoneNumber() : "";
                }
            }

            // The watcher is created once per holder with the first bound address as its starting
            // text, and later binds set the field's text directly.
            if (phoneFormatWatcher == null && !isNewPhoneFormat) {
                String phoneFormat = "0(###) ### ####";
                phoneFormatWatcher = new PhoneMaskWatcher(phoneFormat, phoneEditText, phoneNumber, true);
                phoneEditText.addTextWatcher(phoneFormatWatcher);
            } else if (!isNewPhoneFormat) {
                // Later binds of a recycled holder overwrite the field's text with this row's
                // number, or with "" when it has none.
                phoneEditText.setText(phoneNumber);
            }

            if (isNewPhoneFormat) {
                // A new-format row without a number gets the prefix for the app's country code,
                // and the text is cleared so a recycled holder doesn't show another address's
                // number.
                if (TextUtils.isEmpty(item.getPhoneNumber())) {
                    phoneEditText.setPrefix(PhoneFormatter.getPrefixForCountry(phoneEditText.getContext(), AppSettings.getCountryCode(phoneEditText.getContext())));
                    phoneEditText.setText("");
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Toggling means a tap on the already selected row deselects it and collapses its
            // details.
            radio.setChecked(!radio.isChecked());
            int position = getAdapterPosition();
            if (radio.isChecked()) {
                selectedPosition = position;
            } else {
                selectedPosition = NO_POSITION;
            }
            // The event carries the tapped position even on deselect. The fragment uses it to
            // scroll that row into view.
            org.greenrobot.eventbus.c_2.a().d(new PositionEvent(position));
            // A full rebind is needed because the previously selected row must also uncheck and
            // collapse, not just the tapped one.
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        // The position must lie within the list, since it indexes the list directly.
        return addresses.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, and createItemViewHolder always inflates the same layout
        // whatever viewType it gets.
        return 0;
    }
}
