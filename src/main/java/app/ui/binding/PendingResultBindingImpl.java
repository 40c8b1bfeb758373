/*
 * Binds the pending result screen. It shows the view model's errorMessage in a text view, and its
 * button calls finishActivity() on the fragment. setVariable() accepts a PendingFragment or a
 * PaymentViewModel, and only the view model sets bit 2 and requests a rebind. executeBindings()
 * reads the message when bit 2 or 4 is set and attaches the click listener only on bit 4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.payment.ui.PaymentViewModel;
import com.obremex.obremex_sdk.ui.result.pending.PendingFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public final class PendingResultBindingImpl extends androidx.databinding.ViewDataBinding implements callback.ClickCallback {

    public PendingFragment fragment;
    public PaymentViewModel viewModel;
    public final SDKCustomButton button;
    public final LinearLayout layout;
    public final TextView messageView;
    /**
     * Bits: 2 means the view model changed and 4 means first pass. The constructor sets -1, which
     * invalidateAll() replaces with 4.
     */
    public long dirtyFlags;
    public final listeners.ClickListener clickListener;

    /** Binds the pending screen's inflated layout. */
    public static PendingResultBindingImpl bind(View root) {
        return new PendingResultBindingImpl(root);
    }

    public PendingResultBindingImpl(View root) {
        // Four slots: 0 is the root linear layout, 1 the message text, 2 the button and 3 the
        // optional secured-by view.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // Views are mapped once and handed in, since super() has to come first.
    private PendingResultBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        button = (SDKCustomButton) bindings[2];
        layout = (LinearLayout) bindings[0];
        messageView = (TextView) bindings[1];
        dirtyFlags = -1L;
        button.setTag(null);
        this.layout.setTag(null);

        Object secured = bindings[3];
        if (secured != null) SecuredByBinding.bindSecuredBy((View) secured);

        this.messageView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), so the first pass, which attaches it on bit 4, does not attach null.
        clickListener = new listeners.ClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId) {
        // The field is read once into a local, so the null check and the call see the same
        // reference.
        PendingFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.finishActivity();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PaymentViewModel vm = this.viewModel;
        // Mask 6 is bits 2 and 4. Example: on the first pass flags is 4, and 4 & 6 = 4, so the
        // text is set, to null if no view model is bound yet. After a view model is set, flags is
        // 2, and 2 & 6 = 2, so the message is read again.
        long flags2 = 6 & flags;
        String message = null;
        if (flags2 != 0 && vm != null) {
            message = vm.errorMessage;
        }

        if ((flags & 4) != 0) {
            // Attached only on the first pass, because nothing else sets bit 4.
            button.setOnClickListener(clickListener);
        }

        if (flags2 != 0) {
            TextViewBindingAdapter.setText(messageView, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Sets the fragment or the view model, the two variables of the layout; false for anything else. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matching is by the value's type, not by variableId, so any id works. A fragment is
        // stored without a rebind because only onClick() reads it.
        if (variable instanceof PendingFragment) {
            fragment = (PendingFragment) variable;
        } else if (variable instanceof PaymentViewModel) {
            viewModel = (PaymentViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            requestRebind();
        } else {
            // null matches neither instanceof test, so setting null returns false and leaves both
            // fields unchanged.
            return false;
        }
        return true;
    }
}
