/*
 * Base binding for one saved-card row: logo, masked number text, ending label, selected icon and a
 * CVV field. savedCard is a plain field that the concrete binding reads to fill the ending label.
 * The binding has zero observable fields, so assigning savedCard does not by itself mark the
 * binding dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obremex.obremex_sdk.domain.model.SavedCard;

public abstract class SavedCardBinding extends ViewDataBinding {
   public final ImageView cardLogo;
   public final TextView cardNumberText;
   public final EditText cvvField;
   public final ImageView selectedIcon;
   public SavedCard savedCard;
   public final LinearLayout saveCardLayout;
   public final TextView cardEndingLabel;

   public SavedCardBinding(DataBindingComponent bindingComponent, View root, ImageView cardLogo, EditText cvvField, ImageView selectedIcon, LinearLayout saveCardLayout, TextView cardEndingLabel, TextView cardNumberText) {
      super(bindingComponent, root, 0);
      this.cardLogo = cardLogo;
      this.cvvField = cvvField;
      this.selectedIcon = selectedIcon;
      this.saveCardLayout = saveCardLayout;
      this.cardEndingLabel = cardEndingLabel;
      this.cardNumberText = cardNumberText;
   }

   /** The CVV field and the row under the names the saved-card list reads them by. */
   public EditText getPayCardEtSavedCardCvv() {
      return cvvField;
   }

   /**
    * The row's container is its root view.
    */
   public View getCardContainer() {
      return getRoot();
   }
}
