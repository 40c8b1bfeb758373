package billingaddress

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel

/** A billing address rule's value was typed or picked. */
data class RuleValueChangedEvent(val model: AddressRuleUiModel, val position: Int)

/** A billing address rule's selector was tapped. */
data class RuleSelectorClickedEvent(val model: AddressRuleUiModel, val position: Int)
