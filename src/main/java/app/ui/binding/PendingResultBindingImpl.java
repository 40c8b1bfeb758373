package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payment.ui.PaymentViewModel;
import app.util10.CompatUtil;
import com.obremex.obremex_sdk.ui.result.pending.PendingFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

/**
 * Binds one message view and one button; button clicks are forwarded to the fragment.
 */
public final class PendingResultBindingImpl extends androidx.databinding.ViewDataBinding implements callback.ClickCallback {

    public PendingFragment fragment;
    public PaymentViewModel viewModel;
    public final SDKCustomButton button;
    public final LinearLayout layout;
    public final TextView messageView;
    public long dirtyFlags;
    public final listeners.ClickListener clickListener;

    /** Binds the pending screen's inflated layout. */
    public static PendingResultBindingImpl bind(View root) {
        return new PendingResultBindingImpl(root);
    }

    public PendingResultBindingImpl(View root) {
        // Four slots: 0 the layout, 1 the message view, 2 the button, 3 the secured-by view. The
        // casts below depend on this order.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, null));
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
        // Slot 3 can be null, so the secured-by view is bound only when it is present.
        if (secured != null) SecuredByBinding.bindSecuredBy((View) secured);

        this.messageView.setTag(null);
        s(root);
        // Created before j(), so the first pass, which attaches it on bit 4, does not attach null.
        clickListener = new listeners.ClickListener(this, 1, 1);
        j();
    }

    @Override
    public void onClick(int sourceId) {
        PendingFragment fragment = this.fragment;
        // With no fragment set, a click is ignored.
        if (fragment != null) {
            fragment.R1();
        }
    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PaymentViewModel vm = this.viewModel;
        // Mask 6 is bits 2 and 4, so the message is written on the first pass and whenever bit 2
        // is set. A null view model writes null.
        long flags2 = 6 & flags;
        String message = null;
        if (flags2 != 0 && vm != null) {
            message = vm.errorMessage;
        }

        if ((flags & 4) != 0) {
            button.setOnClickListener(clickListener);
        }

        if (flags2 != 0) {
            CompatUtil.setTextIfChanged(messageView, message);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        p();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
