/*
 * Holds three strings and writes them into three TextViews when the data-binding framework runs
 * executeBindings(). Each setter stores its value, ORs its bit into dirtyFlags under the instance
 * lock, notifies the property change and requests a rebind. executeBindings() takes and clears the
 * flags under the same lock, then writes only the views whose own bit or the full-rebind bit 8 is
 * set. A null label is replaced by a string resource before it is written.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.R;
import app.util10.CompatUtil;

public final class AmountSummaryBinding extends ViewDataBinding {
    public String currencyText;
    public String totalLabel;
    public String amountText;
    /**
     * Has no initializer, and the constructor never calls invalidateAll(), so nothing is pending until invalidateAll() or
     * a setter runs.
     */
    public long dirtyFlags;

    public final TextView currencyView;
    public final TextView totalLabelView;
    public final TextView amountView;

    /**
     * Declares 0 local observable fields to the base class. The three views arrive already
     * resolved from the caller.
     */
    public AmountSummaryBinding(DataBindingComponent component, View view, TextView currencyView, TextView totalLabelView, TextView amountView) {
        super(component, view, 0);
        this.currencyView = currencyView;
        this.totalLabelView = totalLabelView;
        this.amountView = amountView;
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = this.totalLabel;
        String amount = this.amountText;
        String currency = this.currencyText;
        boolean labelMissing = false;
        // Mask 9 is bit 1 (label) or bit 8 (full rebind). After invalidateAll(), dirty is 8, so 8
        // & 9 = 8 and the null check on the label runs.
        long labelDirty = dirty & 9L;
        if (labelDirty != 0L) {
            labelMissing = label == null;
            if (labelDirty != 0L) {
                dirty |= labelMissing ? 32L : 16L;
            }
        }
        // Example: after setAmountText(), dirty is 2. So amountDirty is 2, currencyDirty is 0 and
        // labelChanged is 0, and only the amount value is written.
        long amountDirty = dirty & 10L;
        long currencyDirty = dirty & 12L;
        long labelChanged = dirty & 9L;
        if (labelChanged != 0L) {
            // Falls back to the default total label when none is set.
            if (labelMissing) {
                label = this.currencyView.getResources().getString(R.string.obremex_sdk_total_amount_txt);
            }
        } else {
            // The label is written only under the same mask below, so this null is never shown.
            label = null;
        }
        if (labelChanged != 0L) {
            // The label, whether set or the resource fallback, goes into currencyView. The amount
            // and currency strings go into the other two views below.
            CompatUtil.setTextIfChanged(this.currencyView, label);
        }
        if (amountDirty != 0L) {
            CompatUtil.setTextIfChanged(this.totalLabelView, amount);
        }
        if (currencyDirty != 0L) {
            CompatUtil.setTextIfChanged(this.amountView, currency);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Bit 8 alone meets every mask used in executeBindings() (9, 10 and 12), so the next pass
        // rewrites all three views.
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

    /**
     * Stores the value and sets bit 4. The view text changes on the next executeBindings() pass, not here.
     */
    public final void setCurrencyText(String currencyText) {
        this.currencyText = currencyText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Same pattern as setCurrencyText(), but with bit 2. Combined with the full-rebind bit 8, this
     * bit forms mask 10 in executeBindings().
     */
    public final void setAmountText(String amountText) {
        this.amountText = amountText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
