/*
 * Declares the data binding for the SouhoolaFragment screen: a button, a text field, an included
 * input binding and a message text, plus fragment and viewModel variables. The getters and setters
 * only read and assign these fields. Nothing here requests a rebind, so views reflect new values
 * only on a later pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velrator.ui.SouhoolaViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.SouhoolaFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class SouhoolaFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final SDKCustomButton button;
    public final EditText inputField;
    public final InputFieldBinding includedLayout;
    public final TextView messageView;

    public SouhoolaViewModel viewModel;
    public SouhoolaFragment fragment;

    /** The screen and its view model under the names the Souhoola screen sets them by. */
    public SouhoolaFragment getSouhoolaFragment() {
        return fragment;
    }

    public void setSouhoolaFragment(SouhoolaFragment fragment) {
        this.fragment = fragment;
    }

    public SouhoolaViewModel getSouhoolaViewModel() {
        return viewModel;
    }

    public void setSouhoolaViewModel(SouhoolaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public SouhoolaFragmentBinding(androidx.databinding.DataBindingComponent component, View root, SDKCustomButton button, EditText inputField, InputFieldBinding includedLayout, TextView messageView) {
        // 1 is the local field count given to ViewDataBinding.
        super(component, root, 1);
        this.button = button;
        this.inputField = inputField;
        this.includedLayout = includedLayout;
        this.messageView = messageView;
    }
}
