package app.ui.binding;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.velrator.ui.SouhoolaViewModel;
import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.SouhoolaFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

/**
 * The Souhoola screen's binding as the SDK's binder mapper builds it (layout
 * obremex_sdk_fragment_souhoola): its header, bound from its fragment and view model, the phone
 * number, the PIN field and the continue button, which asks the view model for the plans of the
 * payment method for that number and PIN. Slots: 0 the root column, 1 the button, 2 the phone, 3 the
 * message, 4 the header, 5 the PIN field. Bit 2 is a full rebind.
 */
public final class SouhoolaPhoneBinding extends SouhoolaFragmentBinding implements View.OnClickListener {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);

    static {
        INCLUDES.setIncludes(0,
                new String[]{"obremex_sdk_main_header", "obremex_sdk_edit_text"},
                new int[]{4, 5},
                new int[]{R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_edit_text});
    }

    public long dirtyFlags = -1L;
    public final MainHeaderBinding mainHeader;

    public SouhoolaPhoneBinding(View view) {
        this(view, mapBindings(null, view, 6, INCLUDES, null));
    }

    private SouhoolaPhoneBinding(View view, Object[] bindings) {
        super(null, view, (SDKCustomButton) bindings[1], (EditText) bindings[2], (InputFieldBinding) bindings[5], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.inputField.setTag(null);
        this.messageView.setTag(null);
        this.mainHeader = (MainHeaderBinding) bindings[4];
        setContainedBinding(this.mainHeader);
        setContainedBinding(this.includedLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void onClick(View view) {
        SouhoolaFragment fragment = this.fragment;
        SouhoolaViewModel viewModel = this.viewModel;
        if (fragment == null || viewModel == null || fragment.getPaymentMethod() == null) {
            return;
        }
        viewModel.getInstallmentPlans(fragment.getPaymentMethod().getKey(), this.inputField.getText().toString(),
                this.includedLayout.getEditText().getText().toString());
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 2L) != 0L) {
            this.button.setOnClickListener(this);
            this.includedLayout.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_souhoola_pin_hint));
            // The field's length filter takes its bound maximum (none bound would be 0: nothing typed).
            this.includedLayout.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            this.includedLayout.setMaxLength(6);
            this.mainHeader.setFragment(this.fragment);
            this.mainHeader.setHeaderData(this.viewModel != null ? this.viewModel.getHeaderData() : null);
        }
        executeBindingsOn(this.mainHeader);
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.mainHeader.hasPendingBindings() || this.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.mainHeader.invalidateAll();
        this.includedLayout.invalidateAll();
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
        this.includedLayout.setLifecycleOwner(owner);
    }
}
