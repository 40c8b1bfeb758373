/*
 * Event for a tap on an address rule's selection, carrying the rule and its adapter position. Two
 * events are equal only when both match.
 */
package app.address2;

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel;

public final class OnSelectionClick implements AddressEvent {
    public final AddressRuleUiModel addressRule;
    public final int position;

    public OnSelectionClick(AddressRuleUiModel addressRule, int position) {
        this.addressRule = addressRule;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnSelectionClick) {
            OnSelectionClick onSelectionClick = (OnSelectionClick) obj;

            if (this.addressRule.equals(onSelectionClick.addressRule)) {
                if (this.position == onSelectionClick.position) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = addressRule.hashCode() * 31;

        int hashCode2 = org.bouncycastle.jcajce.provider.digest.a.c(position, hashCode, 31);

        // Boolean.hashCode(true) always adds the constant 1231 on top of the value built from the
        // rule and position.
        return Boolean.hashCode(true) + hashCode2;
    }

    @Override
    public final String toString() {
        // The permission flag in the text is a fixed true, not a field.
        return "OnSelectionClick(addressRule=" + addressRule + ", position=" + position + ", hasLocationPermission=true)";
    }
}
