package checkout.notifications

import androidx.lifecycle.viewModelScope
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.notification.NotificationListUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.checkout.orderlist.MultiStepSuspendLambda
import notificationdata.NotificationSource
import ui.loading.LoadingViewModel
import java.util.Locale

class NotificationSearchViewModel(
   stringResourceManager: LocalizedStrings,
   private val notificationFilter: NotificationSource
) : LoadingViewModel() {

   /**
    * Never updated after creation, so collectors receive this single value.
    */
   val stringResources: StateFlow<NotificationViewState> =
      MutableStateFlow(NotificationViewState(stringResourceManager)).asStateFlow()

   val notificationState = MutableStateFlow(
      NotificationState(
         notificationListUiModel = NotificationListUiModel(notificationList = emptyList(), false) // Initial notifications
      )
   )

   /**
    * Mirrors notificationState and starts eagerly with its current value, so viewState.value can
    * be read before anything collects.
    */
   val viewState: StateFlow<NotificationState> = notificationState
      .map { state ->
         val strings = stringResources.value
         state.copy(
            notificationListUiModel = state.notificationListUiModel,
            title = strings.title,
            searchHint = strings.searchHint,
            notFoundMessage = strings.notFoundMessage,
         )
      }
      .stateIn(viewModelScope, SharingStarted.Eagerly, notificationState.value)

   /**
    * Unlimited channel: each effect waits until the fragment receives it; send is a suspend call,
    * so sends run in launched coroutines. receiveAsFlow gives each effect to only one collector.
    */
   private val actions = Channel<SearchOutcome>(Channel.UNLIMITED)
   val effects = actions.receiveAsFlow()

   /** The state and its source, under the names the feature-state refresh (FeatureStateContinuation kind 5) reads. */
   internal val uiState get() = notificationState
   internal val notificationSource get() = notificationFilter

   /** The effects under the name the screen collects them by. */
   val viewEffect get() = effects

   init {
      // The kept notifications load as the screen's view model is made (MultiStepSuspendLambda kind 27).
      viewModelScope.launch(block = MultiStepSuspendLambda(this, null, 27) as suspend CoroutineScope.() -> Unit)
   }

   fun onAction(action: SearchAction) {
      when (action) {
         is OnSearchTextChanged -> {
            val searchText = action.searchText
            if (searchText.isNotEmpty()) {
               // Keep notifications whose title or message contains the search text
               val allNotifications = viewState.value.notificationListUiModel.notificationList
               // Filters a snapshot of the current list; searching never changes the view state
               // itself.
               val filteredNotifications = allNotifications.toList().filter {
                  it.title.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT)) ||
                     it.message.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
               }

               val uniqueFilteredList = filteredNotifications.distinct()

               // An empty result sends EmptySearchEffect, never an empty SearchResult.
               if (uniqueFilteredList.isEmpty()) {
                  viewModelScope.launch {
                     actions.send(EmptySearchEffect)
                  }
               } else {
                  viewModelScope.launch {
                     actions.send(SearchResult(uniqueFilteredList))
                  }
               }
            } else {
               // Empty text sends the whole current list back as the result.
               viewModelScope.launch {
                  // Reset search when search text is empty
                  actions.send(SearchResult(viewState.value.notificationListUiModel.notificationList)) // Show all notifications
               }
            }
         }

         is NotificationAction.FilterChanged -> onAction(OnSearchTextChanged(action.query))

         NotificationAction.BackTap -> viewModelScope.launch { actions.send(BackButtonAction) }

         // A tapped notification opens its deep link, when it has one.
         is NotificationAction.NotificationTap -> {
            val link = viewState.value.notificationListUiModel.notificationList
               .firstOrNull { it.campID == action.notificationId }?.deepLinks?.uri
            if (!link.isNullOrEmpty()) viewModelScope.launch { actions.send(OpenNotificationLink(link)) }
         }

         ClearSearchAction -> {
            // trySend returns at once; the effect waits until a collector receives it.
            actions.trySend(ResetSearchEffect)
         }
      }
   }
}
