/*
 * Drives the credit card step of checkout. It loads the cart from the local database, then wires
 * up a card form (name, number, expiry spinners, CVV and alias) and a MasterPass area listing
 * saved cards. Whenever the card number reaches six digits, or the chosen card or save option
 * changes, it cancels any pending call and requests installment options for the card's first six
 * digits. The answer arrives through an event subscriber that builds radio rows and selects the
 * first one. Event bus subscriptions, live only between onStart and onStop, carry MasterPass and
 * SMS outcomes that switch between saved cards and the plain form. The host screen is expected to
 * call a validate method before any request builder, because the builders read selectedInstallment
 * without checking it.
 */
package com.belrator.android.ui.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.db.entity.CartEntity;
import com.belrator.android.events.BankSelectedEvent;
import com.belrator.android.events.CardFormResetEvent;
import com.belrator.android.events.CardSelectedEvent;
import com.belrator.android.events.ClearInstallmentsEvent;
import com.belrator.android.events.CardListChangedEvent;
import com.belrator.android.events.ErrorMessageEvent;
import com.belrator.android.events.InstallmentChangedEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.events.masterpass.MasterpassStateEvent;
import com.belrator.android.events.masterpass.SmsResultEvent;
import com.belrator.android.events.masterpass.SmsVerificationEvent;
import com.belrator.android.models.Customer;
import com.belrator.android.models.PaymentMethod;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.CreditCardPaymentOptionsRequest;
import com.belrator.android.network.request.OrderContractRequest;
import com.belrator.android.network.request.ProcessOrderRequest;
import com.belrator.android.network.response.CreditCardPaymentOption;
import com.belrator.android.network.response.GetCreditCardPaymentOptionsResponse;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.masterpass.MasterPassContractActivity;
import com.belrator.android.ui.masterpass.PaymentCardsAdapter;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.KeyboardUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;
import com.belrator.android.utils.NameUtils;
import com.belrator.android.utils.PaymentMethodUtils;
import com.belrator.android.utils.navigation.AppNavigator;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;
import com.beldevex.common.Card;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the click handler for the installment rows and the MasterPass label, telling them apart
 * by view id in onClick.
 */
public class CreditCardPaymentFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.credit_card_name)
    LcwFloatingTitleEditText cardNameEditText;
    @BindView(R.id.credit_card_alias)
    LcwFloatingTitleEditText cardAliasEditText;
    @BindView(R.id.credit_card_number)
    LcwFloatingTitleEditText cardNumberEditText;
    @BindView(R.id.credit_card_cvv)
    LcwFloatingTitleEditText cardCvvEditText;
    @BindView(R.id.credit_card_month)
    LcwFloatingTitleSpinner cardMonthSpinner;
    @BindView(R.id.credit_card_year)
    LcwFloatingTitleSpinner cardYearSpinner;
    @BindView(R.id.installment_container)
    LinearLayout installmentContainer;
    @BindView(R.id.installment_progress)
    ProgressBar installmentProgress;
    @BindView(R.id.installment_message)
    TextView installmentMessage;
    @BindView(R.id.credit_card_detail_container)
    LinearLayout cardDetaiContainer;

    @BindView(R.id.masterpass_cards_container)
    LinearLayout masterpassCardsContainer;

    @BindView(R.id.mp_progress)
    ProgressBar masterpassProgress;

    @BindView(R.id.check_masterpass_checkbox)
    CheckBox masterPassCheckBox;

    @BindView(R.id.check_masterpass_textview)
    TextView masterPassTextView;

    @BindView(R.id.credit_card_mp_bottom_text)
    LcwTextView creditCardMPBottomTextView;

    @BindView(R.id.masterpass_cards_alias_container)
    LinearLayout masterpassAliasContainer;


    @BindView(R.id.masterpass_cards_checkbox_container)
    LinearLayout masterpassCheckboxContainer;

    @BindView(R.id.credit_cards_mp_recycler_view)
    RecyclerView masterpassCardsRecyclerView;

    private PaymentPresenter presenter;

    private PaymentCardsAdapter cardsAdapter;


    /**
     * Installment chosen in the radio rows. It is null while options are loading or after they are
     * cleared, and the validate methods only return true when it is set.
     */
    private CreditCardPaymentOption selectedInstallment;
    /**
     * Bank id from the last sticky BankSelectedEvent. It is sent with the installment request and
     * with every contract and payment request.
     */
    private short selectedBankId;

    /**
     * Taken from the latest installment options response, so it describes the card whose BIN was
     * last queried.
     */
    private boolean isDebit;
    /**
     * Installment options call in flight, kept so cancelInstallmentRequest can cancel it when the
     * BIN changes.
     */
    private Call pendingCall;
    /**
     * BIN of the last installment request. It is null before the first request and reset to the
     * empty string when fewer than six digits remain, so the next six-digit BIN always counts as
     * different.
     */
    private String lastBin;
    private short deliveryMethodId;

    /**
     * Cart items parsed from the stored cart JSON. They are only set after the database load
     * succeeds, and the installment warning message reads them.
     */
    private List<ShoppingCartItem> cartItems;

    /**
     * deliveryMethodId must not be null: putShort takes a primitive short, so a null Short throws
     * NullPointerException on unboxing.
     */
    public static CreditCardPaymentFragment newInstance(PaymentMethod paymentMethod, Short deliveryMethodId) {
        Bundle args = new Bundle();
        args.putParcelable("key.payment.method", paymentMethod);
        args.putShort("DELIVERY_METHOD_ID", deliveryMethodId);
        CreditCardPaymentFragment fragment = new CreditCardPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds the field validators used by the validate methods and by
        // refreshInstallments.
        presenter = new PaymentPresenter(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only while the fragment is started; sticky events posted in
        // between are delivered on registration.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    protected void setupView(LayoutInflater inflater, View view) {
        // Read here, not in onCreate, and carried into every installment options request.
        deliveryMethodId = getArguments().getShort("DELIVERY_METHOD_ID");
        // fetchCartItems is handed to a chain ending in onCartLoadError and onCartLoaded. The rest
        // of the form is wired only in onCartLoaded, so nothing below is set up if the cart load
        // fails.
        b.b.b.b_2 rx = b.b.b_2.a(this::fetchCartItems)
                .b(b.b.g.a_2.b())
                .a(b.b.a.b.a_2.a())
                .a(this::onCartLoadError)
                .b(this::onCartLoaded);
        // Kept in the fragment's disposables so the base class can dispose the chain together with
        // its others.
        getDisposables().a(rx);
    }

    private CartEntity fetchCartItems() throws Exception {
        return getDatabase().cartDao().getCart();
    }

    /**
     * Only a fixed string resource and this class name are logged; the throwable itself is not
     * passed on.
     */
    private void onCartLoadError(Throwable throwable) throws Exception {
        LogUtils.logError(getString(R.string.fabric_response_status), "CreditCardPaymentFragment");
    }

    private void onCartLoaded(CartEntity cart) throws Exception {
        // The TypeToken keeps the generic element type so Gson builds ShoppingCartItem objects,
        // not raw maps.
        cartItems = new Gson().fromJson(cart.getItemsJson(), new TypeToken<List<ShoppingCartItem>>() {
        }.getType());
        setupMonthSpinner();
        // setupYearSpinner also attaches the card number formatter, so separators only appear once
        // the cart has loaded.
        setupYearSpinner();

        masterpassCardsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cardsAdapter = new PaymentCardsAdapter(getContext());
        masterpassCardsRecyclerView.setAdapter(cardsAdapter);


        // With the spinner listeners below, this forms a guided entry chain: IME Next on the
        // number opens the month spinner, a month opens the year spinner, and a year focuses CVV
        // with the keyboard shown.
        cardNumberEditText.getEditText().setOnEditorActionListener(this::onEditorAction);
        // Raw input type brings up a numeric keyboard without changing how the text is handled, so
        // the formatter's separators can still be inserted.
        cardNumberEditText.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);

        cardMonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Position -1 means no selection; any real month moves the user straight on to the
                // year.
                if (i != -1)
                    cardYearSpinner.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cardYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (i != -1) {
                    cardCvvEditText.getEditText().requestFocus();
                    KeyboardUtils.showKeyboard(getActivity(), cardCvvEditText.getEditText());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        SpannableStringBuilder ssb = new SpannableStringBuilder(getText(R.string.text_masterpass_save_card_info));

        // The image replaces the single character at index 17 of the resource text, so that string
        // must be at least 18 characters long or setSpan throws.
        ssb.setSpan(new ImageSpan(getContext(), R.drawable.ic_masterpass),17 ,18,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        masterPassTextView.setText(ssb, TextView.BufferType.SPANNABLE);

        com.appdynamics.eumagent.runtime.c_2.a(this.masterPassTextView, this);

        masterPassCheckBox.setOnCheckedChangeListener(this::onMasterPassToggled);

        String lcwTextString = getResources().getString(R.string.txt_credit_cards_protecting_by_masterpass);

        SpannableString lcwSpannableString = new SpannableString(lcwTextString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Request code 1 is the only one this fragment uses to open the contract screen.
                startActivityForResult(MasterPassContractActivity.createIntent(getContext()),1);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.c_4b4b4b));
            }
        };

        // Covers the last 15 characters except the final one; for a 60-character string that is
        // indices 45 to 59. The string must be at least 15 characters long.
        lcwSpannableString.setSpan(clickableSpan, lcwTextString.length()-15, lcwTextString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        creditCardMPBottomTextView.setText(lcwSpannableString);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        creditCardMPBottomTextView.setMovementMethod(LinkMovementMethod.getInstance());


        Customer customer = LcwApplication.getCustomer();

        // Only customers with a validated phone number start the MasterPass check. Everyone else
        // goes straight to the plain card form with the MasterPass checkbox hidden and unchecked.
        if(customer != null && customer.isHasValidatedPhoneNumber()) {
            showMasterPassProgress();
        }else {
            showCardDetails();
        }
    }

    /**
     * Returning true consumes IME Next so focus does not also move to the next field on its own;
     * any other action falls through to the default handling.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            cardMonthSpinner.performClick();
            cardMonthSpinner.requestFocus();
            KeyboardUtils.hideKeyboard(getActivity(), cardNumberEditText.getEditText());
            return true;
        }
        return false;
    }

    private void onMasterPassToggled(CompoundButton compoundButton, boolean b) {


        // The alias field is shown only while saving to MasterPass is checked.
        masterpassAliasContainer.setVisibility(b?View.VISIBLE: View.GONE);
        // A forced refresh re-requests installments even for the same BIN, because the request
        // carries the checkbox state and, when checked, a saveTo entry.
        if(isSaveCardChecked())
            refreshInstallments(getRawCardNumber().length(),true);

    }

    private void showMasterPassProgress() {
        masterpassProgress.setVisibility(View.VISIBLE);
        AppNavigator.checkMasterPass(getActivity());
    }

    @Subscribe
    public void onEvent(SmsVerificationEvent event) {
        // Branch order matters: an existing but unlinked account shows the form and resets the
        // card form, and an existing linked account starts linking. A successful check without an
        // account shows the form with saving pre-checked, and a failed check only shows the form.
        if(event.isSuccessful() && event.hasAccount() && !event.isAccountLinked()) {
            showCardDetails();
            postEvent(new CardFormResetEvent());
        }
        else if(event.isSuccessful() && event.hasAccount()) {
            resetMasterPassState();
        }
        else if(event.isSuccessful()) {
            masterpassProgress.setVisibility(View.GONE);
            cardDetaiContainer.setVisibility(View.VISIBLE);
            masterpassCheckboxContainer.setVisibility(View.VISIBLE);
            masterPassCheckBox.setChecked(true);
        }else {
            masterpassProgress.setVisibility(View.GONE);
            cardDetaiContainer.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(BankSelectedEvent event) {
        // Removed at once so the same bank selection is not delivered again when the fragment
        // re-registers on its next start.
        getEventBus().removeStickyEvent(event);
        selectedBankId = event.getBankId();

    }



    @Subscribe
    public void onEvent(MasterpassStateEvent event) {
        switch (event.getState()) {

            case 1:

                // State 1 carries the account's card list. If the list is empty, the
                // save-to-MasterPass checkbox is shown already checked instead of the cards
                // container.
                List<Card> cards = event.getResponse().getCards();

                if(!ListUtils.isEmpty(event.getResponse().getCards()))
                    masterpassCardsContainer.setVisibility(View.VISIBLE);
                else {
                    masterpassCheckboxContainer.setVisibility(View.VISIBLE);
                    masterPassCheckBox.setChecked(true);
                }

                // The list is handed to the adapter even when empty, so a card list from an
                // earlier state is replaced.
                cardsAdapter.setCards(cards);
                masterpassProgress.setVisibility(View.GONE);

                break;
            case 2:
                // State 2 shows a non-cancelable link-account prompt; dismissing it calls
                // resetMasterPassState.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.b(getActivity().getString(R.string.msg_masterpass_link_account))
                        .a(R.string.masterpass_link_account_title)
                        .a(false)
                        .setOnDismissListener(this::onLinkDialogDismissed)
                        .b(R.string.alert_positive_text, null)
                        .c();

        }

        // Posted for every state, including ones not handled above. resetMasterPassState posts
        // Boolean.TRUE, so Boolean subscribers see TRUE when linking starts and FALSE after each
        // state or SMS result.
        postEvent(Boolean.FALSE);
    }

    private void onLinkDialogDismissed(DialogInterface dialogInterface) {

        resetMasterPassState();
    }

    @Subscribe
    public void onEvent(SmsResultEvent event) {
        // Results 1, 2 and 3 all show the plain form; any other result leaves the layout unchanged
        // but still posts FALSE.
        switch (event.getResult()) {
            case 3:
                showCardDetails();
                break;
            case 2:
                showCardDetails();
                break;
            case 1:
                showCardDetails();
                break;

        }

        postEvent(Boolean.FALSE);
    }

    private void showCardDetails() {
        cardDetaiContainer.setVisibility(View.VISIBLE);
        masterpassProgress.setVisibility(View.GONE);
        masterpassCheckboxContainer.setVisibility(View.GONE);
        // setChecked(false) fires onMasterPassToggled when the state changes, which hides the
        // alias field.
        masterPassCheckBox.setChecked(false);
    }

    private void resetMasterPassState() {
        postEvent(Boolean.TRUE);
        AppNavigator.linkMasterPass(getActivity());

    }

    private void setCardFormVisible(boolean visible) {
        cardDetaiContainer.setVisibility(visible?View.VISIBLE:View.GONE);
        masterpassCheckboxContainer.setVisibility(visible?View.VISIBLE:View.GONE);

        // Because of the checked-change listener, this also shows or hides the alias field in step
        // with the form.
        masterPassCheckBox.setChecked(visible);
    }

    private void setupYearSpinner() {
        ArrayAdapter<String> adapter = PaymentMethodUtils.createYearAdapter(getContext());
        cardYearSpinner.setAdapter(adapter);

        cardNumberEditText.addTextWatcher(new CardNumberFormatter(cardNumberEditText.getEditText()));
    }

    private void setupMonthSpinner() {
        String[] months = getResources().getStringArray(R.array.month_array);
        // Wrapping the array in an ArrayList gives the adapter a resizable list; Arrays.asList
        // alone is fixed-size.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.text_spinner, new ArrayList<String>(Arrays.asList(months)));
        adapter.setDropDownViewResource(R.layout.item_text_spinner_dropdown);
        cardMonthSpinner.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_card_payment;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Subscribe
    public void onEvent(InstallmentChangedEvent event) {
        // Not forced, so a request is sent only when the typed BIN actually changed.
        refreshInstallments(event.getLength(),false);
    }

    @Subscribe
    public void onEvent(CardSelectedEvent event) {
        // A previous suggested alias is cleared before the form opens for the newly selected
        // entry.
        cardAliasEditText.clearText();
        setCardFormVisible(true);


    }

    @Subscribe
    public void onEvent(CardListChangedEvent event) {
        // Hiding the form unchecks MasterPass, and the forced refresh then queries installments
        // for the saved card's BIN with the new flags.
        setCardFormVisible(false);
        refreshInstallments(this.getBinNumber().length(),true);
    }

    /**
     * length is the number of digits known; more than 5 means a full six-digit BIN. For example,
     * typing "4543 21" requests options for 454321, while a seventh digit keeps the same BIN and
     * sends nothing unless forceRefresh is true.
     */
    private void refreshInstallments(int length, boolean forceRefresh) {
        if (length > 5) {
            if ((this.lastBin == null) || (!this.lastBin.equals(this.getBinNumber())) || forceRefresh ) {
                this.lastBin = this.getBinNumber();
                this.clearInstallments();
                this.requestInstallmentOptions();
            }
            // The presenter validates a full 16-digit number here only while MasterPass is
            // unchecked.
            if(!isMasterPassChecked() && length==16)
                presenter.validateCardNumber(cardNumberEditText);
        }else {
            // Fewer than six digits clears the options and any alias suggested for the old BIN.
            lastBin = "";
            clearInstallments();
            if (cardAliasEditText.getText().length() > 0)
                cardAliasEditText.clearText();
        }

    }

    public String getBinNumber() {

        String bin = "";
        // A selected saved card takes priority. Otherwise separators are stripped from the typed
        // number and its first six digits are used, so "4543 2198 7654 3210" gives "454321"; fewer
        // than six digits gives "".
        if(isUsingSavedCard())
            bin = cardsAdapter.getSelectedCardBin();
        else if (!TextUtils.isEmpty(cardNumberEditText.getTextAsString()) && cardNumberEditText.getTextAsString().replace(CardNumberFormatter.SEPARATOR, "").length() > 5)
            bin =  cardNumberEditText.getTextAsString().replace(CardNumberFormatter.SEPARATOR, "").substring(0, 6);

        return bin;
    }

    public String getCardNumberForOrder() {

        // Falls back to the typed text, which still contains the formatter's separators.
        return TextUtils.isEmpty(cardsAdapter.getSelectedCardNo())?cardNumberEditText.getText().toString():cardsAdapter.getSelectedCardNo();

    }
    /**
     * Returns the card number without separators, or null if the field has no text.
     */
    public String getRawCardNumber() {
        String rawString = cardNumberEditText.getTextAsString();
        if (rawString != null)
            return rawString.replace(CardNumberFormatter.SEPARATOR, "");
        return null;
    }

    /**
     * These return spinner positions, not month or year values.
     */
    public int getMonthPosition() {
        return cardMonthSpinner.getSelectedItemPosition();
    }

    public int getYearPosition() {
        return cardYearSpinner.getSelectedItemPosition();
    }

    public String getCvv() {
        return cardCvvEditText.getTextAsString();
    }

    private void requestInstallmentOptions() {
        // The new-card flag is true when no saved card is selected, and the MasterPass flag
        // mirrors the checkbox.
        CreditCardPaymentOptionsRequest request = new CreditCardPaymentOptionsRequest(getBinNumber(),
                BasketFragment.getBasketAmount(), !cardsAdapter.hasSelectedCard(),masterPassCheckBox.isChecked(), selectedBankId, deliveryMethodId);

        // The same single-entry saveTo list is added to payment requests in addMasterPassSaveTo,
        // so options and the order use the same save target.
        if(masterPassCheckBox.isChecked()) {
            ArrayList<String> list = new ArrayList<String>();
            list.add(getString(R.string.masterpass_installment_value));
            request.setSaveTo(list);
        }
        Call call = LcwApplication.getService().getCreditCartPaymentOptions(request);
        call.enqueue(new CallBackWrapper<>(getCallbackOwner()));
        // The call is kept for cancellation, and the selection is dropped so an installment for
        // the old BIN cannot be submitted while the new options load.
        pendingCall = call;
        selectedInstallment = null;
        installmentProgress.setVisibility(View.VISIBLE);
    }

    private void clearInstallments() {
        cancelInstallmentRequest();
        // Other subscribers are told to drop their installment state as well.
        postEvent(new ClearInstallmentsEvent());
    }

    private void cancelInstallmentRequest() {

        // cancel is skipped for a call that is already canceled.
        if ((pendingCall != null) && (!pendingCall.isCanceled()))
            pendingCall.cancel();
        // Removing the rows here is what keeps each new response from appending to old ones.
        installmentContainer.removeAllViews();
        installmentProgress.setVisibility(View.GONE);
        installmentContainer.setVisibility(View.GONE);
        selectedInstallment = null;
    }

    @Subscribe(sticky = true)
    public void onEvent(ErrorMessageEvent event) {
        getEventBus().removeStickyEvent(event);
        // Any pending request is cancelled and the installment area hidden before the error dialog
        // is shown.
        cancelInstallmentRequest();
        DialogUtils.createAlert(getContext(), true, event.getMessage())
                .a(R.string.alert_positive_text, null)
                .c();
    }

    @Subscribe(sticky = true)
    public void onEvent(GetCreditCardPaymentOptionsResponse event) {
        // Sticky removal keeps a stale options response from being replayed when the fragment
        // starts again.
        getEventBus().removeStickyEvent(event);
        List<CreditCardPaymentOption> paymentOptions = event.getCreditCartPaymentOptions();
        String alias = event.getBankAlias();
        isDebit = event.isDebit();
        suggestCardAlias(alias);
        // The check skips view work when the views are not bound; isDebit and the alias suggestion
        // are still updated above.
        if (installmentContainer != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (CreditCardPaymentOption option : paymentOptions)
                addInstallmentOption(inflater, option);
            // Assumes the response has at least one option: with no rows, getChildAt(0) returns
            // null and this line throws NullPointerException.
            RadioButton buttonToggle = (RadioButton) installmentContainer.getChildAt(0).findViewById(R.id.installment_radio);
            buttonToggle.setChecked(true);
            // The row's tag holds its option, set in addInstallmentOption, so the first option
            // becomes the default selection.
            selectedInstallment = (CreditCardPaymentOption) ((LinearLayout) buttonToggle.getParent()).getTag();
            updateInstallmentMessage();
            installmentProgress.setVisibility(View.GONE);
            installmentContainer.setVisibility(View.VISIBLE);
        }
    }

    public boolean isDebitCard() {
        return isDebit;
    }

    private void suggestCardAlias(String alias) {

        // A suggestion is made only while saving to MasterPass and only when the bank returned an
        // alias.
        if(masterPassCheckBox != null && isMasterPassChecked()) {
            if (!TextUtils.isEmpty(alias)) {
                String aliasToUse = alias + " " + getString(R.string.txt_my_card);
                List<Card> cardList = cardsAdapter.getCards();

                int count = countMatchingAliases(aliasToUse,cardList);
                // The suffix is one more than the highest existing number. With saved names "Bank
                // my card" and "Bank my card 3", count is 3 and the suggestion ends in " 4"; with
                // only "Bank my card" it ends in " 2"; with no match there is no suffix.
                cardAliasEditText.setText(aliasToUse + (count > 0 ? " " + String.valueOf(++count) : ""));
            }
        }

    }

    /**
     * Returns the highest number found among cards whose normalized name starts with the
     * normalized suggestion. A matching name with no number counts as 1, and no match at all
     * returns 0.
     */
    private int countMatchingAliases(String aliasToSuggest, List<Card> cardList) {
        int maxCount = 0;
        for (Card card : cardList) {
            String normalizedAlias = NameUtils.normalize(card.getCardName());
            String normalizedExpected = NameUtils.normalize(aliasToSuggest);
            // Shorter names cannot contain the prefix, and skipping them keeps substring within
            // bounds.
            if (normalizedAlias.length() < normalizedExpected.length())
                continue;
            if(normalizedAlias.substring(0, normalizedExpected.length()).equals(normalizedExpected)) {
                String str = NameUtils.extractNumber(normalizedAlias);
                // An empty extracted number counts as 0, which is then treated as 1 below.
                int aliasNumber = (str.length() ==0)?0:Integer.parseInt(str);
                if(aliasNumber == 0)
                    maxCount = Math.max(maxCount, 1);
                else if(maxCount < aliasNumber)
                    maxCount = aliasNumber;
            }
        }
        return maxCount;
    }

    private void updateInstallmentMessage() {
        Context context = getContext();
        String msg = buildInstallmentMessage(context, cartItems);
        // Both null and an empty message hide the warning line.
        if (TextUtils.isEmpty(msg))
            installmentMessage.setVisibility(View.GONE);
        else {
            installmentMessage.setVisibility(View.VISIBLE);
            installmentMessage.setText(msg);
        }
    }

    private String buildInstallmentMessage(Context context, List<ShoppingCartItem> basketItems) {
        List<String> itemsOutOfScope = getInstallmentRestrictedTitles();
        String result = null;
        // Four cases, counting restricted titles against all cart items. If every item is
        // restricted, one item gets the single-item text and several get the all-items text,
        // joined with " , ". If only some are restricted, the partial texts are used. With no
        // restricted items the result stays null.
        if (itemsOutOfScope.size() > 0) {
            if (basketItems.size() == itemsOutOfScope.size())
                if (itemsOutOfScope.size() == 1)
                    result = String.format(context.getString(R.string.warn_installment_when_one_item_restricted),
                            itemsOutOfScope.get(0));
                else
                    result = String.format(context.getString(R.string.warn_installment_when_all_items_restricted),
                            NameUtils.join(itemsOutOfScope.toArray(), " , "));
            else {
                if (itemsOutOfScope.size() == 1)
                    result = String.format(context.getString(R.string.warn_installment_when_item_partially_restricted),
                            itemsOutOfScope.get(0));
                else
                    result = String.format(context.getString(R.string.warn_installment_when_items_partially_restricted),
                            NameUtils.join(itemsOutOfScope.toArray(), " , "));
            }
        }
        return result;
    }

    private List<String> getInstallmentRestrictedTitles() {
        // Titles keep cart order and duplicates, so two restricted items with the same title
        // appear twice.
        List<String> list = new ArrayList<String>();
        for (ShoppingCartItem item : cartItems)
            if (item.getInstallmentRestricted())
                list.add(item.getTitle());
        return list;
    }

    private void addInstallmentOption(LayoutInflater inflater, CreditCardPaymentOption option) {
        // Inflating with attachToRoot false uses the container's layout params without attaching;
        // the row is added explicitly below.
        LinearLayout installmentLayout = (LinearLayout) inflater.inflate(R.layout.item_installment, installmentContainer, false);
        ((LcwTextView) installmentLayout.findViewById(R.id.installment_title)).setText(option.getName());
        ((LcwTextView) installmentLayout.findViewById(R.id.installment_price)).setText(option.getAmount());
        com.appdynamics.eumagent.runtime.c_2.a(installmentLayout, this);
        // The tag is the only link from a row back to its option, and both selection paths read
        // it.
        installmentLayout.setTag(option);
        installmentContainer.addView(installmentLayout);
    }

    @Override
    public String getScreenName(BaseFragment.ScreenInfo screenInfo) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_installment:
                // Every row is unchecked first, so only the clicked row stays checked and the rows
                // behave as a single radio group across separate layouts.
                for (int i = 0; i < installmentContainer.getChildCount(); i++)
                    ((RadioButton) installmentContainer.getChildAt(i).findViewById(R.id.installment_radio)).setChecked(false);
                RadioButton buttonToggle = (RadioButton) view.findViewById(R.id.installment_radio);

                buttonToggle.setChecked(true);
                if (buttonToggle.isChecked())
                    selectedInstallment = (CreditCardPaymentOption) view.getTag();
                else
                    selectedInstallment = null;
                break;
            case R.id.check_masterpass_textview:
                // Toggling through setChecked runs onMasterPassToggled, exactly like tapping the
                // checkbox itself.
                masterPassCheckBox.setChecked(!masterPassCheckBox.isChecked());
                break;
        }
    }

    public boolean validateNewCardForm() {
        // Checks run in order and stop at the first failure: name, then at least 16 digits after
        // removing spaces. Then comes number validation (only while MasterPass is checked),
        // expiry, CVV, and the alias (only when both saving and MasterPass are chosen). Passing
        // all of them still needs an installment, otherwise the warning dialog shows and false is
        // returned.
        if (presenter.validateCardName(cardNameEditText)) {
            String correctCardNumber = this.cardNumberEditText.getText().toString().replace(" ", "");
            if (correctCardNumber.length() < 16) {
                DialogUtils.showError(cardNumberEditText, getString(R.string.warn_cc_number));
            } else if ((!isMasterPassChecked() || presenter.validateCardNumber(cardNumberEditText)) && presenter.validateExpiryDate(cardYearSpinner, cardMonthSpinner) && presenter.validateCvv(cardCvvEditText)
                    &&  (!isSaveCardChecked() || (!isMasterPassChecked() || presenter.validateCardAlias(cardAliasEditText)))) {
                if (selectedInstallment != null)
                    return true;
                showSelectInstallmentWarning();
            }
            else
                return false;
        }
        return false;
    }

    public boolean isMasterPassChecked() {
        return masterPassCheckBox.isChecked();
    }

    public boolean isUsingSavedCard() { return cardsAdapter.hasSelectedCard();}

    public boolean isSaveCardChecked() { return cardsAdapter.isNewCardSelected();  }

    public String getSavedCardAlias() {
        return cardsAdapter.getSelectedCardName();
    }

    public String getCardAlias() {
        // A saved card uses its stored name; a new card uses whatever is in the alias field.
        return isUsingSavedCard()?getSavedCardAlias():cardAliasEditText.getText().toString();
    }

    public CreditCardPaymentOption getSelectedInstallment() {
        return selectedInstallment;
    }

    private void showSelectInstallmentWarning() {
        AlertDialog.Builder builder = DialogUtils.createAlert(getActivity(),true, R.string.warn_select_installment);
        builder.a(R.string.alert_positive_text, null);
        builder.c();
    }

    private void showSelectCardWarning() {
        AlertDialog.Builder builder = DialogUtils.createAlert(getActivity(),true, R.string.warn_select_or_add_card);
        builder.a(R.string.alert_positive_text, null);
        builder.c();
    }

    public boolean validateSavedCardPayment() {

        // With more than one list entry and a saved card selected, the presenter must confirm the
        // selection carries a card number, or the select-card warning is shown.
        if(cardsAdapter.getItemCount() > 1 && isUsingSavedCard()) {
            if(!presenter.hasCardNumber(getCardNumberForOrder())) {
                showSelectCardWarning();
                return false;
            }
        }

        // Saving a new card still requires the typed number to pass the presenter's check.
        if(cardsAdapter.getItemCount() > 0 && isSaveCardChecked() && !presenter.isCardNumberValid(cardNumberEditText))
            return false;

        // A saved card, a card being saved, or a valid typed number all need an installment. If
        // the options are visible the user is asked to choose one; otherwise the number error is
        // shown, since no options were loaded for it.
        if(isUsingSavedCard() || isSaveCardChecked() || presenter.isCardNumberValid(cardNumberEditText)) {
            if (selectedInstallment != null)
                return true;

            if (installmentContainer.getVisibility() == View.VISIBLE) {
                showSelectInstallmentWarning();
            } else
                DialogUtils.showError(cardNumberEditText, getString(R.string.warn_cc_number));
        }

        return false;


    }

    public OrderContractRequest createContractRequest(int deliveryMethodId, int shipmentType) {
        // selectedInstallment must be set, which the validate methods guarantee when they return
        // true; the BIN is recomputed from the current card.
        return OrderContractRequest.newCreditCardContractRequest(deliveryMethodId, shipmentType, selectedInstallment.getNumberOfInstallments(), getBinNumber(), selectedBankId);
    }

    public OrderContractRequest createContractRequestWithCoupon(int deliveryMethodId, int shipmentType, List<String> promotionCoupons) {
        return OrderContractRequest.newCreditCardContractRequestWithCoupon(deliveryMethodId, shipmentType, selectedInstallment.getNumberOfInstallments(), getBinNumber(), promotionCoupons, selectedBankId);
    }

    private void addMasterPassSaveTo(ProcessOrderRequest request) {
        if(this.masterPassCheckBox.isChecked()) {
            ArrayList<String> list = new ArrayList<String>();
            list.add(getString(R.string.masterpass_installment_value));
            request.setSaveTo(list);
        }
    }

    public ProcessOrderRequest createMasterPassPaymentRequest(int deliveryMethodId, int shipmentType, boolean shouldAcceptDistanceSaleContract) {
        // Uses the saved card's number when one is selected, otherwise the typed text with
        // separators. The flags match those sent with the installment request.
        ProcessOrderRequest request = ProcessOrderRequest.newCreditCardPaymentRequestWithMasterPass(getCardNumberForOrder(), deliveryMethodId, shipmentType, selectedInstallment.getNumberOfInstallments(), shouldAcceptDistanceSaleContract, !cardsAdapter.hasSelectedCard(),masterPassCheckBox.isChecked(), selectedBankId);
        addMasterPassSaveTo(request);
        return request;
    }

    public ProcessOrderRequest createMasterPassCouponPaymentRequest(int deliveryMethodId, int shipmentType, List<String> promotionCoupons, boolean shouldAcceptDistanceSaleContract) {
        ProcessOrderRequest request = ProcessOrderRequest.newCreditCardPaymentRequestWithCouponAndMasterPass(getCardNumberForOrder(), deliveryMethodId, shipmentType, selectedInstallment.getNumberOfInstallments(), promotionCoupons, shouldAcceptDistanceSaleContract, !cardsAdapter.hasSelectedCard(),masterPassCheckBox.isChecked(), selectedBankId);
        addMasterPassSaveTo(request);
        return request;
    }

    public ProcessOrderRequest createNewCardPaymentRequest(int deliveryMethodId, int shipmentType, boolean shouldAcceptDistanceSaleContract) {
        // The month and year are sent as spinner item text, so both spinners need a selection or
        // getSelectedItem returns null and toString throws.
        ProcessOrderRequest request = ProcessOrderRequest.newCreditCardPaymentRequest(deliveryMethodId, shipmentType, cardNumberEditText.getText().toString(), cardCvvEditText.getText().toString(),
                cardMonthSpinner.getSelectedItem().toString(), cardYearSpinner.getSelectedItem().toString(), cardNameEditText.getText().toString(),
                selectedInstallment.getNumberOfInstallments(), shouldAcceptDistanceSaleContract,!cardsAdapter.hasSelectedCard(), masterPassCheckBox.isChecked(), selectedBankId);

        addMasterPassSaveTo(request);
        return request;
    }

    public ProcessOrderRequest createNewCardCouponPaymentRequest(int deliveryMethodId, int shipmentType, List<String> promotionCoupons, boolean shouldAcceptDistanceSaleContract) {
        // Same fields as createNewCardPaymentRequest, with the promotion coupons added before the
        // contract flag.
        ProcessOrderRequest request = ProcessOrderRequest.newCreditCardPaymentRequestWithCoupon(deliveryMethodId, shipmentType, cardNumberEditText.getText().toString(), cardCvvEditText.getText().toString(),
                cardMonthSpinner.getSelectedItem().toString(), cardYearSpinner.getSelectedItem().toString(), cardNameEditText.getText().toString(),
                selectedInstallment.getNumberOfInstallments(), promotionCoupons, shouldAcceptDistanceSaleContract, !cardsAdapter.hasSelectedCard(), masterPassCheckBox.isChecked(), selectedBankId);

        addMasterPassSaveTo(request);
        return request;
    }

}
