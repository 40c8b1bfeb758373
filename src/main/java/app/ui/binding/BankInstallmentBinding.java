package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.installment.BankInstallmentViewModel;
import com.belrator.android.R;

/**
 * The bank installment screen's binding as the SDK's binder mapper builds it (layout
 * obremex_sdk_fragment_bank_installment): the screen's two headers, bound from its fragment and view
 * model; the banks spinner and the plans grid are found by id (BaseBankInstallmentBinding). Slots: 0
 * the root column, 1 and 2 the headers. Bit 4 is a full rebind.
 */
public final class BankInstallmentBinding extends BaseBankInstallmentBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);

    static {
        INCLUDES.setIncludes(0,
                new String[]{"obremex_sdk_main_header", "obremex_sdk_amount_header"},
                new int[]{1, 2},
                new int[]{R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header});
    }

    public long dirtyFlags = -1L;
    public final MainHeaderBinding mainHeader;
    public final AmountHeaderBinding amountHeader;

    public BankInstallmentBinding(View view) {
        this(view, mapBindings(null, view, 3, INCLUDES, null));
    }

    private BankInstallmentBinding(View view, Object[] bindings) {
        super(null, view);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mainHeader = (MainHeaderBinding) bindings[1];
        setContainedBinding(this.mainHeader);
        this.amountHeader = (AmountHeaderBinding) bindings[2];
        setContainedBinding(this.amountHeader);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BankInstallmentViewModel viewModel = this.bankInstallmentViewModel;
        if ((dirty & 4L) != 0L) {
            this.mainHeader.setFragment(this.bankInstallmentFragment);
            this.mainHeader.setHeaderData(viewModel != null ? viewModel.getHeaderData() : null);
            this.amountHeader.setCurrencyText(viewModel != null ? viewModel.getCurrency() : null);
            this.amountHeader.setAmountText(viewModel != null ? viewModel.getFormatPrice() : null);
        }
        executeBindingsOn(this.mainHeader);
        executeBindingsOn(this.amountHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.mainHeader.hasPendingBindings() || this.amountHeader.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.mainHeader.invalidateAll();
        this.amountHeader.invalidateAll();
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
    }
}
