/*
 * Abstract binding for an options screen: a pay button, three included input-field bindings, five
 * TextViews and a GridView, plus fragment and view model fields with no accessors. It declares 8
 * local observable fields to the base class. The class holds no binding logic, only the references
 * set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valu.options.ValuOptionsViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class ValuOptionsBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    public final InputFieldBinding optionLayout1;
    public final InputFieldBinding optionLayout2;
    public final InputFieldBinding optionLayout3;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final GridView optionsGrid;

    /**
     * Public with no initializer, so they stay null until assigned directly.
     */
    public ValuOptionsFragment fragment;
    public ValuOptionsViewModel viewModel;

    public ValuOptionsBinding(DataBindingComponent component, View view, SDKCustomButton payButton, InputFieldBinding optionLayout1, InputFieldBinding optionLayout2, InputFieldBinding optionLayout3, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, GridView optionsGrid) {
        // Each argument is stored as given, with no null check.
        super(component, view, 8);
        this.payButton = payButton;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.optionsGrid = optionsGrid;
    }
}
