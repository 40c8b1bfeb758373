package app.ui.binding;

import androidx.databinding.p_2;

import app.payment.jazzcash.JazzCashViewModel;
import coroutines.flow.ObservableField;
import coroutines.flow.ObservableValue;

/**
 * Pushes the text of one of the JazzCash input fields back into the view model.
 */
public final class JazzCashInputListener extends p_2 {
   public final int caseIndex;
   public final JazzCashBindingImpl owner;

   public JazzCashInputListener(JazzCashBindingImpl owner, int caseIndex) {
      super(61);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final void n() {
      // Index 0 feeds the first field, and every other index feeds the second.
      switch(this.caseIndex) {
      case 0: {
         JazzCashBinding binding = this.owner;
         ObservableValue text = binding.firstInputField.textState;
         JazzCashViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            ObservableField input = viewModel.firstInputText;
            if (input != null) {
               // textState must hold an ObservableField of String at runtime, or these casts
               // throw. A null viewModel or a null flow drops the text without error.
               input.update((String)((ObservableField)text).getValue());
            }
         }
         return;
      }
      default: {
         JazzCashBinding binding = this.owner;
         ObservableValue text = binding.secondInputField.textState;
         JazzCashViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            ObservableField input = viewModel.secondInputText;
            if (input != null) {
               input.update((String)((ObservableField)text).getValue());
            }
         }
         return;
      }
      }
   }
}
