/*
 * Assigns the three views of a card row to the view holder's fields by id when the row is created.
 * Utils.findRequiredView reports a missing id with the quoted field name. unbind nulls the fields
 * again, so the holder keeps no view references after it.
 */
package com.belrator.android.ui.masterpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class CreditCardsAdapter$CreditCartItemViewHolder_ViewBinding implements Unbinder {
  private CreditCardsAdapter.CreditCartItemViewHolder target;

  public CreditCardsAdapter$CreditCartItemViewHolder_ViewBinding(
      CreditCardsAdapter.CreditCartItemViewHolder target, View source) {
    this.target = target;

    target.nameCreditCardTextView = Utils.findRequiredViewAsType(source, R.id.item_card_name_text_view, "field 'nameCreditCardTextView'", TextView.class);
    target.numberCreditCardTextView = Utils.findRequiredViewAsType(source, R.id.item_card_number_text_view, "field 'numberCreditCardTextView'", TextView.class);
    // The delete view is bound as a plain View, so no type cast is checked for it.
    target.deleteCreditCardView = Utils.findRequiredView(source, R.id.item_delete_credit_card, "field 'deleteCreditCardView'");
  }

  @Override
  public void unbind() {
    CreditCardsAdapter.CreditCartItemViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCreditCardTextView = null;
    target.numberCreditCardTextView = null;
    target.deleteCreditCardView = null;
  }
}
