/*
 * Declares the home screen's data binding: the pay button, a custom button, a list and an included
 * banner binding, plus fragment and viewModel variables that the screen sets. The setters only
 * store these references.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;
import app.home.callbacks.ViewModelState;
import com.google.android.gms.wallet.button.PayButton;
import com.obremex.obremex_sdk.ui.home.HomeFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class HomeFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final PayButton payButton;
    public final SDKCustomButton button;
    public final RecyclerView recyclerView;
    public final ItemRuleBinding includedBanner;

    public HomeFragment fragment;
    public ViewModelState viewModel;

    public HomeFragmentBinding(androidx.databinding.DataBindingComponent component, View root, PayButton payButton, SDKCustomButton button, RecyclerView recyclerView, ItemRuleBinding includedBanner) {
        // The 2 is the local field count given to ViewDataBinding, the number of observable fields
        // this binding tracks.
        super(component, root, 2);
        this.payButton = payButton;
        this.button = button;
        this.recyclerView = recyclerView;
        this.includedBanner = includedBanner;
    }

    /** The binding's variables under the setters the home screen calls. */
    public void setFragment(HomeFragment fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so bound
        // views do not change from this call alone.
        this.fragment = fragment;
    }

    public void setViewModel(ViewModelState viewModel) {
        this.viewModel = viewModel;
    }
}
