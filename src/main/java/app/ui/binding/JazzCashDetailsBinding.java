package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LifecycleOwner;

import app.payment.jazzcash.JazzCashViewModel;
import callback.ClickCallback;
import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.JazzCashFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import kotlinx.coroutines.flow.MutableStateFlow;
import listeners.ClickListener;

/**
 * The JazzCash screen's binding as the SDK's binder mapper builds it (layout
 * obremex_sdk_fragment_jazz_cash): the national id and the wallet's mobile number, each bound both
 * ways to the view model's text (JazzCashInputListener carries typed text back), and the proceed
 * button, which pays the screen's payment method. Slots: 0 scroll view, 1 its column, 2 the proceed
 * button, 3 and 4 the headers, 5 and 6 the two fields. Bit 1 is the fragment, bit 2 the view model,
 * bit 4 a full rebind.
 */
public final class JazzCashDetailsBinding extends JazzCashBinding implements ClickCallback {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);

    static {
        INCLUDES.setIncludes(1,
                new String[]{"obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_edit_text", "obremex_sdk_edit_text"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header, R.layout.obremex_sdk_edit_text, R.layout.obremex_sdk_edit_text});
    }

    public long dirtyFlags = -1L;
    public final MainHeaderBinding mainHeader;
    public final AmountHeaderBinding amountHeader;
    public final ClickListener proceedClickListener;

    public JazzCashDetailsBinding(View view) {
        this(view, mapBindings(null, view, 7, INCLUDES, null));
    }

    private JazzCashDetailsBinding(View view, Object[] bindings) {
        super(null, view, (SDKCustomButton) bindings[2], (InputFieldBinding) bindings[5], (InputFieldBinding) bindings[6]);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.proceedButton.setTag(null);
        this.mainHeader = (MainHeaderBinding) bindings[3];
        setContainedBinding(this.mainHeader);
        this.amountHeader = (AmountHeaderBinding) bindings[4];
        setContainedBinding(this.amountHeader);
        setContainedBinding(this.firstInputField);
        setContainedBinding(this.secondInputField);
        // Typed text goes back to the view model's two texts.
        this.firstInputField.addOnPropertyChangedCallback(new JazzCashInputListener(this, 0));
        this.secondInputField.addOnPropertyChangedCallback(new JazzCashInputListener(this, 1));
        setRootTag(view);
        this.proceedClickListener = new ClickListener(this, 1, 1);
        invalidateAll();
    }

    /** Pays the screen's payment method with the two texts; without a fragment or method, nothing happens. */
    @Override
    public final void onClick(int sourceId) {
        JazzCashFragment fragment = this.fragment;
        if (fragment != null && fragment.paymentMethod != null) {
            fragment.<JazzCashViewModel>getViewModel().pay(fragment.paymentMethod);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        JazzCashViewModel viewModel = this.viewModel;
        if ((dirty & 4L) != 0L) {
            this.proceedButton.setOnClickListener(this.proceedClickListener);
            this.firstInputField.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_jazzcash_cnic_hint));
            // 2 is InputType.TYPE_CLASS_NUMBER.
            this.firstInputField.setInputType(2);
            this.firstInputField.setMaxLength(6);
            this.secondInputField.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_jazzcash_mobile_hint));
            this.secondInputField.setInputType(2);
            this.secondInputField.setMaxLength(11);
        }
        if ((dirty & 5L) != 0L) {
            this.mainHeader.setFragment(this.fragment);
        }
        if ((dirty & 6L) != 0L) {
            this.mainHeader.setHeaderData(viewModel != null ? viewModel.getHeaderData() : null);
            this.amountHeader.setCurrencyText(viewModel != null ? viewModel.getCurrency() : null);
            this.amountHeader.setAmountText(viewModel != null ? viewModel.getFormatPrice() : null);
            this.firstInputField.setTextState(viewModel != null ? (MutableStateFlow) viewModel.firstInputText : null);
            this.secondInputField.setTextState(viewModel != null ? (MutableStateFlow) viewModel.secondInputText : null);
        }
        executeBindingsOn(this.mainHeader);
        executeBindingsOn(this.amountHeader);
        executeBindingsOn(this.firstInputField);
        executeBindingsOn(this.secondInputField);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.mainHeader.hasPendingBindings() || this.amountHeader.hasPendingBindings()
                || this.firstInputField.hasPendingBindings() || this.secondInputField.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.mainHeader.invalidateAll();
        this.amountHeader.invalidateAll();
        this.firstInputField.invalidateAll();
        this.secondInputField.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mainHeader.setLifecycleOwner(owner);
        this.amountHeader.setLifecycleOwner(owner);
        this.firstInputField.setLifecycleOwner(owner);
        this.secondInputField.setLifecycleOwner(owner);
    }
}
