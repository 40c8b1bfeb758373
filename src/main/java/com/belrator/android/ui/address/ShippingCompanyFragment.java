/*
 * Lists the shipping options returned by the service and, when the user picks one, starts the
 * payment screen. setupView sends the request and shows progress. The result arrives as a
 * GetShippingCompanyResponse event, which fills the list; error and network-failure events show a
 * warning instead. Event handlers only receive events between onStart and onStop, because
 * registration happens there. The addresses, invoice-email flag and delivery id passed to
 * newInstance travel in the arguments bundle. openPayment reads them back and sends them on with
 * the chosen company id.
 */
package com.belrator.android.ui.address;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AddressEditEvent;
import com.belrator.android.events.ErrorEvent;
import com.belrator.android.events.NetworkFailureEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Address;
import com.belrator.android.models.ShippingCompany;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.GetShippingCompanyResponse;
import com.belrator.android.ui.payment.PaymentActivity;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/***
 * This {@link Fragment} lists the shipping companies to choose from
 */
public class ShippingCompanyFragment extends BaseFragment {

    //region members

    @BindView(R.id.cargo_recycle_view)
    RecyclerView cargoRecycleView;
    @BindView(R.id.shipment_info_text)
    TextView shipmentInfoText;
    /**
     * Holds values copied from the arguments bundle. They are only set in openPayment, so they
     * stay null or zero until the user picks a company.
     */
    private Boolean invoiceEmail;
    private Address shippingAddress;
    private Address billingAddress;
    private short deliveryId;

    private ShippingCompanyAdapter shippingCompanyAdapter;

    //endregion

    //region string constants
    private static final String KEY_SHIPPING_ADDRESS = "key.shipping.address";
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and openPayment, which reads
     * them; both sides must use the same key.
     */
    private static final String KEY_BILLING_ADDRESS = "key.billing.address";
    private static final String KEY_INVOICE_EMAIL = "key.invoice.email";
    private static final String DELIVERY_ID = "DELIVERY_ID";

    //endregion

    /***
     * Instantiates a new {@link ShippingCompanyFragment}
     *
     * @param context         current {@link Context}
     * @return an {@link ShippingCompanyFragment} instance
     */
    public static ShippingCompanyFragment newInstance(Context context, Address shippingAddress,
                                                      Address billingAddress,
                                                      boolean invoiceEmail, short deliveryId) {
        // Stores every value in the arguments instead of in fields, so the values survive the
        // fragment being recreated by the system. The context parameter is not used.
        ShippingCompanyFragment fragment = new ShippingCompanyFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_SHIPPING_ADDRESS, shippingAddress);
        args.putParcelable(KEY_BILLING_ADDRESS, billingAddress);
        args.putBoolean(KEY_INVOICE_EMAIL, invoiceEmail);
        args.putShort(DELIVERY_ID, deliveryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // Keys the toolbar setup to the hosting activity instance through its hashCode.
        return ToolbarConfig.create(getActivity().hashCode(),
                R.drawable.icon_geri,
                getString(R.string.shipping_company_selection_title));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cargo_selection;
    }

    @Override
    public FragmentUtils.TransitionAnimations getTransitionAnimations() {
        return new FragmentUtils.TransitionAnimations(R.anim.activity_slide_right_in,
                R.anim.activity_slide_left_out, R.anim.activity_slide_left_in,
                R.anim.activity_slide_right_out);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the subscriber methods below to the
        // time the fragment is visible.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    //region EventBus Handlers

    @Override
    protected void setupView(LayoutInflater inflater, View view) {
        // The request is sent each time the view is set up. The response comes back through the
        // callback built by createCallback and is handled by the subscriber methods below.
        LcwApplication.getService()
                .getShipmentOptions()
                .enqueue(new CallBackWrapper<>(createCallback()));

        showProgress(false, null, null);
        // Announces to other listeners that address editing is in progress.
        dispatchEvent(new AddressEditEvent(true));
    }

    @Subscribe(sticky = true)
    public void onEvent(ErrorEvent event) {
        getEventBus().f(event);

        // Ends the progress shown in setupView, because no list will arrive to end it.
        hideProgress();

        // Shows the same no-network text as the NetworkFailureEvent handler.
        AlertDialog.Builder alert = DialogUtils.createAlert(
                getContext(),
                true,
                R.string.warn_no_network
        );

        alert.a(R.string.alert_positive_text, (d, a) -> popBackStackOnNoNetwork(d, a));

        alert.c();
    }

    private void popBackStackOnNoNetwork(DialogInterface dialogInterface, int which) {
        getFragmentManager().c();
    }

    @Subscribe(sticky = true)
    public void onEvent(GetShippingCompanyResponse response) {
        getEventBus().f(response);

        showShippingCompanies(response);
    }

    public void showShippingCompanies(GetShippingCompanyResponse response) {
        // The adapter uses the list exactly as it came in the response, so its order is the
        // display order.
        ArrayList<ShippingCompany> shippingCompanyList = response.getShipmentOptionList();

        // openPayment is passed as the row-click callback, so tapping a company goes straight to
        // payment with that company.
        shippingCompanyAdapter = new ShippingCompanyAdapter(shippingCompanyList, (this::openPayment));

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        cargoRecycleView.setLayoutManager(linearLayoutManager);

        cargoRecycleView.setAdapter(shippingCompanyAdapter);

        // The info text is also taken from the response, so it changes along with the options.
        shipmentInfoText.setText(response.getShipmentOptionInfoText());

        // The progress started in setupView ends only after the list and text are in place.
        hideProgress();
    }

    @Override
    @Subscribe(sticky = true)
    public void onEvent(NetworkFailureEvent event) {
        getEventBus().f(event);

        hideProgress();

        AlertDialog.Builder alert = DialogUtils.createAlert(
                getContext(),
                true,
                R.string.warn_no_network
        );

        alert.a(R.string.alert_positive_text, (d, a) -> popBackStackOnError(d, a));

        alert.c();
    }

    private void popBackStackOnError(DialogInterface dialogInterface, int which) {
        getFragmentManager().c();
    }

    //endregion EventBus Handlers

    public void openPayment(ShippingCompany shippingCompany) {

        // The id is narrowed to short to match the payment intent. A value outside the short range
        // wraps; for example 70000 becomes 4464.
        short companyId = (short) shippingCompany.getShippingCompanyId();

        // The arguments are read again on every click, so the fields always reflect what
        // newInstance stored.
        billingAddress = getArguments().getParcelable(KEY_BILLING_ADDRESS);
        shippingAddress = getArguments().getParcelable(KEY_SHIPPING_ADDRESS);
        invoiceEmail = getArguments().getBoolean(KEY_INVOICE_EMAIL);
        deliveryId = getArguments().getShort(DELIVERY_ID);

        startActivity(PaymentActivity.createIntent(getContext(), shippingAddress, billingAddress,
                invoiceEmail, companyId, deliveryId));

    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        // Returns a fixed label no matter what screenInfo holds.
        return "kargo seçimi";
    }
}
