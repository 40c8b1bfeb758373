/*
 * Base binding for a transaction summary screen: amount, fee, total and date texts with a done
 * button, plus plain fragment and view model references that callers assign directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.souhoola.summary.SouhoolaTransactionSummaryViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.transactionSummary.SouhoolaTransactionSummaryFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class SouhoolaTransactionSummaryBinding extends ViewDataBinding {
   public final TextView amountText;
   public final TextView dateText;
   public final SDKCustomButton doneButton;
   public final TextView feeText;
   public final TextView totalText;
   public SouhoolaTransactionSummaryFragment fragment;
   public SouhoolaTransactionSummaryViewModel viewModel;

   public SouhoolaTransactionSummaryBinding(DataBindingComponent bindingComponent, View root, SDKCustomButton doneButton, TextView amountText, TextView feeText, TextView totalText, TextView dateText) {
      // 0 is the number of observable local fields the base class tracks, so no field here is
      // watched for changes.
      super(bindingComponent, root, 0);
      this.doneButton = doneButton;
      this.amountText = amountText;
      this.feeText = feeText;
      this.totalText = totalText;
      this.dateText = dateText;
   }
}
