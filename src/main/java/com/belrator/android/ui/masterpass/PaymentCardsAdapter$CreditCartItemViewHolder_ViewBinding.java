/*
 * Fills the saved-card row holder's radio button, card name view and card number view from its row
 * view, and nulls them on unbind. It uses the same ids as the new-card row binding because both
 * rows share one item layout.
 */
package com.belrator.android.ui.masterpass;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class PaymentCardsAdapter$CreditCartItemViewHolder_ViewBinding implements Unbinder {
    private PaymentCardsAdapter.CreditCartItemViewHolder target;

    public PaymentCardsAdapter$CreditCartItemViewHolder_ViewBinding(PaymentCardsAdapter.CreditCartItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the row layout lacks the id or holds
        // another view type there.
        target.radio = Utils.findRequiredViewAsType(source, R.id.card_radio, "field 'radio'", AppCompatRadioButton.class);
        target.nameCreditCardTextView = Utils.findRequiredViewAsType(source, R.id.item_card_name_text_view, "field 'nameCreditCardTextView'", TextView.class);
        target.numberCreditCardTextView = Utils.findRequiredViewAsType(source, R.id.item_card_number_text_view, "field 'numberCreditCardTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentCardsAdapter.CreditCartItemViewHolder target = this.target;
        // The target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radio = null;
        target.nameCreditCardTextView = null;
        target.numberCreditCardTextView = null;
    }
}
