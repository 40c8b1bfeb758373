/*
 * Lists the customer's cached delivery addresses, lets the user pick one and edit its name and
 * phone, then continues to payment. onViewCreated reads the cached JSON through fetchStore, and
 * onFetchSuccess parses it into addresses and builds the adapter. The continue button then
 * validates the selected row's fields. Unchanged details start PaymentActivity directly. Changed
 * details send an update request, and its reply arrives as a sticky UpdateCustomerAddressResponse
 * matched by request UUID before payment starts. The event bus is registered from onStart to
 * onStop, so replies and PositionEvents are handled only while the fragment is started.
 */
package com.belrator.android.ui.stores;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.JsonCacheEntity;
import com.belrator.android.events.PositionEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Address;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.UpdateDeliveryStoreAddressRequest;
import com.belrator.android.network.response.UpdateCustomerAddressResponse;
import com.belrator.android.ui.address.StoreDeliveryActivity;
import com.belrator.android.ui.payment.PaymentActivity;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.PhoneFormatter;
import com.belrator.android.utils.PhoneValidator;
import com.belrator.android.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DeliveryAddressesFragment extends BaseFragment {

    @BindView(R.id.store_detail_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.store_detail_continue_button)
    Button continueButton;
    /**
     * Kept so repeated warnings reuse one toast instead of stacking new ones.
     */
    private Toast warningToast;
    /**
     * The same list object is handed to the adapter, so positions reported by the adapter index
     * directly into it.
     */
    private ArrayList<Address> addresses;

    private boolean isNewPhoneFormat = false;
    /**
     * Passed unchanged into every payment intent this screen starts.
     */
    private short paymentMode = 2;

    /**
     * Written by onContinueClicked and read later by onEvent, so the value chosen at submit time
     * must survive until the update reply arrives.
     */
    private boolean isBillingChecked;

    public static DeliveryAddressesFragment newInstance() {

        Bundle args = new Bundle();
        DeliveryAddressesFragment fragment = new DeliveryAddressesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ToolbarConfig createToolbarConfig() {
        // The menu_add menu supplies the add_address item handled in onOptionsItemSelected.
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, R.menu.menu_add, getString(R.string.title_store_delivery));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_address) {
            startActivity(StoreDeliveryActivity.createIntent(getContext(), true));
            return true;
        }

        // Any other item falls through to the base fragment's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected void onViewCreated(LayoutInflater layoutInflater, View view) {
        isNewPhoneFormat = AppSettings.isNewPhoneFormat(getContext());

        // Load the cached addresses off the main thread and bind them on the main thread
        b.b.b.b_2 disposable = b.b.b_2.a(
                this::fetchStore
        ).
                b(b.b.g.a_2.b()).
                a(b.b.a.b.a_2.a()).
                a(this::onError).
                b(this::onFetchSuccess);

        getDisposables().a(disposable);
    }

    private JsonCacheEntity fetchStore() throws Exception {
        return getDatabase().deliveryAddressDao().getCache();
    }


    /**
     * A failed cache read is logged. No adapter is created, but the add action is offered and the
     * continue button asks the user to select an address.
     */
    private void onError(Throwable throwable) throws Exception {
        LogUtils.logEvent(getString(R.string.fabric_response_status), "DeliveryAddressesFragment");
        setHasOptionsMenu(true);
        com.appdynamics.eumagent.runtime.c_2.a(continueButton, (View.OnClickListener) view -> showSelectAddressWarning());
    }

    private void onFetchSuccess(JsonCacheEntity trendEntity) throws Exception {
        // The TypeToken keeps the element type, so Gson builds Address objects rather than generic
        // maps.
        addresses = new Gson().fromJson(trendEntity.getJson(), new TypeToken<List<Address>>() {
        }.getType());
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // it has data.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DeliveryAddressesAdapter adapter = new DeliveryAddressesAdapter(addresses);
        recyclerView.setAdapter(adapter);

        setHasOptionsMenu(true);

        // The lambda captures this adapter, so the continue button reads the selection of the list
        // just built.
        com.appdynamics.eumagent.runtime.c_2.a(continueButton, (View.OnClickListener) view -> onContinueClicked(adapter, view));
    }

    private void onContinueClicked(DeliveryAddressesAdapter adapter, View view) {
        int position = adapter.getSelectedPosition();

        if (position == DeliveryAddressesAdapter.NO_POSITION) {
            showSelectAddressWarning();
        } else {
            final Address currentAddress = addresses.get(position);
            // findViewHolderForAdapterPosition returns null when the selected row isn't currently
            // laid out, for example scrolled off screen. In that case the stored address values
            // are used, no field checks run, and billing counts as unchecked.
            final DeliveryAddressesAdapter.DeliveryAddressItemViewHolder holder = (DeliveryAddressesAdapter.DeliveryAddressItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            String fullName, firstName, lastName, phoneNumber;

            if (holder != null) {
                fullName = holder.nameAndLastnameEditText.getTextTrimmed();
                firstName = NameUtils.getFirstName(fullName);
                lastName = NameUtils.getLastName(fullName);
                phoneNumber = holder.phoneEditText.getText().toString();
                isBillingChecked = holder.billingCheckBox.isChecked();
            } else {
                firstName = currentAddress.getFirstName();
                lastName = currentAddress.getLastName();
                // The stored first and last names are joined with one space, matching how the
                // adapter fills the name field.
                fullName = currentAddress.getFirstName() + " " + currentAddress.getLastName();
                phoneNumber = currentAddress.getPhoneNumber();
                isBillingChecked = false;
            }

            // Checks run in order: name, then empty phone, then phone format. Only the first
            // failure stops the submit, and the name check returns without showing a message here.
            if (holder != null && !NameUtils.isValidFullName(holder.nameAndLastnameEditText)) {
                return;
            }

            if (holder != null && TextUtils.isEmpty(phoneNumber)) {
                DialogUtils.showFieldWarning(holder.phoneEditText, getString(R.string.warn_phone_empty));
                return;
            }

            if (holder != null && !PhoneValidator.isValid(phoneNumber, isNewPhoneFormat)) {
                // The warning text and its phone display follow the same format setting used by
                // the validator.
                int phoneFormatWarn = isNewPhoneFormat ? R.string.warn_phone_new_format : R.string.warn_phone_format;
                DialogUtils.showPhoneWarning(holder.phoneEditText, getString(phoneFormatWarn), isNewPhoneFormat);
                return;
            }

            // Unchanged contact details go straight to payment, otherwise the address is updated first
            String phoneNumberWithNumericChar = PhoneFormatter.toDisplayFormat(currentAddress.getPhoneNumber());
            if (phoneNumberWithNumericChar.equals(phoneNumber) && currentAddress.getFirstName().equals(firstName) && currentAddress.getLastName().equals(lastName)) {
                startActivity(PaymentActivity.createIntentWithStoreSelection(getContext(), currentAddress, currentAddress, isBillingChecked, true,paymentMode));
            } else {
                UpdateDeliveryStoreAddressRequest updateDeliveryStoreAddressRequest = new UpdateDeliveryStoreAddressRequest();
                updateDeliveryStoreAddressRequest.setCustomerAddressId(currentAddress.getCustomerAddressId());
                updateDeliveryStoreAddressRequest.setAddress(currentAddress.getAddress());
                updateDeliveryStoreAddressRequest.setAddressDefinition(currentAddress.getAddressDefinition());
                updateDeliveryStoreAddressRequest.setCityId(currentAddress.getCityId());
                updateDeliveryStoreAddressRequest.setCountyId(currentAddress.getCountyId());
                updateDeliveryStoreAddressRequest.setExternalReferanceCode(currentAddress.getExternalReferanceCode());
                updateDeliveryStoreAddressRequest.setFullName(fullName);
                updateDeliveryStoreAddressRequest.setFirstname(firstName);
                updateDeliveryStoreAddressRequest.setLastName(lastName);
                // Name and phone come from the form. Every location field is copied from the
                // stored address, and the phone is converted to request format.
                updateDeliveryStoreAddressRequest.setPhoneNumber(PhoneFormatter.toRequestFormat(getContext(), phoneNumber));
                // The fragment's request UUID travels with the call so onEvent can recognise the
                // reply.
                LcwApplication.getService().updateDeliveryStoreCustomerAddress(updateDeliveryStoreAddressRequest).enqueue(new CallBackWrapper<>(getRequestUuid()));
                // Dismissing the dialog only hides it; the request already queued keeps running.
                showProgressDialog(true, null, this::onDialogDismissed);
            }
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        hideProgressDialog();
    }

    private void showSelectAddressWarning() {
        // The toast is created on first use. After that it is shown again only when its view isn't
        // already on screen, so rapid taps don't queue repeats.
        if (warningToast == null) {
            warningToast = Toast.makeText(getContext(), R.string.warn_select_address, Toast.LENGTH_SHORT);
            warningToast.show();
        } else if (!warningToast.getView().isShown()) {
            warningToast.show();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateCustomerAddressResponse event){
        // Replies tagged with a different request UUID are ignored here.
        if (event.getUuid() == getRequestUuid()){
            getEventBus().f(event);

            final Address currentAddress = event.getCustomerAddress();

            // The address returned in the reply, not the local copy, is passed on with the billing
            // choice captured at submit time.
            startActivity(PaymentActivity.createIntentWithStoreSelection(getContext(), currentAddress, currentAddress, isBillingChecked, true,paymentMode));
            hideProgressDialog();
        }
    }

    @Subscribe
    public void onEvent(PositionEvent positionEvent) {
        // Scrolls only while the fragment is visible, so events posted when it is hidden change
        // nothing.
        if (isVisible()) {
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, positionEvent.getPosition());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivery_addresses;
    }

    @Override
    public String getPageName(ScreenInfo screenInfo) {
        // No page name is reported for this screen.
        return null;
    }
}
