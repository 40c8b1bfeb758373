/*
 * Declares the data binding for the Premium screen: its button and the viewModel and fragment
 * variables that PremiumFragmentBindingImpl reads in executeBindings() and onClick().
 */
package app.ui.binding;

import android.view.View;

import app.premium.PremiumViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.premium.PremiumFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class PremiumFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final SDKCustomButton button;

    public PremiumViewModel viewModel;
    public PremiumFragment fragment;

    public PremiumFragmentBinding(androidx.databinding.DataBindingComponent component, View root, SDKCustomButton button) {
        // A local field count of 0 means the binding observes no fields.
        super(component, root, 0);
        this.button = button;
    }

    /** The screen sets its viewModel under this name too. */
    public PremiumViewModel getPremiumViewModel() { return viewModel; }
    /**
     * A plain assignment: no rebind is requested, so views pick up the value only when a pass runs
     * for another reason.
     */
    public void setPremiumViewModel(PremiumViewModel value) { this.viewModel = value; }

    /** The screen sets its fragment under this name too. */
    public PremiumFragment getPremiumFragment() { return fragment; }
    public void setPremiumFragment(PremiumFragment value) { this.fragment = value; }
}
