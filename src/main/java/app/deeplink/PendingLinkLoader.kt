/*
 * Runs super-app loading and pending-link handling for a SuperAppViewModel, working through its
 * config kit, event channel, state and handlers.
 */
package app.deeplink

import app.splash.NavigateHome
import app.timeout.ConfigStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class PendingLinkLoader(
    private val owner: SuperAppViewModel
) {
    suspend fun loadSuperApps() {
        owner.loadSuperApps()
    }

    suspend fun reloadOnConfigStatus() {
        // collectLatest reloads on each Success status and suspends for as long as the flow stays
        // active.
        owner.configKit.getStatus().collectLatest { status ->
            if (status is ConfigStatus.Success) {
                owner.loadSuperApps()
            }
        }
    }

    suspend fun openPendingLink() {
        // After a 250 ms wait, the pending uri is sent once and then cleared.
        delay(250L)
        owner.insiderDeeplinkHandler.pendingUri?.let { uri ->
            owner.onEvent(OpenLink(uri))
            owner.insiderDeeplinkHandler.pendingUri = null
        }
    }

    fun openSuperApp(selectedPosition: Int) {
        owner.eventChannel.trySend(OpenUriEffect(null))

        // An index outside the list throws.
        val newUser = owner.superAppState.value.liveSuperAppUiModelList[selectedPosition]
        val splashUrl = newUser.splashUiModel.imageUrl

        owner.bottomNavigationStateManager.emit(NavigateHome(splashUrl))
    }
}
