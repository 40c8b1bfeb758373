/*
 * Declares the data binding for the WalletFragment screen: a button and a text field, plus
 * viewModel and fragment variables. The longer-named pairs read and assign those same fields
 * without requesting a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import app.wallet.WalletViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.WalletFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class WalletFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final SDKCustomButton button;
    public final EditText inputField;

    public WalletViewModel viewModel;
    public WalletFragment fragment;

    public WalletFragmentBinding(androidx.databinding.DataBindingComponent component, View root, SDKCustomButton button, EditText inputField) {
        // 1 is the local field count given to ViewDataBinding.
        super(component, root, 1);
        this.button = button;
        this.inputField = inputField;
    }

    /** The screen sets its viewModel under this name too. */
    public WalletViewModel getWalletViewModel() { return viewModel; }
    /**
     * Assigns the same field as viewModel, so both names always hold one value.
     */
    public void setWalletViewModel(WalletViewModel value) { this.viewModel = value; }

    /** The screen sets its fragment under this name too. */
    public WalletFragment getWalletFragment() { return fragment; }
    public void setWalletFragment(WalletFragment value) { this.fragment = value; }
}
