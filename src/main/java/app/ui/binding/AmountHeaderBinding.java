package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The payment SDK's amount header (layout obremex_sdk_amount_header): the order's currency and
 * amount, as the payment screens set them.
 */
public abstract class AmountHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView valueText;

    public String currencyText;
    public String amountText;

    protected AmountHeaderBinding(Object component, View root, ConstraintLayout rootLayout, TextView titleText, TextView valueText) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setCurrencyText(String currencyText);

    public abstract void setAmountText(String amountText);
}
