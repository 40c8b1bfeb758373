package app.checkout.address4;

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;

public interface AddressRuleListener {
    /**
     * The default does nothing, so listeners need to implement only change and removal.
     */
    default void onItemBound(AddressRuleUiModel address, int i) {
    }

    void onItemChanged(AddressRuleUiModel address, int i);

    void onItemRemoved(int i);

    /** The billing address form's rows: a row to redraw, a value typed, a selector tapped. */
    default void onRuleUpdated(int position) {
    }

    default void onRuleValueChanged(AddressRuleUiModel model, int position) {
    }

    default void onRuleSelectorClicked(AddressRuleUiModel model, int position) {
    }
}
