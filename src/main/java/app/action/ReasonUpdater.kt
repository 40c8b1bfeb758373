/*
 * Handles two intents for the return view model: a sort click sends a bottom sheet event with
 * localized labels and the current reason list, and a file add sends AddFile; each then records
 * the clicked position in uiState.
 */
package app.action

import com.belrator.android.R
import kotlinx.coroutines.flow.update

  class ReasonUpdater(private val viewModel: OrderReturnViewModel) {
    suspend fun updateReasonSort(intent: OnReasonSortClick) {
      val value = viewModel.uiStateFlow.value
      viewModel.eventChannel.send(
        ShowReturnReasonBottomSheet(
          value.reasonSortFilterKey,
          viewModel.stringResourceManager.getString(R.string.cancel),
          viewModel.stringResourceManager.getString(R.string.choose),
          viewModel.stringResourceManager.getString(R.string.reasonForReturn),
          viewModel.stringResourceManager.getString(R.string.aboutSortingInfo),
          viewModel.uiStateFlow.value.returnReasonSortList
        )
      )
      // The state update comes after send, which may suspend until the event is received.
      viewModel.uiState
          .update { it.copy(selectPosition = intent.position) }
    }
    suspend fun updateAddFile(intent: OnFileAdded) {
        viewModel.eventChannel.send(AddFile(intent.orderItemId))
      viewModel.uiState
          .update { it.copy(selectPosition = intent.position, orderItemId = intent.orderItemId) }
    }
  }
