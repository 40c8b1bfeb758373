/*
 * Builds the checkout screen's delivery-address section from the basket data, stores it in the
 * checkout view model's state, and then decides what the checkout does next. updateForBasket is
 * the simpler path: it calls the repository's delivery-address update on that repository's
 * dispatcher and emits the result to a flow collector. updateForCheckout runs in the scope of a
 * CheckoutViewModel. It picks the selected delivery and billing addresses and builds localized
 * titles into a DeliveryAddressUiModel. It then writes that model and the order totals into the
 * state in one update, logs an analytics event, and finally sends progress effects or continues
 * the flow. The follow-up checks read the state after that update, so the update has to happen
 * first.
 */
package app.checkout

import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryAddressUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.checkout.deliverytype.DeliveryTypeUiModel
import analytics2.AddShippingInfoEvent
import px.CheckoutBasketData
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.checkout6.AddressType
import app.checkout6.CheckoutViewModel
import app.checkout6.UpdateCheckoutProgress

/**
 * The constructor values are read by both methods. eventTime is used as the delivery type id: it
 * is passed to the repository, to DeliveryTypeUiModel.fromId and to the state's deliveryTypeId.
 * title goes into the analytics event and the state.
 */
class DeliveryAddressUpdate(
    private val eventTime: Long,
    private val isChecked : Boolean,
    private val title : String? = null
) {

    /**
     * Emits whatever updateDeliveryAddress returns, with no mapping, so the collector's type must
     * accept that result.
     */
    suspend fun updateForBasket(
        collector: FlowCollector<Any?>,
        basketArgs: BasketArgs
    ) {
        with(basketArgs) {
            // The repository call runs on the repository's own dispatcher, and the emit runs
            // afterwards in the caller's context.
            val result = withContext(checkoutRepository.dispatcher) {
                checkoutRepository.updateDeliveryAddress(eventTime, isChecked)
            }
            collector.emit(result)
        }
    }

    /**
     * Every unqualified name here (_checkoutState, toggleManager, checkoutMapper, uiEffectChannel
     * and so on) resolves against viewModel through the with block.
     */
    suspend fun updateForCheckout(checkoutData : CheckoutBasketData, viewModel: CheckoutViewModel){
        with(viewModel){
            val isBillingAddressSelectable = toggleManager.getBoolean("isBillingAddressSelectable")

            // This is -1 when the list has no delivery-address component yet. Both insertIndex and
            // the list replacement further down use it.
            val deliveryAddressItem = _checkoutState.value.checkoutList.indexOfFirst { it.checkoutComponentType == CheckoutComponentType.CHECKOUT_DELIVERY_ADDRESS }
            // For example, if the delivery item is at index 2, the position is 3. If it is absent
            // from a 4-item list, the position is 5.
            val insertIndex = if (deliveryAddressItem!= -1) deliveryAddressItem + 1 else _checkoutState.value.checkoutList.size + 1
            val isTakeForMe = checkoutData.isTakeForMe
            val shoppingCartModel = checkoutData.shoppingCart
            val customerAddressUiModel = checkoutData.customerAddress
            val billingList = customerAddressUiModel.billingAddressList
            val shippingList = customerAddressUiModel.shippingAddressList

            // In the take-for-me branch, the billing address does not fall back to the shipping
            // address, and isSameAddress is always false.
            val deliveryAddressView = if (isTakeForMe) {
                val addressMapper = checkoutMapper.orderConfirmationMapper
                val billingAddresses = billingList ?: emptyList()
                val localizedStrings = addressMapper.stringResources
                // If nothing is selected, an empty AddressUiModel is used so that the UI model
                // never holds null addresses.
                val deliveryAddressUiModel = shippingList.firstOrNull { it.isSelected } ?: AddressUiModel()
                val addressUiModel = billingAddresses.firstOrNull { it.isSelected } ?: AddressUiModel()
                DeliveryAddressUiModel(
                    deliveryAddressUiModel, addressUiModel,
                    localizedStrings.getString(R.string.deliveryAddress),
                    localizedStrings.getString(R.string.addEditShippingAddress),
                    if (shippingList.isEmpty()) {
                        localizedStrings.getString(R.string.chooseTryInStore)
                    } else {
                        localizedStrings.getString(R.string.addressToDeliverYourOrder)
                    },
                    localizedStrings.getString(R.string.takeForMeAddressMessage),
                    useBillingAddressTitle = localizedStrings.getString(R.string.sendMyInvoiceWithEmail),
                    billingAddressTitle = localizedStrings.getString(R.string.billingAddress),
                    addStoreTitle = localizedStrings.getString(R.string.addNewStore),
                    addAddressTitle = localizedStrings.getString(R.string.addNewAddress),
                    isSameAddress = false,
                    isBillingAddressSelectable = isBillingAddressSelectable,
                    isLoggedIn = addressMapper.userSession.isLoggedIn(),
                    position = insertIndex
                )
            } else {
                val addressMapper = checkoutMapper.orderConfirmationMapper
                val billingAddresses = billingList ?: emptyList()
                val localizedStrings = addressMapper.stringResources
                // A selected store address is preferred, then any selected address, then the first
                // non-store address. For example, with [home(not selected), store(selected)] the
                // store is chosen. With nothing selected, home is chosen.
                val deliveryAddressUiModel = shippingList.firstOrNull { it.isSelected && it.isStoreAddress }
                    ?: shippingList.firstOrNull { it.isSelected }
                    ?: shippingList.firstOrNull { !it.isStoreAddress }
                    ?: AddressUiModel()
                // 30L is the pick point delivery type, 2L the store delivery type
                val addressUiModel = (if (eventTime == 30L && billingAddresses.isEmpty() && isBillingAddressSelectable) {
                    // This condition requires billingAddresses to be empty, so firstOrNull returns
                    // null here and the result falls through to an empty AddressUiModel.
                    billingAddresses.firstOrNull { it.isSelected }
                } else if (isBillingAddressSelectable) {
                    // When a billing address can be chosen, an unselected billing list falls back
                    // to the selected shipping address.
                    billingAddresses.firstOrNull { it.isSelected } ?: shippingList.firstOrNull { it.isSelected }
                } else {
                    shippingList.firstOrNull { it.isSelected }
                }) ?: AddressUiModel()
                val deliveryAddressTitle = localizedStrings.getString(R.string.deliveryAddress)
                // The title is chosen by the enum's declaration order, not by the id. Ordinals 2
                // to 4 give no title, and any later ordinal throws.
                val addEditTitle = when (DeliveryTypeUiModel.fromId(eventTime).ordinal) {
                    0 -> localizedStrings.getString(R.string.addEditShippingAddress)
                    1 -> localizedStrings.getString(R.string.addEditStoreAddress)
                    2, 3, 4 -> ""
                    else -> throw NoWhenBranchMatchedException()
                }
                // Ordinal 3 and any higher ordinal fall to the general delivery description, and
                // ordinal 2 gives an empty string.
                val description = when (DeliveryTypeUiModel.fromId(eventTime).ordinal) {
                    0 -> if (shippingList.isEmpty()) {
                        localizedStrings.getString(R.string.typeDeliveryAddress)
                    } else {
                        localizedStrings.getString(R.string.addressToDeliverYourOrder)
                    }
                    1 -> if (shippingList.isEmpty()) {
                        localizedStrings.getString(R.string.chooseTryInStore)
                    } else {
                        localizedStrings.getString(R.string.storeToDeliverYourOrder)
                    }
                    2 -> ""
                    4 -> localizedStrings.getString(R.string.typePickPointAddress)
                    else -> localizedStrings.getString(R.string.addressToDeliverYourOrder)
                }
                val signupTitle = localizedStrings.getString(R.string.signupForBenefits)
                val sameAddressTitle = localizedStrings.getString(R.string.sameShippingAddressCheckbox)
                val useBillingAddressTitle = localizedStrings.getString(R.string.sendMyInvoiceWithEmail)
                val outOfServiceMessage = localizedStrings.getString(R.string.outOfService)
                val billingAddressTitle = localizedStrings.getString(R.string.billingAddress)
                // The "add" button text follows the raw id. Any id other than 30 or 2 gets the
                // plain new-address text.
                val addStoreTitle = if (eventTime == 30L) {
                    localizedStrings.getString(R.string.addNewPickPointAddress)
                } else if (eventTime == 2L) {
                    localizedStrings.getString(R.string.addNewStore)
                } else {
                    localizedStrings.getString(R.string.addNewAddress)
                }
                val addAddressTitle = localizedStrings.getString(R.string.addNewBillingAddress)
                val isLoggedIn = addressMapper.userSession.isLoggedIn()
                val corporateBillingTitle = localizedStrings.getString(R.string.corporateBilling)
                // This compares ids only. When the delivery address and the billing address are
                // the same selected shipping entry, it is true.
                val isSameAddress = deliveryAddressUiModel.id == addressUiModel.id
                DeliveryAddressUiModel(
                    deliveryAddressUiModel, addressUiModel,
                    deliveryAddressTitle,
                    addEditTitle,
                    description,
                    signupTitle,
                    sameAddressCheckboxTitle = sameAddressTitle,
                    useBillingAddressTitle = useBillingAddressTitle,
                    billingAddressTitle = billingAddressTitle,
                    addStoreTitle = addStoreTitle,
                    addAddressTitle = addAddressTitle,
                    corporateBillingTitle = corporateBillingTitle,
                    outOfServiceMessage = outOfServiceMessage,
                    isSameAddress = isSameAddress,
                    isBillingAddressSelectable = isBillingAddressSelectable,
                    deliveryType = eventTime,
                    isLoggedIn = isLoggedIn,
                    position = insertIndex
                )
            }

            // The list edit, the analytics call and the state copy all happen inside one update
            // block.
            _checkoutState.update { state ->
                val deliveryAddressModel = CheckoutUiModel(checkoutComponentType = CheckoutComponentType.CHECKOUT_DELIVERY_ADDRESS, deliveryAddressUiModel = deliveryAddressView)
                var checkoutList = state.checkoutList
                // While the state is being restored, the existing list is kept unchanged and the
                // new section is not inserted.
                if (!state.isRestoringState) {
                    checkoutList = if (deliveryAddressItem == -1) {
                        checkoutList + deliveryAddressModel
                    } else {
                        // Everything after the old delivery item is dropped. For example, [A,
                        // DELIVERY, B] becomes [A, newDelivery].
                        checkoutList.subList(0, deliveryAddressItem) + deliveryAddressModel
                    }
                }
                // Items from all groups are flattened for the event, and a null group list gives
                // an empty list.
                val cartItems = shoppingCartModel.itemGroups?.flatMap { it.items } ?: emptyList()
                val countryCode = countryHelper.getCurrentCountryCode().toString()
                val currency = localeHelper.getCurrency()
                val pageName = split.getPageName()
                // The event carries the constructor title, the cart items and amounts, the
                // take-for-me flag, the currency, the page name and the country code.
                analyticsTracker.logEvent(
                    AddShippingInfoEvent(
                        title,
                        cartItems,
                        shoppingCartModel.netAmount,
                        isTakeForMe,
                        shoppingCartModel.currencySymbol,
                        currency,
                        pageName,
                        countryCode
                    )
                )
                // For take-for-me, billing addresses are listed as the delivery choices.
                val deliveryAddressList = if (isTakeForMe) billingList ?: emptyList() else shippingList
                // This is null when there are no groups or the first group has no items.
                val firstItemQuantity = shoppingCartModel.itemGroups.firstOrNull()?.items?.firstOrNull()?.quantity
                val selectedAddresses = deliveryAddressModel.deliveryAddressUiModel
                val billingAddress = selectedAddresses.billingAddress
                val orderSummary = shoppingCartModel.orderSummary
                // The ids are taken from the model just built, so they may be the ids of empty
                // fallback addresses.
                state.copy(
                    deliveryTypeId = eventTime,
                    checkoutList = checkoutList,
                    deliveryAddressId = selectedAddresses.deliveryAddress.id,
                    billingAddressId = billingAddress.id,
                    title = title,
                    isChecked = isChecked,
                    deliveryAddressList = deliveryAddressList,
                    billingAddressList = billingList ?: emptyList(),
                    firstItemQuantity = firstItemQuantity,
                    billingCityId = billingAddress.cityId,
                    orderSummaryItems = orderSummary.priceItems,
                    orderSummaryDiscounts = orderSummary.discountItems,
                    subtotalText = orderSummary.subtotalText,
                    totalAmountText = orderSummary.totalAmountText,
                    totalTitle = orderSummary.totalTitle,
                    discountText = orderSummary.discountText,
                    shippingCostText = orderSummary.shippingCostText,
                    firstGroupItems = shoppingCartModel.itemGroups.firstOrNull()?.items ?: arrayListOf(),
                    netAmount = shoppingCartModel.netAmount,
                    grossAmount = shoppingCartModel.grossAmount,
                    totalQuantity = shoppingCartModel.totalQuantity,
                    isTakeForMe = checkoutData.isTakeForMe,
                    isStoreAddress = selectedAddresses.deliveryAddress.isStoreAddress
                )
            }

            // This reads the state after the update, so it sees the flags as they are now.
            if (_checkoutState.value.isSeparateBillingAddress) {
                selectAddressType(AddressType.InvoiceAddress)
            }
            // The progress title is the same string in both branches of this if.
            uiEffectChannel.trySend(
                UpdateCheckoutProgress(
                    if (eventTime == 30L) {
                        stringResources.getString(R.string.pelsaBexChooseDeliveryAddressTitle)
                    } else {
                        stringResources.getString(R.string.pelsaBexChooseDeliveryAddressTitle)
                    }
                )
            )
            // With no shipping addresses, only the progress effect above is sent and the flow
            // stops here.
            if (shippingList.isNotEmpty()) {
                // A billing id of -1 is taken to mean that no billing address is chosen, so the
                // user is asked to pick one.
                if (_checkoutState.value.isSeparateBillingAddress && _checkoutState.value.billingAddressId == -1L) {
                    uiEffectChannel.trySend(UpdateCheckoutProgress(stringResources.getString(R.string.chooseBillingAddress)))
                } else {
                    val isSeparateBillingAddress = _checkoutState.value.isSeparateBillingAddress
                    // When billing is separate and the box is unchecked, delivery options are
                    // loaded with no store, and there is no auto-continue.
                    if (isSeparateBillingAddress && !isChecked) {
                        loadDeliveryOptions(null, false)
                    } else if (!checkoutState.value.isRestoringState && isChecked) {
                        // For id 30, the flow continues automatically only if auto-continue is on
                        // and billing is either not selectable or has entries.
                        if (eventTime == 30L) {
                            if (shippingList.isNotEmpty() && !isBillingAddressSelectable
                                && _checkoutState.value.isAutoContinueEnabled
                            ) {
                                continueWithSelectedAddress()
                            } else if (!billingList.isNullOrEmpty() && shippingList.isNotEmpty()
                                && _checkoutState.value.isAutoContinueEnabled
                            ) {
                                continueWithSelectedAddress()
                            }
                        } else if (eventTime == 2L) {
                            // For id 2, the delivery options for the currently selected store are
                            // loaded, whatever the auto-continue flag says.
                            loadDeliveryOptions(checkoutState.value.selectedStore, false)
                        } else if (shippingList.isNotEmpty() && !isBillingAddressSelectable
                            && _checkoutState.value.isAutoContinueEnabled
                        ) {
                            // For other ids, the flow continues automatically when billing is not
                            // selectable, when the addresses match, or when billing addresses
                            // exist, each time only with auto-continue on.
                            continueWithSelectedAddress()
                        } else if (shippingList.isNotEmpty() && deliveryAddressView.isSameAddress
                            && _checkoutState.value.isAutoContinueEnabled
                        ) {
                            continueWithSelectedAddress()
                        } else if (!billingList.isNullOrEmpty() && shippingList.isNotEmpty()
                            && _checkoutState.value.isAutoContinueEnabled
                        ) {
                            continueWithSelectedAddress()
                        } else {
                            // If none of those cases applies, the user is left on the
                            // choose-address step.
                            uiEffectChannel.trySend(
                                UpdateCheckoutProgress(
                                    stringResources.getString(R.string.pelsaBexChooseDeliveryAddressTitle)
                                )
                            )
                        }
                    } else {
                        // This is reached while restoring, or when the box is unchecked and
                        // billing is not separate.
                        loadDeliveryOptions(null, false)
                    }
                }
            }
        }
    }
}
