/*
 * Holds the dialog's text, records the user's data-sharing choice through router, and then signals
 * the fragment to close. Confirm maps to status true and deny to false. Each value from
 * loadContent's flow queues a DismissEvent on the channel.
 */
package app.ixvitec

import androidx.lifecycle.viewModelScope
import app.core.AppHelpers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel
import app.locale.LocalizedStrings

class DataSharingViewModel(
    stringResourceManager: LocalizedStrings,
    private val router: AppHelpers,
) : LoadingViewModel() {

    /**
     * Created with a single value and never updated, so every collector sees the same strings.
     */
    val state = MutableStateFlow(
        value = DataSharingStrings(
            stringResourceManager = stringResourceManager,
        )
    ).asStateFlow()

    /**
     * An unlimited Channel; trySend keeps DismissEvent until a collector receives it.
     */
    private val eventChannel = Channel<DismissEvent>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    fun onAction(action: AmountInfoDto) {
        when (action) {
            BasketArgs -> {
                setLoading(isLoading = true)
            }

            AmountInfoDtoSerializer -> {
                setLoading(isLoading = false)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        loadContent {
            router.setDataSharingPermissionStatus(
                status = isLoading
            )
        }.onEach {
            // With UNLIMITED capacity, trySend never fails for lack of space, so events sent while
            // the fragment is stopped are held.
            eventChannel.trySend(DismissEvent)
        }.launchIn(viewModelScope)
    }
}
