/*
 * Binds an OTP screen built from three included layouts (a header, an amount header and an OTP
 * binding) together with a pay button and an optional secured-by view. A static table tells
 * mapBindings() which slots hold included layouts. The constructor registers each included binding
 * as contained, and invalidation, pending checks, lifecycle owner and execution are all forwarded
 * to them. executeBindings() attaches the click listener on the first pass and passes null to the
 * header's fragment and data and to the amount texts. It then runs the pending work of every
 * included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import androidx.lifecycle.LifecycleOwner;
import callback.ClickCallback;
import listeners.ClickListener;

public final class OtpScreenBindingImpl extends BaseButtonBinding implements ClickCallback {

    /**
     * Eight slots: 0 is the root linear layout, 1 the pay button, 2 the secured-by view, 3 to 5
     * the included layouts, 6 the merchant name and 7 the card number. This count and the one
     * given to mapBindings() must agree.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(8);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The included layouts hang off slot 0 and fill slots 3, 4 and 5, in the same order as the
        // names and layout ids.
        includes.setIncludes(
                0,
                new String[]{"obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_otp"},
                new int[]{3, 4, 5},
                new int[]{
                        R.layout.obremex_sdk_main_header,
                        R.layout.obremex_sdk_amount_header,
                        R.layout.obremex_sdk_otp
                }
        );

        // Places the views with these ids at slots 6 and 7 of the mapped array.
        viewIdMap.put(R.id.tv_merchant_name, 6);
        viewIdMap.put(R.id.tv_card_number, 7);
    }

    /**
     * All bits stay set until invalidateAll(), called in the constructor, replaces them with 8.
     */
    public long dirtyFlags = -1;
    public final MainHeaderBinding includedHeader;
    public final AmountHeaderBinding includedAmount;
    public final ClickListener clickListener;

    public OtpScreenBindingImpl(View root) {
        this(root, mapBindings(null, root, 8, includes, viewIdMap));
    }

    // Views are mapped once and handed in, since super() has to come first.
    private OtpScreenBindingImpl(View root, Object[] bindings) {
        // The pay button and the OTP binding are handed to BaseButtonBinding. Later code reads the
        // OTP binding back through dataObject, cast to BaseOtpBinding.
        super(
                null,
                root,
                (SDKCustomButton) bindings[1],
                (BaseOtpBinding) bindings[5]
        );

        TextView cardNumber = (TextView) bindings[7];
        TextView merchantName = (TextView) bindings[6];
        payButton.setTag(null);

        includedHeader = (MainHeaderBinding) bindings[3];
        if (includedHeader != null) setContainedBinding(includedHeader);

        ((LinearLayout) bindings[0]).setTag(null);

        includedAmount = (AmountHeaderBinding) bindings[4];
        if (includedAmount != null) setContainedBinding(includedAmount);

        Object secured = bindings[2];
        // Slot 2 may be null when the layout lacks that view, so it is bound only when present.
        if (secured != null) SecuredByBinding.bindSecuredBy((View) secured);

        BaseOtpBinding otpBinding = (BaseOtpBinding) this.dataObject;
        if (otpBinding != null) setContainedBinding(otpBinding);

        setRootTag(root);
        // Created before invalidateAll(), so the first pass, on bit 8, does not attach null.
        clickListener = new ClickListener(this, 1, 1);
        invalidateAll();
    }

    /**
     * Every source id is ignored here.
     */
    @Override
    public void onClick(int sourceId) {
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Mask 10 is bits 2 and 8, and mask 12 is bits 4 and 8. No method in this class sets bit 2
        // or 4, and onFieldChange sets only bit 1, which is in neither mask. So after the first
        // pass (flags 8) these branches run again only after invalidateAll().
        long fragmentFlags = 10 & flags;
        long dataFlags = 12 & flags;

        if ((flags & 8) != 0) {
            payButton.setOnClickListener(clickListener);
        }

        if (fragmentFlags != 0) includedHeader.setFragment(null);
        if (dataFlags != 0) {
            includedHeader.setHeaderData(null);
            includedAmount.setCurrencyText(null);
            includedAmount.setAmountText(null);
        }

        // Runs on every pass, after this binding has pushed its values, so the included layouts
        // apply what was set on them in the same pass.
        includedHeader.executePendingBindings();
        includedAmount.executePendingBindings();
        ((BaseOtpBinding) this.dataObject).executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true if this binding or any included binding has pending work. The lock is
            // released before the included bindings are asked.
            if (dirtyFlags != 0) return true;
        }
        if (includedHeader.hasPendingBindings()) return true;
        if (includedAmount.hasPendingBindings()) return true;
        if (((BaseOtpBinding) this.dataObject).hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The included bindings are invalidated as well, so a full rebind reaches every layout.
        includedHeader.invalidateAll();
        includedAmount.invalidateAll();
        ((BaseOtpBinding) this.dataObject).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with property id 0 sets bit 1 and returns true. Every other
        // combination returns false.
        switch (localFieldId) {
            case 0:
                BaseOtpBinding changedOtp = (BaseOtpBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Each included binding gets the same owner, so they all observe under one lifecycle.
        super.setLifecycleOwner(owner);
        includedHeader.setLifecycleOwner(owner);
        includedAmount.setLifecycleOwner(owner);
        ((BaseOtpBinding) this.dataObject).setLifecycleOwner(owner);
    }
}
