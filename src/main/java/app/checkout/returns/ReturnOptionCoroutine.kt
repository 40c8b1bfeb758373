/*
 * Connects a ReturnOptionFragment to its view model. One suspend function picks a single flow by
 * stateId and collects it with collectLatest. That flow is an input's text stream, the bank or
 * store selection, or the UI effect stream. Text and selection values go back to the view model as
 * ReturnScreenAction values. UI effects become fragment calls for navigation, bottom sheets,
 * snackbars and the submit screen. The call suspends while the chosen flow runs, so each stream
 * needs its own coroutine.
 */
package app.checkout.returns

import androidx.navigation.fragment.findNavController
import app.view2.ViewUtils
import kotlinx.coroutines.flow.collectLatest

// Collects the flow picked by stateId and hands its values to the screen's view model.
suspend fun collectReturnOption(stateId: Int, owner: ReturnOptionFragment) {
    // Ids 0 to 3 pick fixed streams; every other value, negative ones included, collects the UI
    // effect stream.
    when (stateId) {
        // With collectLatest, if a newer text arrives while an older one is still being handled,
        // the older handling is cancelled.
        0 -> ViewUtils.debounceTextChanges(owner.binding.senderFullNameInput).collectLatest { text ->
            owner.viewModel().action(ReturnScreenAction.OnFullNameInputChange(text))
        }
        1 -> ViewUtils.debounceTextChanges(owner.binding.senderNationalIdInput).collectLatest { action ->
            owner.viewModel().action(ReturnScreenAction.OnNationalIdInputChange(action))
        }
        // Only the code and name of each selected bank reach the view model.
        2 -> owner.viewModel().bankSelection.collectLatest { action ->
            owner.viewModel().action(ReturnScreenAction.OnBankSelected(action.code, action.name))
        }
        3 -> owner.viewModel().storeSelection.collectLatest { action ->
            owner.selectedStore = action
            // The fragment's selectedStore is already set when this action is sent.
            owner.viewModel().action(ReturnScreenAction.OnSelectedStoreChanged(action))
        }
        else -> owner.viewModel().uiEffect.collectLatest { action ->
            when (action) {
                is ReturnScreenUiEffect.NavigationEffect.NavigateBack -> {
                    // Going back sends the decline with the effect's key first, then asks for the
                    // selected bank account to be updated.
                    owner.viewModel().action(ReturnScreenAction.DeclineButtonClick(action.key))
                    owner.viewModel().action(ReturnScreenAction.UpdateSelectedBankAccount)
                }
                is ReturnScreenUiEffect.NavigationEffect.NavigateToLogin -> owner.findNavController().navigate(action.navDirections)
                is ReturnScreenUiEffect.ShowBottomSheet.Store -> owner.onCustomerStoreClick()
                is ReturnScreenUiEffect.ShowBottomSheet.Cancellation -> owner.onShowCancellationBottomSheetClick()
                is ReturnScreenUiEffect.ShowBottomSheet.ConfirmCargoChangeBottomSheet -> owner.onConfirmCargoChangeBottomSheet(item = action.item)
                is ReturnScreenUiEffect.ShowBottomSheet.ShippingInfoBottomSheet -> owner.onShowShippingInfoBottomSheet(items = action.items)
                is ReturnScreenUiEffect.ShowBottomSheet.ProductDescriptionBottomSheet -> owner.onProductDescriptionBottomSheet(item = action.item)
                is ReturnScreenUiEffect.ShowBottomSheet.StoreCityListBottomSheet -> owner.onStoreCityListBottomSheet(cityList = action.cityList)
                is ReturnScreenUiEffect.ShowBottomSheet.StoreListBottomSheet -> owner.onStoreListBottomSheet(storeList = action.storeList)
                is ReturnScreenUiEffect.ShowBottomSheet.CustomerReturnStoreAddressBottomSheet -> owner.onCustomerReturnStoreAddressBottomSheet()
                is ReturnScreenUiEffect.ShowSnackbar.Error -> owner.showAlert(action.message)
                is ReturnScreenUiEffect.ShowSnackbar.WarningOrError -> owner.showWarningOrError(rs = action.message)
                is ReturnScreenUiEffect.ShowSnackbar.Success -> owner.showSuccessful(action.rs)
                is ReturnScreenUiEffect.ShowSubmitScreen -> owner.onShowSubmitScreen(hasSubReturnOption = action.showNoteView, isActivateSheetToHome = action.showButton)
                is ReturnScreenUiEffect.OpenRequestDetailDeeplink -> {
                    val id = action.returnRequestId
                    // Unlike the other branches, this request goes through
                    // viewModelProvider().action(), and the request id is passed as
                    // returnExchangeNo.
                    owner.viewModelProvider().action().getReturnRequestDetail(returnExchangeNo = id)
                }
            }
        }
    }
}
