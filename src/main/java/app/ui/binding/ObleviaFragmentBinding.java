/*
 * Declares the data binding for the ObleviaFragment screen: a button, a checkbox, an included
 * input binding, a list, a spinner and a text field, plus viewModel and fragment variables. The
 * base ViewDataBinding is told the binding has three local observed fields. The longer-named
 * getter and setter pairs only read or assign the same two fields and never request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.oblevia.ObleviaViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class ObleviaFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final SDKCustomButton button;
    public final CheckBox checkBox;
    public final InputFieldBinding includedLayout;
    public final RecyclerView recyclerView;
    public final PowerSpinnerView spinner;
    public final EditText editText;

    public ObleviaViewModel viewModel;
    public ObleviaFragment fragment;

    public ObleviaFragmentBinding(androidx.databinding.DataBindingComponent component, View root, SDKCustomButton button, CheckBox checkBox, InputFieldBinding includedLayout, RecyclerView recyclerView, PowerSpinnerView spinner, EditText editText) {
        super(component, root, 3);
        this.button = button;
        this.checkBox = checkBox;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.editText = editText;
    }

    /** The screen sets its viewModel under this name too. */
    public ObleviaViewModel getObleviaViewModel() { return viewModel; }
    /**
     * Assigns the same field that viewModel names, so both names always see one value. No dirty
     * bit is set and no rebind is requested.
     */
    public void setObleviaViewModel(ObleviaViewModel value) { this.viewModel = value; }

    /** The screen sets its fragment under this name too. */
    public ObleviaFragment getObleviaFragment() { return fragment; }
    /**
     * Same as above for fragment: it is a plain assignment with no rebind.
     */
    public void setObleviaFragment(ObleviaFragment value) { this.fragment = value; }
}
