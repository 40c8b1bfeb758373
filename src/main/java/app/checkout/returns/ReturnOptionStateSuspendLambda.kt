/*
 * Turns loaded return data into screen state and one-shot events for ReturnOptionViewModel. Each
 * function first writes the new data into _uiState and then sends events with trySend on uiEvents,
 * the channel that ReturnOptionFragment reads. trySend does not suspend, and its result is ignored
 * here. The rules handler and the bank list handler differ only in whether setReturnItems clears
 * the current selection. The payment handler also picks the button text and, when there is no
 * slider, the default option.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.update
import refundoptions.RefundOptionData
import returnoptions.ReturnOptionsData

internal suspend fun ReturnOptionViewModel.onRulesUpdated(
    items: List<ReturnRulesUiModel>,
): Unit = setReturnItems(items, clearSelection = false)

internal suspend fun ReturnOptionViewModel.onReturnOptionsLoaded(
    data: ReturnOptionsData,
) {
    uiEvents.apply {
        // State is updated before any event is sent, so a receiver that reads uiState.value on an
        // event sees the loaded options.
        _uiState.update {
            it.copy(
                simulationResult = data.simulation,
                returnOptions = data.returnOptions,
                returnItems = data.returnItems,
                nextStep = ReturnStep.from(data.nextStep),
                step = ReturnStep.RETURN_OPTIONS,
            )
        }

        // The popup event carries true only when at least one return option was loaded.
        trySend(ReturnPopupEvent(data.returnOptions.isNotEmpty()))

        trySend(
            UpdateButtonProgress(
                1f,
                stringResourceManager.getString(R.string.selectReturnMethod),
            ),
        )
    }
}

internal suspend fun ReturnOptionViewModel.onPaymentOptionLoaded(
    data: RefundOptionData,
) {
    uiEvents.apply {
        val option = data.refundOption
        val nextStep = data.nextStep
        // v is the StateFlow itself, so each v.value below reads the state as already updated
        // above, not a snapshot taken before it.
        val v = uiState
        val showSlider = option.isCustomerRefundMethodChoiceRequired
        val defaultPayment = option.refundPlanListDto
        // Takes the first plan's first item's summaryTitle; with no plans, or an empty first plan,
        // it falls back to an empty string.
        val estimatedRefundText =
            defaultPayment.firstOrNull()?.let {
                option.refundPlanListDto.first().items.firstOrNull()?.summaryTitle
            } ?: ""

        _uiState.update {
            it.copy(
                nextStep = ReturnStep.from(nextStep),
                step = ReturnStep.RETURN_PAYMENT_OPTIONS,
                title = option.returnMethodTitle,
                estimatedRefundText = estimatedRefundText,
                briroDexInfo = option.briroDexInfo,
                refundPlanList = defaultPayment,
            )
        }

        // For a cargo return the title is the cargo name; otherwise it is the chosen store's name,
        // or an empty string when no store is selected.
        val title =
            if (v.value.returnMethod == ReturnMethod.RETURN_WITH_CARGO) {
                v.value.cargoName
            } else {
                v.value.selectedStore?.storeName ?: ""
            }
        val returnCargoText =
            stringResourceManager.format(
                R.string.slashBetweenTwoWord_android_bold,
                v.value.returnMethodTitle,
                title,
            )
        val cargoName = v.value.cargoName
        val cargoImage = v.value.cargoImage

        val storeAddressText =
            stringResourceManager.format(
                R.string.colonBetweenTwoWord_android,
                stringResourceManager.getString(R.string.address),
                v.value.selectedStore?.address ?: "",
            )
        val lListOfPaymentOptions = arrayListOf<RefundPlanItemListUiModel>()
        // Example: plans nonSelectable(A, B) and selectable(C) give A, B, C with the slider and
        // only A, B without it; sectionTitle comes from the first nonSelectable plan.
        if (showSlider) {
            option.refundPlanListDto.forEach { lListOfPaymentOptions.addAll(it.items) }
        } else {
            val paymentList =
                option.refundPlanListDto.filter { it.title == "nonSelectable" }
            paymentList.forEach { lListOfPaymentOptions.addAll(it.items) }
        }

        trySend(
            ReturnPaymentOptionEvent(
                cargoName = cargoName,
                cargoImage = cargoImage,
                returnCargoText = returnCargoText,
                returnMethod = v.value.returnMethod,
                storeAddressText = storeAddressText,
                listOfPaymentOptions = lListOfPaymentOptions,
                refundPlanListDto = option.refundPlanListDto,
                showSlider = showSlider,
                isStoreReturnCampaign = v.value.isStoreReturnCampaign,
                sectionTitle =
                    option.refundPlanListDto
                        .firstOrNull { it.title == "nonSelectable" }
                        ?.sectionTitle ?: "",
            ),
        )

        if (!showSlider) {
            // Without a slider, the first item of the first nonSelectable plan becomes the
            // selected option; if there is no such item, the previous selection stays.
            val index = option.refundPlanListDto.firstOrNull { it.title == "nonSelectable" }?.items?.firstOrNull()?.index
            if (index != null) {
                _uiState.update {
                    it.copy(selectedPaymentOption = index)
                }
            }

            // A pending next step skips the button update entirely and moves on at once.
            if (nextStep.isNotEmpty()) {
                proceedToNextStep()
                return
            }
            // Because isLoading is true here, the fragment disables the submit button.
            trySend(
                UpdateButtonProgress(
                    1f,
                    stringResourceManager.getString(R.string.completeReturn),
                    isLoading = true,
                ),
            )
            return
        } else {
            // Only the slider path stores the bank data, then falls through to the enabled
            // continue button below.
            _uiState.update {
                it.copy(
                    selectedBankAccountName = data.selectedBankAccountName,
                    bankList = data.bankList,
                )
            }
        }

        trySend(
            UpdateButtonProgress(
                1f,
                stringResourceManager.getString(R.string.continueText),
                isLoading = false,
            ),
        )
    }
}

/**
 * Same as onRulesUpdated, except that the current selection is cleared.
 */
internal suspend fun ReturnOptionViewModel.onBankListLoaded(
    items: List<ReturnRulesUiModel>,
): Unit = setReturnItems(items, clearSelection = true)
