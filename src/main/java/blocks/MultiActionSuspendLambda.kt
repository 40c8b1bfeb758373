package blocks

import kotlinx.coroutines.flow.FlowCollector
import pelriro.profile.PelriRoViewModel
import pelriro.profile.ViewState

/**
 * The merged form the stylist profile screen's view model builds (kind 2, completion unused): the
 * start step of its state, which shows the state as it stands before any change.
 */
fun MultiActionSuspendLambda(
    viewModel: PelriRoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend FlowCollector<ViewState>.() -> Unit = { emit(viewModel.mutableUiState.value) }
