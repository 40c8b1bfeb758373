package app.ui.binding;

import androidx.databinding.p_2;

import app.card.CardValidator;
import coroutines.flow.ObservableField;
import coroutines.flow.ObservableValue;

/**
 * Pushes the text of one of the new card input fields back into the view model.
 */
public final class NewCardInputListener extends p_2 {
   public final int caseIndex;
   public final NewCardBindingImpl owner;

   public NewCardInputListener(NewCardBindingImpl owner, int caseIndex) {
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
         ObservableValue text = binding.cardHolderField.textState;
         CardValidator viewModel = binding.viewModel;
         if (viewModel != null) {
            ObservableField input = viewModel.nameFlow;
            if (input != null) {
               // textState must be an ObservableField holding a String, or the casts throw
               // ClassCastException. A null viewModel or a null flow drops the text without error.
               input.update((String)((ObservableField)text).getValue());
            }
         }
         return;
      }
      case 1: {
         NewCardBinding binding = this.owner;
         ObservableValue text = binding.expiryDateField.textState;
         CardValidator viewModel = binding.viewModel;
         if (viewModel != null) {
            ObservableField input = viewModel.expiryFlow;
            if (input != null) {
               input.update((String)((ObservableField)text).getValue());
            }
         }
         return;
      }
      default: {
         NewCardBinding binding = this.owner;
         ObservableValue text = binding.cvvField.textState;
         CardValidator viewModel = binding.viewModel;
         if (viewModel != null) {
            ObservableField input = viewModel.cvvFlow;
            if (input != null) {
               input.update((String)((ObservableField)text).getValue());
            }
         }
         return;
      }
      }
   }
}
