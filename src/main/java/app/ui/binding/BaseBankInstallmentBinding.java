package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import app.installment.BankInstallmentViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.bank_installment.BankInstallmentFragment;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * The bank installment screen's binding (layout obremex_sdk_fragment_bank_installment): it holds
 * the screen and its view model, which the screen sets; viewModel and fragment start null.
 */
public abstract class BaseBankInstallmentBinding extends androidx.databinding.ViewDataBinding {

    public BankInstallmentViewModel bankInstallmentViewModel;
    public BankInstallmentFragment bankInstallmentFragment;

    public BaseBankInstallmentBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    /** The banks to choose from, and the chosen bank's plans. */
    public PowerSpinnerView getBanksSpinner() {
        return getRoot().findViewById(com.belrator.android.R.id.banksSpinner);
    }

    public GridView getRecycler() {
        return getRoot().findViewById(com.belrator.android.R.id.recycler);
    }
}
