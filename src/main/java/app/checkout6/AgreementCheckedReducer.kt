package app.checkout6

import com.lcw.feature.checkout.presentation.checkout.model.AgreementUiModel

/**
 * A reducer that takes the list index as its second argument; the checked flag is fixed when the
 * reducer is built.
 */
class AgreementCheckedReducer(private val isChecked: Boolean) :
    (CheckoutState, Int) -> CheckoutState {

    /**
     * listId must be a valid index into checkoutList, or the lookup throws. The top-level
     * isConfirmAgreement is set to the same value as the item's flag.
     */
    override fun invoke(currentState: CheckoutState, listId: Int): CheckoutState {
        // Retrieve the target item representing the checkout data at the given listId.
        val item = currentState.checkoutList[listId]

        // Update the agreement UI model's selected state while preserving all other fields.
        val newAgreement: AgreementUiModel = item.agreementUiModel.copy(
            isAgreementChecked = isChecked
        )

        // Keeps the items before and after listId and puts the updated item in its place.
        return currentState.copy(
            checkoutList = currentState.checkoutList.take(listId) + item.copy(agreementUiModel = newAgreement) +
                currentState.checkoutList.drop(listId + 1),
            isConfirmAgreement = isChecked
        )
    }
}
