/*
 * Loads the coupon list, derives the screen's texts and empty flags from it, and turns UI actions
 * into one-shot events. _myDiscountsUiModel seeds _state, whose map swaps in
 * repository.getMyDiscounts(), and viewState is mapped from _state. Both use
 * SharingStarted.Eagerly, so they start in viewModelScope at construction and hold a value before
 * any collector arrives.
 */
package app.coroutine.tasks

import androidx.lifecycle.viewModelScope
import app.dispatch8.StoryLayerRegistry
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.discounts.MyDiscountsUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

class MyDiscountsViewModel(
    val repository: StoryLayerRegistry,
    private val stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    private val _myDiscountsUiModel: MutableStateFlow<MyDiscountsState> = MutableStateFlow(
        MyDiscountsState(MyDiscountsUiModel())
    )

    /**
     * _myDiscountsUiModel is private and never assigned here, so this map runs once and the
     * repository is queried a single time per view model.
     */
    val _state: StateFlow<MyDiscountsState> = _myDiscountsUiModel.map { state ->
        state.copy(myDiscountsUiModel = repository.getMyDiscounts())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = _myDiscountsUiModel.value
    )

    /**
     * The strings are fixed at construction; the empty state and its button show while the loaded
     * list is empty.
     */
    val viewState: StateFlow<MyDiscountsViewState> = _state.map { state ->
        val empty = state.myDiscountsUiModel.couponList.isEmpty()
        // With 0 coupons both flags are true, so the empty text and the bottom button show. With 3
        // coupons both are false.
        MyDiscountsViewState(stringResourceManager, showEmptyCoupon = empty, showDeleteCoupon = empty)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MyDiscountsViewState(stringResourceManager))

    /**
     * Unlimited channel: trySend always succeeds; an event sent while no collector is waiting is
     * kept until one receives it.
     */
    private val _events = Channel<MyDiscountsEvent>(Channel.UNLIMITED)
    val events: Flow<MyDiscountsEvent> = _events.receiveAsFlow()

    fun onAction(action: MyDiscountsAction) {
        when (action) {
            MyDiscountsAction.BackClicked -> _events.trySend(MyDiscountsEvent.BackPress)
            MyDiscountsAction.TrackOrderClicked -> _events.trySend(MyDiscountsEvent.OpenTrackOrder)
            is MyDiscountsAction.CouponClicked -> viewModelScope.launch {
                _events.send(MyDiscountsEvent.GoToCoupon(action.couponCode))
            }

            is MyDiscountsAction.DeeplinkClicked ->
                _events.trySend(MyDiscountsEvent.NavigateToDeeplink(action.deeplinkUrl))
        }
    }

}
