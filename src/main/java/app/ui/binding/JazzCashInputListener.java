package app.ui.binding;

import androidx.databinding.p_2;

import app.payment.jazzcash.JazzCashViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Pushes the text of one of the JazzCash input fields back into the view model.
 */
public final class JazzCashInputListener extends p_2 {
   public final int caseIndex;
   public final JazzCashBinding owner;

   public JazzCashInputListener(JazzCashBinding owner, int caseIndex) {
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
         StateFlow text = binding.firstInputField.getTextState();
         JazzCashViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            MutableStateFlow input = viewModel.firstInputText;
            if (input != null) {
               // textState must hold a String at runtime, or these casts
               // throw. A null viewModel or a null flow drops the text without error.
               input.setValue((String)text.getValue());
            }
         }
         return;
      }
      default: {
         JazzCashBinding binding = this.owner;
         StateFlow text = binding.secondInputField.getTextState();
         JazzCashViewModel viewModel = binding.viewModel;
         if (viewModel != null) {
            MutableStateFlow input = viewModel.secondInputText;
            if (input != null) {
               input.setValue((String)text.getValue());
            }
         }
         return;
      }
      }
   }
}
