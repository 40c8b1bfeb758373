package app.ui.binding;

import androidx.databinding.p_2;

import app.card.CardValidator;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Pushes the text of one of the new card input fields back into the view model.
 */
public final class NewCardInputListener extends p_2 {
   public final int caseIndex;
   public final NewCardBinding2 owner;

   public NewCardInputListener(NewCardBinding2 owner, int caseIndex) {
      super(61);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final void n() {
      // 0 is the holder name, 1 the expiry date, and any other index the CVV. The card number
      // field has no case here.
      switch(this.caseIndex) {
      case 0: {
         NewCardBinding binding = this.owner;
         StateFlow text = binding.cardHolderField.getTextState();
         CardValidator viewModel = binding.viewModel;
         if (viewModel != null) {
            MutableStateFlow input = viewModel.nameFlow;
            if (input != null) {
               // textState must hold a String, or the casts throw
               // ClassCastException. A null viewModel or a null flow drops the text without error.
               input.setValue((String)text.getValue());
            }
         }
         return;
      }
      case 1: {
         NewCardBinding binding = this.owner;
         StateFlow text = binding.expiryDateField.getTextState();
         CardValidator viewModel = binding.viewModel;
         if (viewModel != null) {
            MutableStateFlow input = viewModel.expiryFlow;
            if (input != null) {
               input.setValue((String)text.getValue());
            }
         }
         return;
      }
      default: {
         NewCardBinding binding = this.owner;
         StateFlow text = binding.cvvField.getTextState();
         CardValidator viewModel = binding.viewModel;
         if (viewModel != null) {
            MutableStateFlow input = viewModel.cvvFlow;
            if (input != null) {
               input.setValue((String)text.getValue());
            }
         }
         return;
      }
      }
   }
}
