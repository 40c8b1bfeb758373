/*
 * Exposes the two state flows the evaluations fragment collects. uiState is shared eagerly in the
 * view model scope from a mutable comment summary source, with an onStart step given by
 * MultiTypeSuspendLambda kind 6. titleState holds a header title that is read once from string
 * resources at construction and never changes afterward.
 */
package evaluation

import androidx.lifecycle.viewModelScope
import app.checkout.orderlist.PreCheckoutUiMapper
import app.coroutine.tasks.MultiTypeSuspendLambda
import app.session4.CustomerSessionStore
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import repository.EvaluationsRepository
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel

class EvaluationsViewModel(
    val repository: EvaluationsRepository?,
    val authManager: CustomerSessionStore,
    val tempStore: CheckoutSavedState,
    mapper: PreCheckoutUiMapper,
) : LoadingViewModel() {
    /**
     * Starts with an empty summary model. Because the state is a data class, setting a value equal
     * to the current one emits nothing new.
     */
    val commentSummaryFlow = MutableStateFlow(EvaluationUiState(CommentSummaryUiModel()))
    val uiState = commentSummaryFlow.onStart(
        MultiTypeSuspendLambda(this, null, 6),
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = commentSummaryFlow.value,
    )

    /**
     * No reference to the mutable flow is kept, so the title cannot be changed after construction.
     */
    val titleState = MutableStateFlow(
        EvaluationViewState(
            tvTitle = mapper.stringResources.getString(R.string.myComments),
        ),
    ).asStateFlow()
}
