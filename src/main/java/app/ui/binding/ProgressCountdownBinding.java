/*
 * Binds a countdown layout made of a circular progress bar, a seconds TextView and two included
 * header bindings. The constructor maps 9 slots, attaches the main and amount headers as contained
 * bindings, checks the secured-by include, creates the pay click listener and calls
 * invalidateAll(), which also invalidates both headers. executeBindings() clears the flags under
 * the instance lock, pushes fixed values into the headers and the seconds text for each set bit,
 * then runs each header's pending bindings in the same pass. hasPendingBindings() and
 * setLifecycleOwner() also cover both headers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;
import com.belrator.android.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import listeners.ClickListener;
import app.util10.CompatUtil;

public final class ProgressCountdownBinding extends BaseButtonBinding implements ClickCallback {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at -1, but the constructor's invalidateAll() call narrows it to 8, the full-rebind bit here.
     */
    public long dirtyFlags = -1L;

    public final MainHeaderBinding mainHeader;

    public final AmountHeaderBinding amountHeader;

    public final ClickListener payClickListener;

    static {
        // 9 slots. setIncludes(1, ...) places the two header layouts inside slot 1, filling slots
        // 5 and 6.
        IncludedLayouts includes = new IncludedLayouts(9);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"obremex_sdk_main_header", "obremex_sdk_amount_header"}, new int[]{5, 6}, new int[]{R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header});
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        // The progress bar and seconds view are found by id and placed in slots 7 and 8.
        viewIds.put(R.id.progress_circular, 7);
        viewIds.put(R.id.tv_seconds, 8);
    }

    public ProgressCountdownBinding(View view) {
        this(view, mapBindings(null, view, 9, INCLUDES, VIEW_ID_MAP));
    }

    private ProgressCountdownBinding(View view, Object[] bindings) {
        // Slot 2 becomes dataObject, and executeBindings() casts it back to TextView, so that slot must stay a
        // TextView.
        super(null, view, (SDKCustomButton) bindings[3], (TextView) bindings[2]);
        TextView secondsText = (TextView) bindings[8];
        CircularProgressBar progressBar = (CircularProgressBar) bindings[7];
        this.payButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // An included header can be null in the slot array, hence the checks. executeBindings(),
        // invalidateAll() and setLifecycleOwner() dereference both headers with no check, so this
        // layout needs both of them.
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
        ((TextView) this.dataObject).setTag(null);
        setRootTag(view);
        this.payClickListener = new ClickListener(this, 1, 1);
        // invalidateAll() touches mainHeader and amountHeader, so it must stay after both are
        // assigned.
        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
    }

    @Override
    protected final void executeBindings() {
        String seconds;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 comes from onFieldChange() and bit 8 from invalidateAll(). Masks 10, 13 and 12 each include 8, so a full
        // rebind refreshes every part.
        long fragmentDirty = dirty & 10L;
        // Mask 13 is bits 1, 4 and 8. Example: dirty 1 from onFieldChange() gives secondsDirty 1,
        // fragmentDirty 0 and 1 & 12 = 0. Only the seconds view is written, with the text 0.
        long secondsDirty = dirty & 13L;
        if (secondsDirty != 0L) {
            seconds = String.valueOf(0);
        } else {
            seconds = null;
        }
        if ((dirty & 8L) != 0L) {
            // The listener is attached only on a full rebind.
            this.payButton.setOnClickListener(this.payClickListener);
        }
        if (fragmentDirty != 0L) {
            this.mainHeader.setFragment(null);
        }
        // Mask 12 is bits 4 and 8. The headers receive null header data and null amount strings.
        if ((dirty & 12L) != 0L) {
            this.mainHeader.setHeaderData(null);
            this.amountHeader.setCurrencyText(null);
            this.amountHeader.setAmountText(null);
        }
        if (secondsDirty != 0L) {
            CompatUtil.setTextIfChanged((TextView) this.dataObject, seconds);
        }
        // Runs the headers' own passes now, so the values just set reach their views in this pass
        // instead of waiting for the headers' own rebind.
        this.mainHeader.executePendingBindings();
        this.amountHeader.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads its own flags under the lock. The header checks run after the lock is
            // released.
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
            // Bit 8 meets masks 10, 13 and 12 and the listener check. The headers are reset as
            // well, so they rewrite their own views when executed.
            this.dirtyFlags = 8L;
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
        // Only field 0 of local observable 0 counts. Returning true sets bit 1 and tells the base
        // class a rebind is needed.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the same owner to both headers so they observe with the same lifecycle.
        super.setLifecycleOwner(owner);
        this.mainHeader.setLifecycleOwner(owner);
        this.amountHeader.setLifecycleOwner(owner);
    }
}
