/*
 * Applies one of two UI-state updates, picked by caseId, to the view model passed in as source. In
 * case 0 it sends an OTP view event, builds a message from the contact value and a send label, and
 * writes that message into the OTP UI state. Any other caseId takes a checkout state, builds a
 * loan bank selection entry, stores a rebuilt component list and then posts a progress event. Both
 * branches write their state through a compare-and-set retry loop, so a concurrent writer's change
 * is re-read rather than overwritten.
 */
package app.activation

import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.checkout.presentation.checkout.model.BankSelectionUiModel
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel
import com.belrator.android.R
import otp.events.OtpViewEvent
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.checkout6.CheckoutState
import app.checkout.viewmodel.CheckoutViewModel
import app.checkout6.UpdateCheckoutProgress
import app.util.strings.combineTexts
import app.util.strings.formatText
import kotlinx.coroutines.CoroutineScope
import app.immutable.l_2
import app.immutable.m_2

/**
 * caseId picks the branch, and source is cast to the view model that branch expects. If source is
 * the wrong type, the cast throws ClassCastException.
 */
internal class LoanBankSelectionLambda(
    private val caseId: Int,
    private val source: Any,
) {
    suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val vm = source as OtpViewModel
                val errorState = vm.stringResources
                // The event goes out before the UI state is touched, so it is sent even if later
                // steps fail.
                val event = OtpViewEvent(vm.eventPayload())
                vm.eventSender.send(event)
                // Slot 0 holds the formatted contact value and slot 1 the contact label combined
                // with the send label. Both slots are spread into the two-word format below.
                val params = arrayOfNulls<String>(2)
                params[0] = formatText(vm.contactValue.value as String)
                val sendOtpTextConst = vm.getContactLabel()
                var newOtpSendText = vm.submitLabel.value as String?
                if (newOtpSendText == null) {
                    val config: CommonConfigUiModel = vm.configManager.getCommonConfig()
                    newOtpSendText = config.textResources.defaultLabel
                }
                params[1] = combineTexts(sendOtpTextConst, newOtpSendText)
                val finalMsg: String = errorState.format(R.string.spaceBetweenTwoWord, *params)
                // Each pass reads the latest state and copies it. If another writer changed the
                // state in between, compareAndSet fails and the loop repeats, so that change is
                // not lost.
                while (true) {
                    val prevState = vm.mutableUiState.value
                    val lrmMessage = errorState.format(R.string.lrmFormat, finalMsg)
                    // The OTP type and the message are passed to copy by position, so the order of
                    // these arguments must match the copy parameters.
                    val nextState = (prevState as OtpUiState).copy(vm.otpType.value as OtpType, lrmMessage)
                    val res = vm.mutableUiState.compareAndSet(prevState, nextState)
                    if (res) break
                }
            }
            else -> {
                val vm = source as CheckoutViewModel
                val state = vm.checkoutState
                // Retries with the latest state until the compare-and-set succeeds
                while (true) {
                    val currentValue = state.value
                    val defaultTabDao = currentValue as CheckoutState
                    // This stays -1 when no CHECKOUT_LOAN_PAYMENT component exists. Otherwise it
                    // holds the index of the first match only.
                    var unitAfterSeparationEntityIndex = -1
                    var index = 0
                    val prepareList = defaultTabDao.checkoutList
                    val iterator: Iterator<CheckoutUiModel> = prepareList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.type == CheckoutComponentType.CHECKOUT_LOAN_PAYMENT) {
                            unitAfterSeparationEntityIndex = index
                            break
                        }
                        index++
                    }
                    // An existing loan entry keeps its expanded flag. With no such entry, the new
                    // one starts collapsed.
                    val defaultTabState: Boolean = if (unitAfterSeparationEntityIndex != -1) {
                        prepareList[unitAfterSeparationEntityIndex].bankSelection.isExpanded
                    } else {
                        false
                    }
                    val loanBankMapper = vm.checkoutUseCases.loanBankMapper
                    val bankItems = m_2.u(
                        LoanBankUiModel(
                            "1",
                            false,
                            "",
                            R.drawable.ic_kuveyt_icon,
                            vm.stringResources.getString(R.string.kuveytTurk),
                            defaultTabDao.tcNoForLoanBank,
                            "",
                            "",
                            false,
                            "",
                            "",
                            defaultTabDao.tcNoForLoanBank,
                            "",
                            "",
                            "",
                            "",
                            false,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            false,
                            ""
                        )
                    )
                    // The position counts one past the current list size, including any existing
                    // loan entry. For example, a list of 4 gives 5.
                    val newPosition = prepareList.size + 1
                    val loanUi = loanBankMapper.mapToBankSelection(bankItems, newPosition, defaultTabState) as BankSelectionUiModel
                    val existingUiModel = CheckoutUiModel(CheckoutComponentType.CHECKOUT_LOAN_PAYMENT, bankSelection = loanUi)
                    // When a loan entry exists, only the items before it are passed on. For
                    // example, with the match at index 2 of 5 items, just items 0 and 1 are
                    // passed; without a match, the whole list is passed.
                    val updatedList = if (unitAfterSeparationEntityIndex != -1) {
                        l_2.e0(existingUiModel, defaultTabDao.checkoutList.subList(0, unitAfterSeparationEntityIndex))
                    } else {
                        l_2.e0(existingUiModel, defaultTabDao.checkoutList)
                    }
                    val copiedState = defaultTabDao.copy(checkoutList = updatedList)
                    // The comparison is against the value read at the top of the pass. On failure,
                    // the search, mapping and list building all run again.
                    val updateSuccess = state.compareAndSet(currentValue, copiedState)
                    if (updateSuccess) {
                        // The progress event, with step 6, is posted only after a successful
                        // write. The return ends the retry loop.
                        val uiEvent: UpdateCheckoutProgress = UpdateCheckoutProgress(vm.stringResources.getString(R.string.chooseShoppingLoan), 6)
                        vm.uiEvents.post(uiEvent)
                        return
                    }
                }
            }
        }
    }
}
