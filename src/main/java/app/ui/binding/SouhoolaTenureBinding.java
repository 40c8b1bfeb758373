package app.ui.binding;

import android.text.InputType;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.payment.souhoola.SouhoolaOptionsViewModel;
import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

/**
 * The Souhoola options screen's binding as the SDK's binder mapper builds it (layout
 * obremex_sdk_fragment_souhoola_options): its header, bound from its fragment and view model, the
 * plans grid (filled by the fragment), the down payment field bound both ways to the view model's
 * input (FieldTextListener 1 carries it back) and the continue button, which selects the chosen plan's
 * tenure. Slots: 0 the root column, 1 the button, 2 the header, 3 the down payment field, 4 the grid.
 * Bit 2 is a full rebind.
 */
public final class SouhoolaTenureBinding extends SouhoolaOptionsBinding implements View.OnClickListener {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

    static {
        INCLUDES.setIncludes(0,
                new String[]{"obremex_sdk_main_header", "obremex_sdk_edit_text"},
                new int[]{2, 3},
                new int[]{R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_edit_text});
    }

    public long dirtyFlags = -1L;
    public final MainHeaderBinding mainHeader;

    public SouhoolaTenureBinding(View view) {
        this(view, mapBindings(null, view, 5, INCLUDES, null));
    }

    private SouhoolaTenureBinding(View view, Object[] bindings) {
        super(null, view, (SDKCustomButton) bindings[1], (InputFieldBinding) bindings[3], (GridView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.continueButton.setTag(null);
        this.optionsGrid.setTag(null);
        this.mainHeader = (MainHeaderBinding) bindings[2];
        setContainedBinding(this.mainHeader);
        setContainedBinding(this.inputField);
        this.inputField.addOnPropertyChangedCallback(new FieldTextListener(this, 1));
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void onClick(View view) {
        SouhoolaOptionsFragment fragment = this.fragment;
        if (fragment != null && this.viewModel != null) {
            this.viewModel.selectTenure(fragment.getPaymentMethod().getKey());
        }
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SouhoolaOptionsViewModel viewModel = this.viewModel;
        if ((dirty & 2L) != 0L) {
            this.continueButton.setOnClickListener(this);
            this.inputField.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_souhoola_down_payment_hint));
            this.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.inputField.setMaxLength(7);
            this.inputField.setTextState(viewModel != null ? viewModel.inputState : null);
            this.mainHeader.setFragment(this.fragment);
            this.mainHeader.setHeaderData(viewModel != null ? viewModel.getHeaderData() : null);
        }
        executeBindingsOn(this.mainHeader);
        executeBindingsOn(this.inputField);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.mainHeader.hasPendingBindings() || this.inputField.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.mainHeader.invalidateAll();
        this.inputField.invalidateAll();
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
        this.inputField.setLifecycleOwner(owner);
    }
}
