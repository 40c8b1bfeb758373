/*
 * Drives the checkout payment screen. It reads the addresses, shipping choices and payment-method
 * response from its arguments, fills an order summary, and builds one view-pager tab per payment
 * method, each page a child fragment. Finishing an order takes two steps: the contract is shown
 * through OrderContractActivity (request code 1) and its checkbox ticked, then the selected method
 * builds a process-order request and enqueues it. Results come back as event-bus events, received
 * between onStart and onStop. Shared fields such as selectedPosition, termsShown,
 * masterPassRequest, lastToken and lastOrderResponse carry state from one step to the next.
 */
package com.belrator.android.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.BasketEntity;
import com.belrator.android.events.CartCountEvent;
import com.belrator.android.events.ContractResetEvent;
import com.belrator.android.events.OpenPaymentScreenEvent;
import com.belrator.android.events.OrderFinishEvent;
import com.belrator.android.events.ShippingCompanySelectedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.masterpass.MasterpassBackEvent;
import com.belrator.android.events.masterpass.MasterpassLoadingEvent;
import com.belrator.android.events.masterpass.MasterpassStateEvent;
import com.belrator.android.events.masterpass.MasterpassTokenEvent;
import com.belrator.android.events.masterpass.SmsResultEvent;
import com.belrator.android.events.masterpass.ThreeDSecureEvent;
import com.belrator.android.models.Address;
import com.belrator.android.models.CardInfo;
import com.belrator.android.models.PaymentMethod;
import com.belrator.android.models.ShoppingCart;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CompleteDebitCartPaymentWithMasterPassRequest;
import com.belrator.android.network.request.GetBasketRequest;
import com.belrator.android.network.request.OrderContractRequest;
import com.belrator.android.network.request.ProcessOrderRequest;
import com.belrator.android.network.response.GetBasketResponse;
import com.belrator.android.network.response.GetCreditCardPaymentOptionsResponse;
import com.belrator.android.network.response.GetPaymentMethodsResponse;
import com.belrator.android.network.response.GetProcessOrderResponse;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.masterpass.MPPinDialogFragment;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.AnalyticsUtils;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.JsonUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.OrderPaymentInfo;
import com.belrator.android.utils.PaymentMethodUtils;
import com.belrator.android.utils.navigation.AppNavigator;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwCheckBox;
import com.belrator.android.views.LcwExpandableLayout;
import com.belrator.android.views.LcwTextView;
import com.belrator.android.views.WrapViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.android.MaskedMfsEditText;
import com.beldevex.mastercard.android.MfsEditText;
import com.beldevex.mastercard.android.MfsSpinner;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

public class PaymentFragment extends BaseFragment {

    /**
     * Argument key for the payment-methods response, shared by newInstance and initViews; the
     * other argument keys are written as literals in both places and must stay identical.
     */
    private static String PAYMENT_METHODS_RESPONSE_KEY = "key.payment.methods.response";
    @BindView(R.id.choose_payment_text) LcwTextView choosePaymentText;
    @BindView(R.id.payment_tablayout) SmartTabLayout paymentTabLayout;
    @BindView(R.id.payment_viewpager) WrapViewPager paymentViewPager;
    @BindView(R.id.complete_container) LinearLayout completeContainer;
    @BindView(R.id.contract_check_box) LcwCheckBox contractCheckBox;
    @BindView(R.id.expandable_order_layout) LcwExpandableLayout expandableOrderLayout;
    @BindView(R.id.finish_order) LcwButton finishOrder;

    /**
     * Both addresses are read from the arguments in initViews; every contract and payment request
     * uses their getCustomerAddressId().
     */
    private Address shippingAddress;
    private Address billingAddress;
    private GetPaymentMethodsResponse paymentMethodsResponse;
    private PaymentPagerAdapter pagerAdapter;
    private View rootView;
    private List<PaymentMethod> paymentMethods;
    private OrderPaymentInfo orderPaymentInfo;
    private short shippingCompanyId;
    private boolean briroDexOnly;
    /**
     * Index into paymentMethods and into the pager's fragments, updated by onPageSelected; it
     * stays 0 when briroDexOnly is set.
     */
    private int selectedPosition;
    private boolean invoiceEmail;
    private short deliveryMethodId;
    private MPPinDialogFragment pinDialog;
    /**
     * Guards fillCreditCardForm so the embedded form is filled and submitted once; showPinDialog
     * and MasterpassStateEvent reset it to false.
     */
    private boolean autoFillDone;
    /**
     * Set from the contract screen's result extra and cleared on page change or
     * ContractResetEvent; while false, the checkbox and finish_order reopen the contract instead
     * of paying.
     */
    private boolean termsShown;
    /**
     * Built in payWithCardRequest and reused later by processMasterPassPayment, which
     * MasterpassStateEvent can also trigger after a token arrives.
     */
    private ProcessOrderRequest masterPassRequest;
    /**
     * Latest token from MasterpassTokenEvent, copied into masterPassRequest for MasterPass or
     * saved-card payments.
     */
    private String lastToken;
    /**
     * Previous process-order response, compared with the next one to spot lost additional
     * parameters; it also supplies the delay, oid and related request ids for debit completion.
     */
    GetProcessOrderResponse lastOrderResponse;
    /**
     * Set to true just before the first page is applied by hand, so that call skips the basket
     * request; the listener clears it again on that first call.
     */
    private boolean skipNextPageSelect = false;
    /**
     * Held in a field so onDestroy can remove the same listener instance that onCreate added.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = () -> restorePinDialog();

    /**
     * Packs every value into the arguments Bundle, so the fragment can rebuild its state from
     * getArguments() in initViews after the system recreates it.
     */
    public static BaseFragment newInstance(GetPaymentMethodsResponse paymentMethodsResponse,
                                           Address billingAddress, Address shippingAddress,
                                           boolean invoiceEmail, short shippingCompanyId, short deliveryMethodId) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("key.shipping.address", shippingAddress);
        arguments.putParcelable("key.billing.address", billingAddress);
        arguments.putParcelable(PAYMENT_METHODS_RESPONSE_KEY, paymentMethodsResponse);
        arguments.putBoolean("key.invoice.email", invoiceEmail);
        arguments.putShort("key.selected.shipping_company.id", shippingCompanyId);
        arguments.putShort("DELIVERY_METHOD_ID", deliveryMethodId);

        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PIN dialog is created once per fragment instance and reused by showPinDialog and
        // dismissPinDialog.
        pinDialog = MPPinDialogFragment.newInstance(MPPinDialogFragment.PinMode.MASTERPASS_ACCOUNT_FOUND);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onDestroy() {
        // onDestroy can run after the fragment is detached from its activity, so the listener is
        // only removed when an activity is still there.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        super.onDestroy();
    }

    /**
     * Runs on every back-stack change. When a fragment sits in R.id.embedded, it shows the PIN
     * dialog and tries to auto-fill that fragment's card form; each of those calls checks the
     * embedded view for the fields it needs.
     */
    private void restorePinDialog() {
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.embedded) != null) {
            showPinDialog();
            fillCreditCardForm();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers are active only while started. Sticky responses posted while stopped are
        // still delivered when the bus registers again here.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    /**
     * Arguments are read before bindOrderSummary and setupPaymentTabs, which depend on
     * paymentMethods and paymentMethodsResponse. A Bundle without the response key leaves
     * paymentMethodsResponse null and fails at the next line.
     */
    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        rootView = view;
        Bundle bundle = getArguments();
        billingAddress = bundle.getParcelable("key.billing.address");
        shippingAddress = bundle.getParcelable("key.shipping.address");
        shippingCompanyId = bundle.getShort("key.selected.shipping_company.id");
        deliveryMethodId = bundle.getShort("DELIVERY_METHOD_ID");
        paymentMethodsResponse = bundle.getParcelable(PAYMENT_METHODS_RESPONSE_KEY);
        paymentMethods = paymentMethodsResponse.getPaymentMethods();
        invoiceEmail = getArguments().getBoolean("key.invoice.email");
        bindOrderSummary(view, paymentMethodsResponse.getShoppingCart());
        setupPaymentTabs(inflater, view, paymentMethods);
        setupContractCheckBox();
        // Posts the chosen shipping company id once the views are ready, for any subscriber that
        // needs it.
        postEvent(new ShippingCompanySelectedEvent(shippingCompanyId));
    }

    /**
     * With no payment methods the checkbox is hidden and gets no listener, so it can never trigger
     * a contract request.
     */
    private void setupContractCheckBox() {
        if (ListUtils.isEmpty(paymentMethods)) {
            contractCheckBox.setVisibility(View.GONE);
        } else {
            contractCheckBox.setOnCheckedChangeListener(
                    (CompoundButton buttonView, boolean isChecked) -> onContractCheckedChanged(buttonView, isChecked));
        }
    }

    /**
     * Ticking the box before the contract has been seen starts the contract screen and unticks the
     * box. onActivityResult ticks it again, and this listener lets that through only when
     * termsShown came back true.
     */
    private void onContractCheckedChanged(CompoundButton button, boolean isChecked) {
        // If user has checked the contract checkbox, check whether user has seen the contract or
        // not. If not; do not allow to pass the checkbox, and show the contract.
        if (isChecked && !termsShown) {
            startContractRequest(paymentMethods.get(selectedPosition));
            button.setChecked(false);
        }
    }

    /**
     * Chooses the contract request type from the payment method, with a coupon variant when
     * BasketFragment holds coupon codes. A method matching none of the branches returns without
     * opening anything.
     */
    private void startContractRequest(PaymentMethod method) {
        OrderContractRequest contractRequest;
        int billingAddressId = billingAddress.getCustomerAddressId();
        int shippingAddressId = shippingAddress.getCustomerAddressId();
        List<String> couponCodes = BasketFragment.getCouponCodes();

        // Tested first because pagerAdapter is null in this mode, and the credit-card branch would
        // dereference it.
        if (briroDexOnly) {
            contractRequest = ListUtils.isEmpty(couponCodes)
                    ? OrderContractRequest.newBriroDexContractRequest(shippingAddressId, billingAddressId, shippingCompanyId)
                    : OrderContractRequest.newBriroDexContractRequestWithCoupon(shippingAddressId, billingAddressId, couponCodes, shippingCompanyId);
        } else if (PaymentMethodUtils.isWireTransfer(method)) {
            contractRequest = ListUtils.isEmpty(couponCodes)
                    ? OrderContractRequest.newWireContractRequest(shippingAddressId, billingAddressId, shippingCompanyId)
                    : OrderContractRequest.newWireContractRequestWithCoupon(shippingAddressId, billingAddressId, couponCodes, shippingCompanyId);
        } else if (PaymentMethodUtils.isCashOnDelivery(method)) {
            contractRequest = ListUtils.isEmpty(couponCodes)
                    ? OrderContractRequest.newCODContractRequest(shippingAddressId, billingAddressId, shippingCompanyId)
                    : OrderContractRequest.newCODContractRequestWithCoupon(shippingAddressId, billingAddressId, couponCodes, shippingCompanyId);
        } else if (PaymentMethodUtils.isCreditCard(method)) {
            // The cast assumes that a credit-card method's page fragment is a
            // CreditCardPaymentFragment.
            CreditCardPaymentFragment creditCardPaymentFragment = ((CreditCardPaymentFragment) pagerAdapter.getFragment(selectedPosition));
            // No contract is opened while the page's masterpass progress view is visible in any
            // way, or when its saved-card validation fails.
            if (creditCardPaymentFragment.masterpassProgress.getVisibility() != View.GONE || !creditCardPaymentFragment.validateSavedCardPayment()) {
                return;
            }

            contractRequest = ListUtils.isEmpty(couponCodes)
                    ? creditCardPaymentFragment.createContractRequest(shippingAddressId, billingAddressId)
                    : creditCardPaymentFragment.createContractRequestWithCoupon(shippingAddressId, billingAddressId, couponCodes);
        } else return;

        Intent intent = OrderContractActivity.newIntent(getActivity(), contractRequest);
        // Request code 1 is the one onActivityResult checks to read termsShown and set the
        // checkbox.
        startActivityForResult(intent, 1);
    }

    private void setupPaymentTabs(LayoutInflater inflater, final View view, final List<PaymentMethod> paymentTypes) {
        // A single wallet method hides the tab UI and expands the summary. setupViewPager never
        // runs, so pagerAdapter stays null and selectedPosition stays 0. Code that reads
        // pagerAdapter must check briroDexOnly first.
        if (paymentTypes.size() == 1 && PaymentMethodUtils.isBriroDex(paymentTypes.get(0))) {
            paymentViewPager.setVisibility(View.GONE);
            paymentTabLayout.setVisibility(View.GONE);
            choosePaymentText.setVisibility(View.GONE);
            briroDexOnly = true;
            expandableOrderLayout.expand();

            return;
        }

        // Looked up again here so the lambdas below can capture a final local.
        final SmartTabLayout tabLayout = (SmartTabLayout) view.findViewById(R.id.payment_tablayout);

        // The lambdas wired into this chain are buildBasketJson as the source value,
        // defaultBasketId, which maps an error to -1, logTabError, and setupViewPager, which
        // receives the resulting Long. Pager setup therefore waits until this chain delivers a
        // value.
        b.b.b.b_2 basketId = b.b.b_2.a(() -> buildBasketJson())
                .b(b.b.g.a_2.a()).a(b.b.a.b.a_2.a()).a((Throwable throwable) -> defaultBasketId(throwable))
                .a((Throwable throwable) -> logTabError(throwable))
                .b((Long basketId1) -> setupViewPager(paymentTypes, tabLayout, inflater, basketId1));
        // The chain object is handed to the fragment's getDisposables() container.
        getDisposables().a(basketId);
    }

    /**
     * Serializes the cart's item list with Gson, stores it as a BasketEntity and returns the id
     * produced by the DAO insert.
     */
    private Long buildBasketJson() throws Exception {
        String cartJson = new Gson().toJson(paymentMethodsResponse.getShoppingCart().getShoppingCartItemList());
        // Save the basket to the DB.
        return getDatabase().basketDao().insert(new BasketEntity(cartJson));
    }

    /**
     * Maps any failure to -1 so the chain still yields a Long.
     */
    private static Long defaultBasketId(Throwable throwable) throws Exception {
        return -1L;
    }

    private void logTabError(Throwable throwable) throws Exception {
        LogUtils.logError(getString(R.string.fabric_response_status), "PaymentFragment");
    }

    /**
     * Builds the adapter and tabs, then applies page 0 by hand so the summary visibility, complete
     * button and selectedPosition are right before the user swipes.
     */
    private void setupViewPager(List paymentTypes, SmartTabLayout tabLayout, LayoutInflater inflater, Long basketId1) throws Exception {
        pagerAdapter = new PaymentPagerAdapter(getChildFragmentManager(), paymentTypes, deliveryMethodId);
        paymentViewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps every page alive, so
        // pagerAdapter.getFragment(selectedPosition) can reach any tab's fragment after switching.
        paymentViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setCustomTabView((ViewGroup container, int position, PagerAdapter adapter)
                -> PaymentFragment.createTabView(paymentTypes, inflater, container, position, adapter));
        tabLayout.setViewPager(paymentViewPager);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.c_f2f2f2));
        // Each page change resets the contract state (termsShown false, box unticked), because
        // contracts are requested per payment method.
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                expandableOrderLayout.collapse();
                termsShown = false;
                selectedPosition = position;
                // Unticking here runs onContractCheckedChanged with false, which does nothing.
                contractCheckBox.setChecked(false);

                PaymentMethod selectedPayment = (PaymentMethod) paymentTypes.get(position);
                // Methods that PaymentMethodUtils does not treat as completable hide the contract
                // and finish container altogether.
                if (PaymentMethodUtils.isCompletable(selectedPayment)) {
                    completeContainer.setVisibility(View.VISIBLE);
                } else {
                    completeContainer.setVisibility(View.GONE);
                }

                tabLayout.requestFocus();
                paymentViewPager.requestLayout();
                KeyboardUtils.hideKeyboard(getActivity(), tabLayout);

                // Asks for the basket priced for the new method's type; the reply comes back as a
                // sticky GetBasketResponse tagged with getUuid(), and that handler rebinds the
                // summary and hides the progress shown next.
                if (!skipNextPageSelect) {
                    LcwApplication.getService()
                            .getBasketWithPaymentMethod(new GetBasketRequest(
                                    ((PaymentMethod) paymentTypes.get(position)).getType(), shippingCompanyId, deliveryMethodId))
                            .enqueue(new CallBackWrapper<>(getUuid()));
                    showProgress(false, null, null);
                } else {
                    skipNextPageSelect = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        paymentViewPager.addOnPageChangeListener(listener);
        // Must come before the manual call below, otherwise page 0 would start a basket request
        // and a progress dialog during setup.
        skipNextPageSelect = true;

        listener.onPageSelected(0); // Apply the first page selection without requesting the basket again.
    }

    /**
     * Static helper that inflates one tab, sets the method title and picks an icon by type. A
     * method matching none of the four checks keeps whatever image the layout defines.
     */
    private static View createTabView(List<PaymentMethod> paymentMethods, LayoutInflater inflater, ViewGroup container, int position,
                                      PagerAdapter adapter) {
        PaymentMethod method = paymentMethods.get(position);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.tab_payment_type, container, false);
        LcwTextView tabText = (LcwTextView) layout.findViewById(R.id.payment_type_text);
        tabText.setText(method.getTitle());

        // Set appropriate image according to the payment type.
        ImageView iconView = (ImageView) layout.findViewById(R.id.payment_type_image);
        if (PaymentMethodUtils.isCreditCard(method)) {
            iconView.setImageResource(R.drawable.icn_kredi_karti);
        } else if (PaymentMethodUtils.isWireTransfer(method)) {
            iconView.setImageResource(R.drawable.icn_havele);
        } else if (PaymentMethodUtils.isCashOnDelivery(method)) {
            iconView.setImageResource(R.drawable.icn_cod);
        } else if (PaymentMethodUtils.isPaypal(method)) {
            iconView.setImageResource(R.drawable.icn_paypal);
        }

        return layout;
    }

    /**
     * A credit-card options reply carries an updated cart, so the summary is rebound from it.
     */
    @Subscribe
    public void onEvent(GetCreditCardPaymentOptionsResponse response) {
        ShoppingCart cart = response.getShoppingCart();
        bindOrderSummary(rootView, cart);
    }

    /**
     * Rebinds every summary field from the cart, so it can be called again with a newer cart.
     * Containers for discount and cash-on-delivery price are shown or hidden each time, while the
     * wallet container is made visible when a value exists and left as it is otherwise.
     */
    private void bindOrderSummary(View view, ShoppingCart cart) {
        // Bind order summary attributes.
        LcwTextView text = (LcwTextView) view.findViewById(R.id.summary_total);
        text.setText(cart.getTotalStr());

        String discountStr = cart.getTotalDiscountStr();
        double codPrice = cart.getCashOnDeliveryPrice();
        LcwTextView summaryDiscount = (LcwTextView) view.findViewById(R.id.summary_discount);
        LcwTextView summaryCodPrice = (LcwTextView) view.findViewById(R.id.summary_cod_price);

        // Hide the discount container view if there is no discount.
        if (!TextUtils.isEmpty(discountStr)) {
            summaryDiscount.setText(cart.getTotalDiscountStr());
            view.findViewById(R.id.discount_container).setVisibility(View.VISIBLE);
        } else {
            summaryDiscount.setText("");
            view.findViewById(R.id.discount_container).setVisibility(View.GONE);
        }

        // Hide the COD container view if there is no COD.
        if (codPrice > 0) {
            summaryCodPrice.setText(cart.getCashOnDeliveryPriceStr());
            view.findViewById(R.id.cod_container).setVisibility(View.VISIBLE);
        } else {
            summaryCodPrice.setText("");
            view.findViewById(R.id.cod_container).setVisibility(View.GONE);
        }

        text = (LcwTextView) view.findViewById(R.id.summary_sub_total);
        text.setText(cart.getSubTotalStr());
        text = (LcwTextView) view.findViewById(R.id.summary_shipping_price);

        text.setText(cart.getShippingPriceStr());
        text = (LcwTextView) view.findViewById(R.id.summary_grand_total);
        text.setText(cart.getGrandTotalStr());
        text = (LcwTextView) view.findViewById(R.id.summary_net_amount);
        text.setText(cart.getNetAmountStr());

        String walletBalanceStr = cart.getUsableWalletBallanceStr();
        if (!TextUtils.isEmpty(walletBalanceStr)) {
            text = (LcwTextView) view.findViewById(R.id.summary_lcw_money);
            text.setText(walletBalanceStr);
            view.findViewById(R.id.summary_lcw_money_container).setVisibility(View.VISIBLE);
        }

        // Toggle up and down arrows when expandable views are toggled.
        final ImageView downArrow = (ImageView) view.findViewById(R.id.down_arrow);
        final ImageView upArrow = (ImageView) view.findViewById(R.id.up_arrow);

        // The arrow listener is replaced on every rebind; it only swaps arrow visibility and holds
        // no other state.
        expandableOrderLayout.setExpandableListener(new LcwExpandableLayout.ExpandableListener() {
            @Override
            public void onExpanded() {
                downArrow.setVisibility(View.GONE);
                upArrow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapsed() {
                downArrow.setVisibility(View.VISIBLE);
                upArrow.setVisibility(View.GONE);
            }

            @Override
            public void onToggleStart(boolean currentlyExpanding) {
            }
        });
    }

    /**
     * Sticky, so a basket reply posted while stopped is still received on the next onStart. Only a
     * reply whose uuid matches this fragment is consumed and removed, but progress is hidden for
     * every reply.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetBasketResponse response) {
        if (response.getUuid() == getUuid()) {
            getEventBus().removeStickyEvent(response);
            bindOrderSummary(rootView, response.getShoppingCart());
        }
        hideProgress();
    }

    /**
     * Three cases: contract not yet seen opens it; seen but unticked shows a warning; seen and
     * ticked dispatches on the selected method. A method that is neither credit card, wire
     * transfer nor cash on delivery does nothing at this step.
     */
    @OnClick(R.id.finish_order)
    public void onClick(View view) {
        if (termsShown) {
            if (contractCheckBox.isChecked()) {
                AddressUtils.trackFinishOrderClick(); // Track finish order button pressed event.

                if (briroDexOnly) {
                    // With briroDexOnly the pager was never built, so the method comes straight
                    // from paymentMethods at index 0.
                    payWithWallet(paymentMethods.get(selectedPosition));
                } else {
                    PaymentMethod method = paymentMethods.get(selectedPosition);

                    if (PaymentMethodUtils.isCreditCard(method)) {
                        payWithCreditCard(method);
                    } else if (PaymentMethodUtils.isWireTransfer(method)) {
                        payWithWire(method);
                    } else if (PaymentMethodUtils.isCashOnDelivery(method)) {
                        payWithCod(method);
                    }
                }
            } else {
                AlertDialog.Builder builder = DialogUtils.createAlertBuilder(getActivity(), true, R.string.warn_approve_contract);
                builder.setPositiveButton(R.string.alert_positive_text, null);
                builder.show();
            }
        } else {
            startContractRequest(paymentMethods.get(selectedPosition));
        }
    }

    /**
     * Read by fillCreditCardForm for the card details stored by payWithCardRequest; it is null
     * until a payment has been started.
     */
    public OrderPaymentInfo getOrderPaymentInfo() {
        return orderPaymentInfo;
    }

    /**
     * Sends the payment request for briroDexOnly mode. Unlike the other methods, the third
     * OrderPaymentInfo value is the numeric usable wallet balance turned into a string with
     * Double.toString.
     */
    private void payWithWallet(PaymentMethod method) {
        List<String> couponCodes = BasketFragment.getCouponCodes();
        ProcessOrderRequest walletPaymentRequest =
                !ListUtils.isEmpty(couponCodes)
                        ? ProcessOrderRequest.newWalletPaymentRequestWithCoupon(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), couponCodes, invoiceEmail, shippingCompanyId)
                        : ProcessOrderRequest.newWalletPaymentRequest(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), invoiceEmail, shippingCompanyId);

        LcwApplication.getService().processWalletPayment(walletPaymentRequest).enqueue(createOrderCallback());
        orderPaymentInfo = new OrderPaymentInfo(method.getType(),
                String.valueOf(walletPaymentRequest.getNumberOfInstallments()),
                Double.toString(paymentMethodsResponse.getShoppingCart().getUsableWalletBalance()));

        showProgress(false, null, null);
    }

    /**
     * Same flow as payWithWallet but through processWirePayment; the OrderPaymentInfo carries the
     * formatted wallet-balance string.
     */
    private void payWithWire(PaymentMethod method) {
        List<String> couponCodes = BasketFragment.getCouponCodes();
        ProcessOrderRequest walletPaymentRequest =
                !ListUtils.isEmpty(couponCodes)
                        ? ProcessOrderRequest.newWirePaymentRequestWithCoupon(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), couponCodes, invoiceEmail, shippingCompanyId)
                        : ProcessOrderRequest.newWirePaymentRequest(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), invoiceEmail, shippingCompanyId);

        LcwApplication.getService().processWirePayment(walletPaymentRequest).enqueue(createOrderCallback());
        orderPaymentInfo = new OrderPaymentInfo(method.getType(),
                String.valueOf(walletPaymentRequest.getNumberOfInstallments()),
                paymentMethodsResponse.getShoppingCart().getUsableWalletBallanceStr());

        showProgress(false, null, null);
    }

    /**
     * Same flow as payWithWire but through processCODPayment.
     */
    private void payWithCod(PaymentMethod method) {
        List<String> couponCodes = BasketFragment.getCouponCodes();
        ProcessOrderRequest walletPaymentRequest =
                !ListUtils.isEmpty(couponCodes)
                        ? ProcessOrderRequest.newCODPaymentRequestWithCoupon(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), couponCodes, invoiceEmail, shippingCompanyId)
                        : ProcessOrderRequest.newCODPaymentRequest(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), invoiceEmail, shippingCompanyId);

        LcwApplication.getService().processCODPayment(walletPaymentRequest).enqueue(createOrderCallback());
        orderPaymentInfo = new OrderPaymentInfo(method.getType(),
                String.valueOf(walletPaymentRequest.getNumberOfInstallments()),
                paymentMethodsResponse.getShoppingCart().getUsableWalletBallanceStr());

        showProgress(false, null, null);
    }

    /**
     * When neither a saved card nor MasterPass is in use, the new-card form goes through
     * payWithSavedCard. Otherwise a true Boolean event is published first and the MasterPass path
     * in payWithCard runs.
     */
    private void payWithCreditCard(PaymentMethod method) {
        CreditCardPaymentFragment fragment = (CreditCardPaymentFragment) pagerAdapter.getFragment(selectedPosition);

        if (!fragment.isUsingSavedCard() && !fragment.isMasterPassChecked()) {
            payWithSavedCard(method, fragment);
        } else {
            publishEvent(Boolean.valueOf(true));
            payWithCard(method, fragment);
        }
    }

    /**
     * Sends the request only if the new-card form validates; on failure nothing is sent and no
     * progress is shown.
     */
    private void payWithSavedCard(PaymentMethod method, CreditCardPaymentFragment fragment) {
        if (fragment.validateNewCardForm()) {
            ProcessOrderRequest creditCardPaymentRequest;
            List<String> couponCodes = BasketFragment.getCouponCodes();
            if (!ListUtils.isEmpty(couponCodes)) {
                creditCardPaymentRequest = fragment.createNewCardCouponPaymentRequest(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), couponCodes, invoiceEmail);
            } else {
                creditCardPaymentRequest = fragment.createNewCardPaymentRequest(shippingAddress.getCustomerAddressId(),
                        billingAddress.getCustomerAddressId(), invoiceEmail);
            }

            LcwApplication.getService().processCreditCartPayment(creditCardPaymentRequest).enqueue(createOrderCallback());
            orderPaymentInfo = new OrderPaymentInfo(method.getType(),
                    String.valueOf(creditCardPaymentRequest.getNumberOfInstallments()),
                    paymentMethodsResponse.getShoppingCart().getUsableWalletBallanceStr());

            showProgress(false, null, null);
        }
    }

    /**
     * Each order call is tagged with this fragment's uuid; failures call onPaymentFailed, which
     * logs analytics and hides progress. The error message itself is not displayed here.
     */
    private CallBackWrapper<GetProcessOrderResponse> createOrderCallback() {
        return new CallBackWrapper<>(getUuid(), message -> onPaymentFailed(message));
    }

    private void onPaymentFailed(String errorMessage) {
        AddressUtils.trackOrderError(); // Track order finish error action.
        AnalyticsUtils.trackOrderError(getActivity());
        hideProgress();
    }

    /**
     * Only stores the token. It reaches a request when payWithCardRequest or MasterpassStateEvent
     * copies it.
     */
    @Subscribe
    public void onEvent(MasterpassTokenEvent response) {
        lastToken = response.getToken();
    }

    /**
     * Picks the MasterPass request variant with or without the coupon codes from BasketFragment.
     */
    private ProcessOrderRequest buildProcessOrderRequest(List<String> couponCodes,
                                                         CreditCardPaymentFragment fragment) {
        return !ListUtils.isEmpty(couponCodes)
                ? fragment.createMasterPassCouponPaymentRequest(shippingAddress.getCustomerAddressId(), billingAddress.getCustomerAddressId(), couponCodes, invoiceEmail)
                : fragment.createMasterPassPaymentRequest(shippingAddress.getCustomerAddressId(), billingAddress.getCustomerAddressId(), invoiceEmail);
    }

    private void startThreeDSecure(String result, String oid) {
        CreditCardPaymentFragment fragment = ((CreditCardPaymentFragment) pagerAdapter.getFragment(selectedPosition));
        double amountValue = Double.parseDouble(fragment.getSelectedInstallment().getAmount().replaceAll("\\s", "").replace("\u20ba", "").replace(".", "").replace(",", "."));
        Type param = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // result is the response's additional-parameter JSON, decoded into a map. When
        // payWithCardRequest passes null, Gson returns null and the map is null.
        HashMap<String, Object> map = new Gson().fromJson(result, param);

        // The saved-card variant also passes the saved card alias; both variants pass the oid and
        // the debit flag.
        if (fragment.isUsingSavedCard()) {
            publishEvent(Boolean.valueOf(true));
            AppNavigator.startThreeDSecure(getActivity(), amountValue, fragment.getSavedCardAlias(), map, oid,
                    Boolean.valueOf(fragment.isDebitCard()));
        } else {
            publishEvent(Boolean.valueOf(true));
            AppNavigator.startThreeDSecure(getActivity(), amountValue, map, oid, Boolean.valueOf(fragment.isDebitCard()));
        }
    }

    /**
     * Sets the delivery method right before sending, because masterPassRequest may have been built
     * earlier and then had its token replaced by MasterpassStateEvent.
     */
    private void processMasterPassPayment() {
        masterPassRequest.setDeliveryMethodId(deliveryMethodId);
        LcwApplication.getService().processCreditCartPaymentMasterPass(masterPassRequest)
                .enqueue(createOrderCallback());
    }

    /**
     * The new-card form is validated only when MasterPass is checked; a saved card goes straight
     * to the request.
     */
    private void payWithCard(PaymentMethod method, CreditCardPaymentFragment fragment) {
        if (fragment.isMasterPassChecked()) {
            if (fragment.validateNewCardForm()) {
                payWithCardRequest(method, fragment);
            }
        } else {
            payWithCardRequest(method, fragment);
        }
    }

    /**
     * Builds the request and payment info, and stores raw card details when MasterPass is checked
     * so fillCreditCardForm can fill the embedded form. Debit cards are sent at once; other cards
     * open the three-D-secure screen with no parameters.
     */
    private void payWithCardRequest(PaymentMethod method, CreditCardPaymentFragment fragment) {
        showProgress(false, null, null);
        masterPassRequest = buildProcessOrderRequest(BasketFragment.getCouponCodes(), fragment);
        orderPaymentInfo = new OrderPaymentInfo(method.getType(),
                String.valueOf(masterPassRequest.getNumberOfInstallments()),
                paymentMethodsResponse.getShoppingCart().getUsableWalletBallanceStr());

        if (fragment.isMasterPassChecked()) {
            CardInfo cardinfo = new CardInfo(
                    fragment.getCardAlias(),
                    fragment.getRawCardNumber(),
                    fragment.getMonthPosition(),
                    fragment.getYearPosition(),
                    fragment.getCvv());
            orderPaymentInfo.setCardInfo(cardinfo);
        }

        // The card alias is used both as the name on the card and as the nickname; only the BIN is
        // sent as the card number.
        masterPassRequest.setNameOnCard(fragment.getCardAlias());
        masterPassRequest.setCreditCartNumber(fragment.getBinNumber());
        masterPassRequest.setNickName(fragment.getCardAlias());

        if (fragment.isMasterPassChecked() || fragment.isUsingSavedCard()) {
            masterPassRequest.setLastToken(lastToken);
        }

        if (fragment.isDebitCard()) {
            processMasterPassPayment();
        } else {
            startThreeDSecure(null, "");
        }
    }

    /**
     * Runs for each process-order reply, including the one from completeDebitPayment. The reply is
     * removed from the sticky store so it is not handled again on the next onStart.
     */
    @Subscribe(sticky = true)
    public void onEvent(GetProcessOrderResponse response) {
        getEventBus().removeStickyEvent(response);

        // Check if we lost some data in this request.
        boolean additionalParamsLost = false;
        // A reply without additional parameters that follows one that had them counts as lost. For
        // example, first reply with JSON and second with null gives true, which skips
        // three-D-secure and finishes the order.
        if (lastOrderResponse != null) {
            if (lastOrderResponse.getAdditionalParametersAsJson() != null
                    && response.getAdditionalParametersAsJson() == null) {
                additionalParamsLost = true;
            }
        }

        lastOrderResponse = response;

        boolean isDebitCard = false;
        // pagerAdapter is null in briroDexOnly mode, so the fragment lookup is skipped there and
        // isDebitCard stays false.
        if (!briroDexOnly) {
            Fragment f = pagerAdapter.getFragment(selectedPosition);
            if (f instanceof CreditCardPaymentFragment) {
                isDebitCard = ((CreditCardPaymentFragment) f).isDebitCard();
                // A debit card paid with MasterPass or a saved card goes through three-D-secure
                // with this reply's parameters and oid; the order is not finished yet.
                if (((CreditCardPaymentFragment) f).isDebitCard()
                        && (((CreditCardPaymentFragment) f).isMasterPassChecked()
                        || ((CreditCardPaymentFragment) f).isUsingSavedCard())
                        && !additionalParamsLost) {

                    startThreeDSecure(response.getAdditionalParametersAsJson(), response.getOid());
                    return;
                }
            }
        }

        onOrderFinished(isDebitCard);
    }

    /**
     * States 5 and 6 move the card payment on, state 2 closes the PIN dialog, and every state
     * publishes a false Boolean at the end.
     */
    @Subscribe
    public void onEvent(MasterpassStateEvent event) {
        autoFillDone = false;
        MfsResponse mfsResponse = event.getResponse();

        int state = event.getState();
        // State 6 also stores the response token on the card info saved by payWithCardRequest,
        // which exists only when MasterPass was checked.
        if (state == 6) {
            orderPaymentInfo.getCardInfo().setDirectPurchaseToken(event.getResponse().getToken());
        }
        if (state == 5 || state == 6) {
            CreditCardPaymentFragment f = ((CreditCardPaymentFragment) pagerAdapter.getFragment(selectedPosition));
            // Non-debit cards resend the stored request with the new token. Debit cards with
            // response code "0000" are completed after a delay; any other code finishes the order.
            if (!f.isDebitCard()) {
                masterPassRequest.setLastToken(mfsResponse.getToken());
                processMasterPassPayment();
            } else {
                if (mfsResponse.getResponseCode().equals("0000")) {
                    publishEvent(new MasterpassBackEvent());
                    // wasPreviouslyCompleted is state != 5, so state 5 gives false and state 6
                    // gives true; completeDebitPayment passes it on as setNewCard.
                    completeMasterPassAfterDelay(f, state != 5);
                } else {
                    onOrderFinished(f.isDebitCard());
                }
            }
        } else if (event.getState() == 2) {
            dismissPinDialog();
        }
        publishEvent(Boolean.valueOf(false));
    }

    /**
     * Completes the debit card payment after the delay given by the last order response.
     */
    private void completeMasterPassAfterDelay(final CreditCardPaymentFragment f,
                                              final boolean wasPreviouslyCompleted) {
        // The delay comes from lastOrderResponse, so a process-order reply must have arrived
        // before this runs. The Handler is created on the calling thread's looper.
        showProgress(false, null, null);
        new Handler().postDelayed(() -> completeDebitPayment(f, wasPreviouslyCompleted),
                lastOrderResponse.getThreeDCompleteRequestDelay());
    }

    /**
     * Builds the completion request from the cart id, the fragment's installment, BIN and alias,
     * and the oid and related request ids of the last order reply.
     */
    private void completeDebitPayment(CreditCardPaymentFragment f, boolean wasPreviouslyCompleted) {
        CompleteDebitCartPaymentWithMasterPassRequest completeRequest = new CompleteDebitCartPaymentWithMasterPassRequest();
        completeRequest.setShoppingCartId(paymentMethodsResponse.getShoppingCart().getShoppingCartId());
        completeRequest.setNumberOfInstallments(f.getSelectedInstallment().getNumberOfInstallments());
        completeRequest.setCreditCartNumber(f.getBinNumber());
        completeRequest.setOid(lastOrderResponse.getOid());
        completeRequest.setReleatedPaymentRequestIds(lastOrderResponse.getReleatedPaymentRequestIds());
        completeRequest.setNickName(f.getCardAlias());

        completeRequest.setNewCard(wasPreviouslyCompleted);

        LcwApplication.getService().completeDebitCartPaymentWithMasterPass(completeRequest).enqueue(createOrderCallback());
    }

    /**
     * Hides progress and the PIN dialog, reports the purchase to analytics and Facebook, zeroes
     * the cart count, then posts OrderFinishEvent with the last reply, both addresses and the
     * payment info.
     */
    private void onOrderFinished(Boolean isDebitCard) {
        hideProgress();
        dismissPinDialog();
        AnalyticsTracker.trackOrder(getActivity(), lastOrderResponse);

        AnalyticsUtils.trackPurchase(getActivity(), paymentMethodsResponse.getShoppingCart(), lastOrderResponse);
        logFacebookPurchase();
        postEvent(new CartCountEvent(0));

        postEvent(new OrderFinishEvent(lastOrderResponse, shippingAddress,
                billingAddress, orderPaymentInfo, isDebitCard));
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo) {
        return "odeme-sayfasi";
    }

    /**
     * States 5 and 6 are error paths: a non-empty message goes to a snackbar, otherwise a generic
     * MasterPass alert appears; then the error is tracked and the progress and PIN dialog are
     * closed. Every state publishes a false Boolean.
     */
    @Subscribe
    public void onEvent(SmsResultEvent event) {
        int state = event.getState();
        if (state == 5 || state == 6) {
            if (!TextUtils.isEmpty(event.getMessage())) {
                DialogUtils.showSnackbar((CoordinatorLayout) getActivity().findViewById(R.id.coordinator_layout),
                        event.getMessage(),
                        R.color.d0021a);

            } else {
                AlertDialog.Builder builder = DialogUtils.createAlertBuilder(getActivity(), true, R.string.masterpass_common_error);
                builder.setTitle(R.string.masterpass_info);
                builder.setPositiveButton(R.string.alert_positive_text, null);
                builder.show();
            }
            AddressUtils.trackOrderError(); // Track order finish failed error action.
            AnalyticsUtils.trackOrderError(getActivity());
            hideProgress();
            dismissPinDialog();
        }
        publishEvent(Boolean.valueOf(false));
    }

    /**
     * Hides progress only for state 5 or 6 when the response has a 3D URL and one of the codes
     * "5010", "0000" or "4058"; anything else leaves the progress dialog as it is.
     */
    @Subscribe
    public void onEvent(ThreeDSecureEvent event) {
        int state = event.getState();
        if (state == 5 || state == 6) {
            if (event.getResponse().getUrl3d() != null
                    && (event.getResponse().getResponseCode().equals("5010")
                    || event.getResponse().getResponseCode().equals("0000") || event.getResponse().getResponseCode().equals("4058"))) {
                hideProgress();
            }
        }
    }

    /**
     * Progress is shown only if it is not already showing, so repeated loading events do not stack
     * dialogs or events.
     */
    @Subscribe
    public void onEvent(MasterpassLoadingEvent event) {
        if (!getProgressDialog().isShowing()) {
            publishEvent(Boolean.valueOf(true));
            showProgress(false, null, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment;
    }

    /**
     * Shows the PIN dialog only when the embedded fragment's view contains a pin field, and resets
     * autoFillDone so the next fill attempt can run.
     */
    private void showPinDialog() {
        Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.embedded);
        if (f != null && f.getView() != null && f.getView().findViewById(R.id.pin) != null) {
            EditText pinEd = (EditText) f.getView().findViewById(R.id.pin);

            if (pinEd != null) {
                hideProgress();
                pinDialog.show(getActivity().getSupportFragmentManager(), "MPPinDialogFragment");
                autoFillDone = false;
            }
        }
    }

    /**
     * Fills and submits the embedded card form from the stored CardInfo once. The year adapter is
     * set before selecting, because the stored month and year are spinner positions taken from the
     * card fragment.
     */
    private void fillCreditCardForm() {
        Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.embedded);
        if (f != null && f.getView() != null && f.getView().findViewById(R.id.cvc) != null
                && getOrderPaymentInfo() != null) {

            if (!autoFillDone) {
                CardInfo cardInfo = getOrderPaymentInfo().getCardInfo();
                View rootView = f.getView();
                Button buyButton = (Button) rootView.findViewById(R.id.btnPurchase);
                MfsEditText tvHName = (MfsEditText) rootView.findViewById(R.id.cardHolderName);
                MaskedMfsEditText tvNumber = (MaskedMfsEditText) rootView.findViewById(R.id.number);
                MfsSpinner expMonth = (MfsSpinner) rootView.findViewById(R.id.expMonth);
                MfsSpinner expYear = (MfsSpinner) rootView.findViewById(R.id.expYear);
                expYear.setAdapter(PaymentMethodUtils.createYearAdapter(getContext()));
                EditText cvv = (EditText) rootView.findViewById(R.id.cvc);
                CheckBox tick = (CheckBox) rootView.findViewById(R.id.checkTerms);

                tvHName.setText(cardInfo.getCardName());
                tvNumber.setText(cardInfo.getCardNumber());
                expMonth.setSelection(cardInfo.getExpireMonth());
                expYear.setSelection(cardInfo.getExpireYear());
                cvv.setText(cardInfo.getCvv());
                tick.setChecked(true);
                // Clicking the purchase button submits the filled form; autoFillDone then stops
                // repeated back-stack changes from submitting it again.
                buyButton.performClick();
                autoFillDone = true;
            }
        }
    }

    /**
     * Publishes a true Boolean and shows progress before AppNavigator opens the payment screen.
     */
    @Subscribe
    public void onEvent(OpenPaymentScreenEvent event) {
        publishEvent(Boolean.valueOf(true));
        showProgress(true, null, null);
        AppNavigator.openPaymentScreen(getActivity());
    }


    /**
     * Handles only request code 1 from startContractRequest. A null intent leaves termsShown as it
     * was, and ticking the box runs the contract listener again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null)
                termsShown = data.getBooleanExtra("key.terms.shown", false);
            if (resultCode == Activity.RESULT_OK) {
                contractCheckBox.setChecked(true);
            } else {
                contractCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Lets other screens force the contract to be shown again before the next payment.
     */
    @Subscribe
    public void onEvent(ContractResetEvent event) {
        contractCheckBox.setChecked(false);
        termsShown = false;
    }

    /**
     * Runs only when the "FACEBOOK" feature is on, and logs the cart's net amount in TRY with the
     * item content ids.
     */
    public void logFacebookPurchase() {
        if (LcwApplication.isFeatureEnabled("FACEBOOK")) {
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            Bundle params = new Bundle();
            String itemIds = JsonUtils.getContentIds(paymentMethodsResponse.getShoppingCart().getShoppingCartItemList());
            params.putString("fb_content_id", itemIds);
            params.putString("fb_content_type", "product");
            logger.logPurchase(BigDecimal.valueOf(paymentMethodsResponse.getShoppingCart().getNetAmount()), Currency.getInstance("TRY"), params);
        }
    }

    /**
     * Hides the pin dialog (Masterpass Pin dialog) if it is visible.
     */
    private void dismissPinDialog() {
        // isVisible guards against dismissing a dialog that was never shown or is already closed.
        if (pinDialog.isVisible()) {
            pinDialog.dismiss();
        }
    }
}
