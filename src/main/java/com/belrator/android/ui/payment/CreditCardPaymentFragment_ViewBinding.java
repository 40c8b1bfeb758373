/*
 * Wires all eighteen view fields of CreditCardPaymentFragment to the inflated layout in one pass
 * and undoes them in unbind. The fields cover the card entry inputs (name, number, CVV, month and
 * year spinners) and a saved-card list with its containers, checkbox, text and progress bar. They
 * also cover an installment area with its message and progress bar, an alias input and a bottom
 * text. The constructor expects the layout to be inflated already, and unbind may run only once.
 */
package com.belrator.android.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;
import com.belrator.android.views.LcwTextView;

public class CreditCardPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  private CreditCardPaymentFragment target;

  public CreditCardPaymentFragment_ViewBinding(CreditCardPaymentFragment target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, which throws when the id is missing from the
    // inflated layout or the view is not of the requested class. A layout edit that drops or
    // retypes any of these views therefore fails here, at bind time, rather than later when the
    // field is used.
    target.cardNameEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_name, "field 'cardNameEditText'", LcwFloatingTitleEditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_number, "field 'cardNumberEditText'", LcwFloatingTitleEditText.class);
    target.cardCvvEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_cvv, "field 'cardCvvEditText'", LcwFloatingTitleEditText.class);
    target.cardYearSpinner = Utils.findRequiredViewAsType(source, R.id.credit_card_year, "field 'cardYearSpinner'", LcwFloatingTitleSpinner.class);
    target.cardMonthSpinner = Utils.findRequiredViewAsType(source, R.id.credit_card_month, "field 'cardMonthSpinner'", LcwFloatingTitleSpinner.class);
    target.masterpassCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.credit_cards_mp_recycler_view, "field 'masterpassCardsRecyclerView'", RecyclerView.class);
    target.cardDetaiContainer = Utils.findRequiredViewAsType(source, R.id.credit_card_detail_container, "field 'cardDetaiContainer'", LinearLayout.class);
    target.masterpassAliasContainer = Utils.findRequiredViewAsType(source, R.id.masterpass_cards_alias_container, "field 'masterpassAliasContainer'", LinearLayout.class);
    target.masterpassCardsContainer = Utils.findRequiredViewAsType(source, R.id.masterpass_cards_container, "field 'masterpassCardsContainer'", LinearLayout.class);
    target.installmentContainer = Utils.findRequiredViewAsType(source, R.id.installment_container, "field 'installmentContainer'", LinearLayout.class);
    target.masterpassCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.masterpass_cards_checkbox_container, "field 'masterpassCheckboxContainer'", LinearLayout.class);
    target.installmentMessage = Utils.findRequiredViewAsType(source, R.id.installment_message, "field 'installmentMessage'", TextView.class);
    target.masterpassProgress = Utils.findRequiredViewAsType(source, R.id.mp_progress, "field 'masterpassProgress'", ProgressBar.class);
    target.installmentProgress = Utils.findRequiredViewAsType(source, R.id.installment_progress, "field 'installmentProgress'", ProgressBar.class);
    target.masterPassCheckBox = Utils.findRequiredViewAsType(source, R.id.check_masterpass_checkbox, "field 'masterPassCheckBox'", CheckBox.class);
    target.masterPassTextView = Utils.findRequiredViewAsType(source, R.id.check_masterpass_textview, "field 'masterPassTextView'", TextView.class);
    target.cardAliasEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_alias, "field 'cardAliasEditText'", LcwFloatingTitleEditText.class);
    target.creditCardMPBottomTextView = Utils.findRequiredViewAsType(source, R.id.credit_card_mp_bottom_text, "field 'creditCardMPBottomTextView'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    CreditCardPaymentFragment target = this.target;
    // Copying target into a local and nulling the field before clearing anything makes a second
    // unbind throw IllegalStateException instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eighteen fields, in the same order they were bound, drops the fragment's
    // references to the old view hierarchy so those views can be garbage collected.
    target.cardNameEditText = null;
    target.cardNumberEditText = null;
    target.cardCvvEditText = null;
    target.cardYearSpinner = null;
    target.cardMonthSpinner = null;
    target.masterpassCardsRecyclerView = null;
    target.cardDetaiContainer = null;
    target.masterpassAliasContainer = null;
    target.masterpassCardsContainer = null;
    target.installmentContainer = null;
    target.masterpassCheckboxContainer = null;
    target.installmentMessage = null;
    target.masterpassProgress = null;
    target.installmentProgress = null;
    target.masterPassCheckBox = null;
    target.masterPassTextView = null;
    target.cardAliasEditText = null;
    target.creditCardMPBottomTextView = null;
  }
}
