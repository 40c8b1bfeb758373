/*
 * Binds a payment screen, made of two included headers, a select-card row and a pay button, to a
 * fragment and a SymplViewModel. executeBindings() takes and clears the flags under the instance
 * lock, then reads the currency, header data and formatted price from the view model. It pushes
 * them into the main and amount header bindings, then runs both headers' pending bindings in the
 * same pass. The constructor attaches the headers and calls invalidateAll() last, which also
 * invalidates both headers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.payment.sympl.SymplViewModel;
import callback.ClickCallback;
import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.payment_methods.eg.sympl.SymplFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import listeners.ClickListener;
import ui.header.HeaderData;

public final class SymplPaymentBinding extends BaseSymplBinding implements ClickCallback {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at -1 (every bit pending), but the constructor's invalidateAll() call narrows it to 4, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public final MainHeaderBinding mainHeader;

    public final AmountHeaderBinding amountHeader;

    public final LinearLayout selectCardLayout;

    public final ClickListener payClickListener;

    public final ClickListener selectCardClickListener;

    static {
        // Same shape as the countdown layout: 9 slots, the headers included in slot 1 at slots 5
        // and 6, and two TextViews found by id at slots 7 and 8.
        IncludedLayouts includes = new IncludedLayouts(9);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"obremex_sdk_main_header", "obremex_sdk_amount_header"}, new int[]{5, 6}, new int[]{R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header});
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        viewIds.put(R.id.pay_card_tv_select_card, 7);
        viewIds.put(R.id.pay_card_tv_edit, 8);
    }

    public SymplPaymentBinding(View view) {
        this(view, mapBindings(null, view, 9, INCLUDES, VIEW_ID_MAP));
    }

    private SymplPaymentBinding(View view, Object[] bindings) {
        super(null, view, (SDKCustomButton) bindings[3]);
        TextView editText = (TextView) bindings[8];
        TextView selectCardText = (TextView) bindings[7];
        this.payButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        MainHeaderBinding mainHeaderBinding = (MainHeaderBinding) bindings[5];
        this.mainHeader = mainHeaderBinding;
        if (mainHeaderBinding != null) {
            setContainedBinding(mainHeaderBinding);
        }
        AmountHeaderBinding amountHeaderBinding = (AmountHeaderBinding) bindings[6];
        this.amountHeader = amountHeaderBinding;
        if (amountHeaderBinding != null) {
            setContainedBinding(amountHeaderBinding);
        }
        Object securedBy = bindings[4];
        if (securedBy != null) {
            SecuredByBinding.bindSecuredBy((View) securedBy);
        }
        // Slot 2 is the row that receives the select-card listener.
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.selectCardLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // onClick() receives id 2 from the pay button and id 1 from the select-card row.
        this.payClickListener = new ClickListener(this, 2, 1);
        this.selectCardClickListener = new ClickListener(this, 1, 1);
        // Must stay after both headers are assigned, since invalidateAll() calls into them.
        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SymplFragment fragment = this.fragment;
        // The view model read from the inherited paymentInfo variable supplies all three header
        // values.
        SymplViewModel viewModel = this.paymentInfo;
        // Bit 1: fragment, bit 2: payment info, bit 4: full rebind.
        long fragmentDirty = dirty & 5L;
        // Example: dirty 2 gives infoDirty 2 and fragmentDirty 0, so only the header data,
        // currency and amount are pushed. Dirty 4 from invalidateAll() meets both masks.
        long infoDirty = dirty & 6L;
        String currency;
        HeaderData headerData;
        String amount;
        // With a null view model, or with bit 2 and bit 4 both clear, all three values stay null.
        // They are pushed only when infoDirty is set.
        if (infoDirty != 0L && viewModel != null) {
            currency = viewModel.getCurrency();
            headerData = viewModel.getHeaderData();
            amount = viewModel.getFormatPrice();
        } else {
            currency = null;
            amount = null;
            headerData = null;
        }
        // Listeners are attached only on a full rebind.
        if ((dirty & 4L) != 0L) {
            this.payButton.setOnClickListener(this.payClickListener);
            this.selectCardLayout.setOnClickListener(this.selectCardClickListener);
        }
        if (fragmentDirty != 0L) {
            // A null fragment is passed through as is.
            this.mainHeader.setFragment(fragment);
        }
        if (infoDirty != 0L) {
            this.mainHeader.setHeaderData(headerData);
            this.amountHeader.setCurrencyText(currency);
            this.amountHeader.setAmountText(amount);
        }
        // Executes the headers after their values are set, so their views reflect this pass rather
        // than waiting for their own rebind.
        this.mainHeader.executePendingBindings();
        this.amountHeader.executePendingBindings();
    }

    /**
     * Reports pending work if this binding or either header has any. Its own flags are read under
     * the same lock that executeBindings() clears them under.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mainHeader.hasPendingBindings()) {
            return true;
        }
        if (this.amountHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone meets masks 5 and 6 and the listener check, so the next pass rewrites
            // everything.
            this.dirtyFlags = 4L;
        }
        // The headers are invalidated too, because their own flags decide what the
        // executePendingBindings() calls in executeBindings() write.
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
        // Passes the same owner to both headers so they observe with one lifecycle.
        super.setLifecycleOwner(owner);
        this.mainHeader.setLifecycleOwner(owner);
        this.amountHeader.setLifecycleOwner(owner);
    }
}
