package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrator.android.R;
import app.util10.CompatUtil;

/**
 * The amount header's binding as the SDK's binder mapper builds it: the currency in the title, the
 * amount in the value. Bit 1 is the currency, bit 2 the amount, bit 4 a full rebind.
 */
public final class AmountHeaderBinding2 extends AmountHeaderBinding {
    /** The views looked up by id: the header's third text, which nothing binds. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.tv_amount_header_extra, 3);
    }

    public AmountHeaderBinding2(Object component, View root, ConstraintLayout rootLayout, TextView titleText, TextView valueText) {
        super(component, root, rootLayout, titleText, valueText);
    }

    @Override
    public void setCurrencyText(String currencyText) {
        this.currencyText = currencyText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setAmountText(String amountText) {
        this.amountText = amountText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 5L) != 0L) {
            CompatUtil.setTextIfChanged(this.titleText, this.currencyText);
        }
        if ((dirty & 6L) != 0L) {
            CompatUtil.setTextIfChanged(this.valueText, this.amountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
