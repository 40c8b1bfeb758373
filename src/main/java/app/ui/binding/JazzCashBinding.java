/*
 * Base binding for a two-field payment form with a proceed button. Its fragment and viewModel
 * fields are plain references, and the form's input listener reads viewModel when it pushes typed
 * text into the view model's flows.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.jazzcash.JazzCashViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.JazzCashFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class JazzCashBinding extends ViewDataBinding {
   public final InputFieldBinding firstInputField;
   public final SDKCustomButton proceedButton;
   public final InputFieldBinding secondInputField;
   public JazzCashFragment fragment;
   public JazzCashViewModel viewModel;

   public JazzCashBinding(DataBindingComponent bindingComponent, View root, SDKCustomButton proceedButton, InputFieldBinding firstInputField, InputFieldBinding secondInputField) {
      // 4 is the count of observable local fields the base class tracks for this layout.
      super(bindingComponent, root, 4);
      this.proceedButton = proceedButton;
      this.firstInputField = firstInputField;
      this.secondInputField = secondInputField;
   }
}
