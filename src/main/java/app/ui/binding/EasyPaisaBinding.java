/*
 * Abstract binding holding a pay button, two included input-field bindings, and the screen's
 * fragment and view model. The variables are plain fields behind accessors. Setting them neither
 * marks anything dirty nor requests a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.easypaisa.EasyPaisaViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.pk.easypaisa.EasyPaisaFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class EasyPaisaBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;

    /**
     * EasyPaisaFieldListener reads this input's text state into the view model's phoneState.
     */
    public final InputFieldBinding inputLayout;

    /**
     * EasyPaisaFieldListener reads this input's text state into the view model's cnicState.
     */
    public final InputFieldBinding inputLayoutAlt;

    public EasyPaisaFragment fragment;
    public EasyPaisaViewModel viewModel;

    /** The screen and its view model under the names the Easypaisa screen sets them by. */
    public EasyPaisaFragment getEasyPaisaFragment() {
        return fragment;
    }

    public void setEasyPaisaFragment(EasyPaisaFragment fragment) {
        this.fragment = fragment;
    }

    public EasyPaisaViewModel getEasyPaisaViewModel() {
        return viewModel;
    }

    public void setEasyPaisaViewModel(EasyPaisaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public EasyPaisaBinding(DataBindingComponent component, View view,
                            SDKCustomButton payButton,
                            InputFieldBinding inputLayout,
                            InputFieldBinding inputLayoutAlt) {
        // Declares 4 local observable fields to the base class.
        super(component, view, 4);
        this.payButton = payButton;
        this.inputLayout = inputLayout;
        this.inputLayoutAlt = inputLayoutAlt;
    }
}
