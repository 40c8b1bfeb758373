package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * The Souhoola code screen's binding as the SDK's binder mapper builds it (layout
 * obremex_sdk_fragment_souhoola_otp_verification): its header, bound from its fragment and view
 * model, the code field and the verify button, which pays with the code typed. Slots: 0 the root column,
 * 1 the button, 2 the code field, 3 the header. Bit 1 is a full rebind.
 */
public final class SouhoolaOtpVerificationBinding2 extends SouhoolaOtpVerificationBinding implements View.OnClickListener {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);

    static {
        INCLUDES.setIncludes(0,
                new String[]{"obremex_sdk_main_header"},
                new int[]{3},
                new int[]{R.layout.obremex_sdk_main_header});
    }

    public long dirtyFlags = -1L;
    public final MainHeaderBinding mainHeader;

    public SouhoolaOtpVerificationBinding2(View view) {
        this(view, mapBindings(null, view, 4, INCLUDES, null));
    }

    private SouhoolaOtpVerificationBinding2(View view, Object[] bindings) {
        super(null, view, (SDKCustomButton) bindings[1], (OtpTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.verifyButton.setTag(null);
        this.otpView.setTag(null);
        this.mainHeader = (MainHeaderBinding) bindings[3];
        setContainedBinding(this.mainHeader);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment != null && this.viewModel != null) {
            this.viewModel.pay(this.fragment.getPaymentMethod().getKey(), this.otpView.getOTP());
        }
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 1L) != 0L) {
            this.verifyButton.setOnClickListener(this);
            this.mainHeader.setFragment(this.fragment);
            this.mainHeader.setHeaderData(this.viewModel != null ? this.viewModel.getHeaderData() : null);
        }
        executeBindingsOn(this.mainHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.mainHeader.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.mainHeader.invalidateAll();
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
    }
}
