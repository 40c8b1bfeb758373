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
}
