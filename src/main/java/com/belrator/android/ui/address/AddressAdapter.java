/*
 * Shows customer addresses with trailing rows after them: a billing checkbox row and then a
 * continue row in shipping mode, or only a continue row otherwise. When radio buttons are off, the
 * row count drops the continue row. For three addresses in shipping mode with radios on, there are
 * five rows: 0–2 addresses, 3 checkbox, 4 continue. All holders share the adapter's
 * selectedPosition and checkbox flags. Tapping a row changes the selection. The continue button
 * posts the selected address with both flags, or warns when nothing is selected. The options popup
 * posts delete or update events.
 */
package com.belrator.android.ui.address;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.EventBus;
import com.belrator.android.events.AddressActionEvent;
import com.belrator.android.events.AddressSelectedEvent;
import com.belrator.android.events.AddressTypeEvent;
import com.belrator.android.models.Address;
import com.belrator.android.utils.AddressFlow;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwTextView;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter {

    /**
     * View types are chosen from the position alone, relative to addresses.size(), so they stay
     * correct only while the list size matches what the RecyclerView last saw.
     */
    private static int VIEW_TYPE_ADDRESS = 1;
    private static int VIEW_TYPE_CHECKBOX = 2;
    private static int VIEW_TYPE_CONTINUE = 3;
    private static int NO_SELECTION = -1;
    /**
     * Index into addresses, not an address id; setAddresses translates it when the list is
     * replaced.
     */
    private int selectedPosition = NO_SELECTION;

    private LayoutInflater inflater;
    private List<Address> addresses;
    /**
     * Starts true, so a continue tap before the billing checkbox is touched reports bill info as
     * visible.
     */
    private boolean billInfoVisible = true;
    private Toast toast;
    private int selectedAddressId;
    private final boolean showInvoiceEmail;

    private boolean showRadio;
    private boolean shippingMode;
    private Context context;
    private boolean invoiceEmailSelected;
    private int mode;
    private AddressFlow.AddressListType addressListType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public AddressAdapter(Context context, List<Address> addressList, boolean showInvoiceEmail, boolean showRadioButtons, boolean shippingMode, int selectedAddressId, int adapterMode, AddressFlow.AddressListType addressListType) {
        this.inflater = LayoutInflater.from(context);
        addresses = addressList;
        showRadio = showRadioButtons;
        this.shippingMode = shippingMode;
        this.context = context;
        this.selectedAddressId =selectedAddressId;
        this.showInvoiceEmail = showInvoiceEmail;
        this.mode = adapterMode;
        this.addressListType = addressListType;

        // A single address is preselected without checking ids or default flags.
        if (addresses.size() == 1) {
            selectedPosition = 0;
        } else {
            // The loop does not stop at a match, so the last matching index wins. If index 0
            // matches the id and index 2 is the default shipping address, selectedPosition ends at
            // 2.
            for (int i = 0; i < addresses.size(); i++) {
                Address address = addresses.get(i);
                if (selectedAddressId == address.getCustomerAddressId()) {
                    selectedPosition = i;
                } else if (shippingMode && address.isDefaultShippingAddress()) {
                    selectedPosition = i;
                } else if (!shippingMode && address.isDefaultBillingAddress()) {
                    selectedPosition = i;
                }
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Trailer positions past the address list return null rather than throwing.
        if (position < addresses.size()) {
            return addresses.get(position);
        }else{
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (shippingMode) {
            if (position == addresses.size() + 1) {
                return VIEW_TYPE_CONTINUE;
            }else if (position == addresses.size()) {
                return VIEW_TYPE_CHECKBOX;
            }else{
                return VIEW_TYPE_ADDRESS;
            }
        } else if (position == addresses.size()) {
            return VIEW_TYPE_CONTINUE;
        }else {
            return VIEW_TYPE_ADDRESS;
        }
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CHECKBOX) {
            View view = inflater.inflate(R.layout.layout_address_checkbox, parent, false);
            return new CheckBoxViewHolder(view);
        }else if (viewType == VIEW_TYPE_CONTINUE) {
            View view = inflater.inflate(R.layout.layout_choose_address, parent, false);
            return new ContinueViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.item_address, parent, false);
            return new AddressViewHolder(view);
        }
    }

    void setAddresses(List<Address> addresses) {
        // Selection is carried over by customer address id. With the old selection at index 1
        // holding id 42, and id 42 at index 3 of the new list, selectedPosition becomes 3; if the
        // id is absent, nothing stays selected.
        Address selected = selectedPosition != NO_SELECTION && selectedPosition < this.addresses.size()
                ? this.addresses.get(selectedPosition) : null;
        selectedPosition = NO_SELECTION;
        if (selected != null) {
            int selectedId = selected.getCustomerAddressId();
            for (int i = 0; i < addresses.size(); i++) {
                if (selectedId == addresses.get(i).getCustomerAddressId()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (shippingMode) {
            // Without radios, shipping mode counts one trailer row, which is the checkbox, so no
            // continue row is drawn; outside shipping mode no trailer rows are counted.
            return showRadio ? addresses.size() + 2 : addresses.size() + 1;
        } else {
            return showRadio ? addresses.size() + 1 : addresses.size();
        }
    }

    class AddressViewHolder extends BaseViewHolder<Address> implements View.OnClickListener {

        @BindView(R.id.address_radio)
        AppCompatRadioButton radio;
        @BindView(R.id.address_title)
        LcwTextView addressTitle;
        @BindView(R.id.address_description)
        LcwTextView addressDescription;
        @BindView(R.id.address_options)
        ImageButton addressOptions;

        View itemView;
        Address address;

        @Override
        public void bind(Address value) {
            addressDescription.setText(value.getAddressDescription());
            addressTitle.setText(value.getAddressDefinition());
            // The radio only shows state; taps land on the item view and toggle it in onClick.
            radio.setClickable(false);
            c_2.a(itemView, this);
            c_2.a(addressOptions, this);
            this.address = value;
            if (showRadio) {
                radio.setVisibility(View.VISIBLE);
            } else {
                radio.setVisibility(View.GONE);
            }
            // Because the check state is recomputed from selectedPosition on every bind, recycled
            // rows never keep a stale check.
            if (selectedPosition == getAdapterPosition()) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }
        }

        @Override
        public void onClick(View view) {
            if (view == itemView) {
                // Rebinding every row afterwards unchecks the previously selected one, keeping at
                // most one checked radio.
                radio.setChecked(!radio.isChecked());
                int position = getAdapterPosition();
                if (radio.isChecked()) {
                    selectedPosition = position;
                } else {
                    selectedPosition = NO_SELECTION;

                }
                notifyDataSetChanged();
            } else if (view == addressOptions) {
                showOptionsMenu(view, getAdapterPosition());
            }
        }

        private void showOptionsMenu(View view, int position) {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            // The position is captured when the popup opens, and the lambda reads the address at
            // that index when an item is chosen.
            popup.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(position, menuItem));
            popup.inflate(R.menu.menu_address_popup);
            if (showRadio) {
                // Items are hidden by their index in the menu resource, so reordering
                // menu_address_popup changes which action disappears.
                popup.getMenu().getItem(1).setVisible(false);
            }
            // Uses the address from the last bind; equals is called on the delivery method, so
            // this line throws if that value is null.
            if (addressListType == AddressFlow.AddressListType.MY_ADDRESSES && address.getDeliveryMethod().equals("STORE_PICKUP")) {
                MenuItem menuItem = popup.getMenu().getItem(0);
                menuItem.setVisible(false);
            }
            popup.show();
        }

        private boolean onMenuItemSelected(int position, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.delete_address:
                    EventBus.post(new AddressActionEvent(addresses.get(position), AddressActionEvent.AddressActionType.DELETE));
                    break;
                case R.id.edit_address:
                    EventBus.post(new AddressActionEvent(addresses.get(position), AddressActionEvent.AddressActionType.UPDATE));
                    break;
            }
            // Returning true marks every click as handled, including ids that match neither case.
            return true;
        }

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    class CheckBoxViewHolder extends BaseViewHolder<Address> implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.bill_info)
        LcwTextView billInfo;
        @BindView(R.id.billing_check_box)
        AppCompatCheckBox checkBox;
        @BindView(R.id.invoice_email_check_box)
        AppCompatCheckBox invoiceWithEmailcheckBox;

        public CheckBoxViewHolder(View itemView) {
            super(itemView);
            // The listener is attached only after the email checkbox is checked below, so that
            // initial check raises no callback and the flag is set by hand.
            checkBox.setOnCheckedChangeListener(this);
            if (showInvoiceEmail) {
                invoiceWithEmailcheckBox.setChecked(true);
                invoiceEmailSelected = true;
                invoiceWithEmailcheckBox.setOnCheckedChangeListener(this);
            }else {
                invoiceWithEmailcheckBox.setVisibility(View.GONE);
            }
            // Mode 2 hides the billing checkbox, so billInfoVisible keeps its value unless the
            // checkbox was toggled before.
            if (mode == 2) {
                checkBox.setVisibility(View.GONE);
            }
        }

        /**
         * Nothing to bind; this row's state lives in the adapter's flags.
         */
        @Override
        public void bind(Address value) {

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView == checkBox) {
                // Checking the billing box hides the extra bill info, and the new visibility is
                // posted as an AddressTypeEvent.
                billInfoVisible = !isChecked;
                if (billInfoVisible) {
                    billInfo.setVisibility(View.VISIBLE);
                } else {
                    billInfo.setVisibility(View.GONE);
                }

                EventBus.post(new AddressTypeEvent(billInfoVisible));
            }else if (buttonView == invoiceWithEmailcheckBox) {
                invoiceEmailSelected = isChecked;
            }
        }
    }

    class ContinueViewHolder extends BaseViewHolder<Address> implements View.OnClickListener {

        @BindView(R.id.choose_address)
        LcwButton chooseAddress;

        public ContinueViewHolder(View itemView) {
            super(itemView);
            c_2.a(chooseAddress, this);
            // Runs each time a continue row holder is created, and that happens again whenever the
            // RecyclerView builds a new one.
            AddressUtils.prepare();
        }

        @Override
        public void bind(Address value) {

        }

        @Override
        public void onClick(View view) {
            if (selectedPosition != NO_SELECTION) {
                // The posted address is read from selectedPosition at tap time, together with the
                // two current checkbox flags.
                EventBus.post(new AddressSelectedEvent(addresses.get(selectedPosition), billInfoVisible, invoiceEmailSelected));
            } else {
                showSelectAddressWarning();
            }
        }
    }

    private void showSelectAddressWarning() {
        // One Toast is reused and shown again only when its view is not on screen, so repeated
        // taps do not queue several warnings.
        if (toast == null) {
            toast = Toast.makeText(context, R.string.warn_select_address, Toast.LENGTH_SHORT);
            toast.show();
        } else if (!toast.getView().isShown()) {
            toast.show();
        }
    }

}
