/*
 * Base binding for the new-card form: four included input fields (holder, number, expiry, CVV)
 * with their labels and error texts, a pay button and a save-card checkbox row. The fragment and
 * viewModel fields are plain references. The new-card input listener reads viewModel to push
 * holder, expiry and CVV text into its flows, and it drops the text while viewModel is null. Two
 * getters expose existing fields under other names, and four more look up error views by id in the
 * bound layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.CardValidator;
import com.obremex.obremex_sdk.ui.payment_methods.common.card.new_card.NewCardFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class NewCardBinding extends ViewDataBinding {
   public final InputFieldBinding cardHolderField;
   public final TextView cardHolderLabel;
   public final InputFieldBinding cardNumberField;
   public final TextView cardNumberError;
   public final InputFieldBinding cvvField;
   public final TextView cvvError;
   public final TextView cvvLabel;
   public final InputFieldBinding expiryDateField;
   public final TextView expiryDateError;
   public final TextView expiryDateLabel;
   public final SDKCustomButton payButton;
   public final CheckBox saveCardCheckBox;
   public final LinearLayout saveCardLayout;
   public final TextView saveCardLabel;
   public NewCardFragment fragment;
   /**
    * Stays null until assigned, and until then typed text is not stored.
    */
   public CardValidator viewModel;

   public NewCardBinding(DataBindingComponent bindingComponent, View root, SDKCustomButton payButton, InputFieldBinding cardHolderField, TextView cardHolderLabel, InputFieldBinding cardNumberField, TextView cardNumberError, TextView expiryDateLabel, InputFieldBinding expiryDateField, TextView expiryDateError, TextView cvvLabel, LinearLayout saveCardLayout, CheckBox saveCardCheckBox, InputFieldBinding cvvField, TextView cvvError, TextView saveCardLabel) {
      // 8 is the number of observable local fields the base class tracks.
      super(bindingComponent, root, 8);
      this.payButton = payButton;
      this.cardHolderField = cardHolderField;
      this.cardHolderLabel = cardHolderLabel;
      this.cardNumberField = cardNumberField;
      this.cardNumberError = cardNumberError;
      this.expiryDateLabel = expiryDateLabel;
      this.expiryDateField = expiryDateField;
      this.expiryDateError = expiryDateError;
      this.cvvLabel = cvvLabel;
      this.saveCardLayout = saveCardLayout;
      this.saveCardCheckBox = saveCardCheckBox;
      this.cvvField = cvvField;
      this.cvvError = cvvError;
      this.saveCardLabel = saveCardLabel;
   }

   /** The save-card box and the expiry error under the names the card form reads them by. */
   public CheckBox getNewCardCbSaveCard() {
      return saveCardCheckBox;
   }

   public TextView getNewCardEtExpiryError() {
      return expiryDateError;
   }

   /** The form's empty-field and card holder errors, found in the bound layout by id. */
   public TextView getCardNumberTextEmptyError() {
      // The view is searched from the root on every call rather than cached. The call yields null
      // when the layout has no such id, and a view of another type fails the TextView cast.
      return getRoot().findViewById(com.belrator.android.R.id.cardNumberTextEmptyError);
   }

   public TextView getCvvTextEmptyError() {
      return getRoot().findViewById(com.belrator.android.R.id.cvvTextEmptyError);
   }

   public TextView getCardHolderNameError() {
      return getRoot().findViewById(com.belrator.android.R.id.cardHolderNameError);
   }

   public TextView getNewCardEtExpiryTextEmptyError() {
      return getRoot().findViewById(com.belrator.android.R.id.newCardEtExpiryTextEmptyError);
   }
}
