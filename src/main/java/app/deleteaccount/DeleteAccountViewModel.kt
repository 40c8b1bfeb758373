/*
 * Runs the delete-account screen, with its texts in uiState, the password error, email and
 * deletion flag in state, and one-shot screen events sent through a channel. Screen input arrives
 * as DeleteAccountAction values through handleAction or onAction. Each action either validates the
 * password, starts the delete request or sends an event. Requests run as flows launched in
 * viewModelScope, so handleAction returns before they finish. State updates copy the current
 * value, so fields other than the changed one are kept.
 */
package app.deleteaccount

import analytics.AnalyticsTracker
import androidx.lifecycle.c1_2
import androidx.lifecycle.viewModelScope
import app.account.DeleteAccountResultType
import app.account2.AccountActionItem
import app.preferences.SuspendActionLambda
import app.session4.CustomerSessionStore
import app.coroutines.CoroutineRunner
import app.error.RequestErrorFactory
import app.imagesearch.UiUpdateSuspendLambda
import app.language.LanguageStrings
import app.lifecycle.FlowBuilders
import ui.loading.LoadingViewModel
import app.validation.PasswordRuleChecker
import app.warning.WarningResultLambda
import app.core.AnalyticsTracker as CoreAnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class DeleteAccountViewModel(
    val savedStateHandle: c1_2,
    val router: CoreAnalyticsTracker,
    val passwordValidator: PasswordRuleChecker,
    authManager: CustomerSessionStore,
    val eventSender: AnalyticsTracker,
    stringResources: LanguageStrings
) : LoadingViewModel() {

    /**
     * Started eagerly in viewModelScope, so the texts are read as soon as the view model exists.
     * Its initial value comes from the same string source.
     */
    val uiState: StateFlow<DeleteAccountViewState>

    /** The screen's texts, under the name the screen's collector reads them by. */
    val actions: StateFlow<DeleteAccountViewState> get() = uiState
    val mutableState: MutableStateFlow<DeleteAccountState>
    val state: StateFlow<DeleteAccountState>
    /**
     * A Channel created with no capacity is a rendezvous channel, so trySend succeeds only while a
     * collector of events is waiting; otherwise the event is dropped without error.
     */
    val eventChannel: Channel<Any>
    val events: Flow<Any>

    init {
        val strings = MutableStateFlow(stringResources.getDeleteAccountStrings())
        // onStart runs its block when collection of the strings flow begins, before the first
        // value is emitted.
        this.uiState = strings.onStart(DeleteAccountFlowLambda(this, null, 1))
            .stateIn(
                this.viewModelScope,
                SharingStarted.Eagerly,
                stringResources.getDeleteAccountStrings()
            )
        // The email is read from the session once, here. Later session changes do not update it.
        this.mutableState = MutableStateFlow(
            DeleteAccountState("", authManager.getCustomer().email, false)
        )
        this.state = mutableState.asStateFlow()
        this.eventChannel = Channel()
        this.events = eventChannel.receiveAsFlow()
    }

    /**
     * Each call launches another collector and returns without waiting for it.
     */
    suspend fun observeDeleteAccount() {
        val flow = loadContentSuspend(block = RequestErrorFactory(this, null, 5))

        FlowBuilders.withAction(DeleteAccountFlowLambda(this, null, 0), flow)
            .launchIn(this.viewModelScope)
    }

    /** The same as [handleAction], under the name the back-press callback calls. */
    fun onAction(action: DeleteAccountAction) = handleAction(action)

    fun handleAction(action: DeleteAccountAction) {
        when (action) {
            is OnPasswordChange -> {
                invoke(
                    action.password
                )
            }
            is OnDeleteAccountClick -> {
                val password = action.password
                // With an empty password, only validation runs, so its error is shown and no
                // request is started.
                if (password.isEmpty()) {
                    invoke(
                        password
                    )
                    return
                }
                val captcha = action.captcha
                // The password and the five captcha fields go into the request. The wrapped flow
                // is then launched, and handleAction returns at once.
                val appData = loadContent(
                    block = DeleteAccountRequestLambda(
                        this,
                        action.password,
                        captcha.captchaId,
                        captcha.captchaOutput,
                        captcha.passToken,
                        captcha.lotNumber,
                        captcha.genTime
                    )
                )
                val flow = FlowBuilders.withHandler(
                    FlowBuilders.withAction(
                        UiUpdateSuspendLambda(this, null, 22),
                        appData
                    ),
                    SuspendActionLambda(this, null, 4)
                )
                flow.launchIn(this.viewModelScope)
            }
            is OnWarningDialogClick -> {
                // A NONE result launches a coroutine in viewModelScope; any other result type
                // sends LeaveScreen.
                if (action.deleteAccountResultType == DeleteAccountResultType.NONE) {
                    CoroutineRunner.launch(
                        this.viewModelScope,
                        WarningResultLambda(this, null, 26)
                    )
                } else {
                    eventChannel.trySend(LeaveScreen)
                }
            }
            OnLinkClick -> {
                this.eventChannel.trySend(OpenLink)
            }
            OnCloseClick -> {
                val current = mutableState.value
                // After a deletion, closing sends a new CloseAfterDeletion instead of CloseScreen.
                if (current.isDeletedAccount) {
                    this.eventChannel.trySend(CloseAfterDeletion())
                } else {
                    this.eventChannel.trySend(CloseScreen)
                }
            }

            // Back is handled exactly like the close button.
            DeleteAccountBackEvent -> handleAction(OnCloseClick)

            is LogAction -> {
                // The wrapped value must be a non-null String, or the cast throws.
                this.eventSender.logEvent(AccountActionItem(action.action.b as String))
            }
        }
    }

    /**
     * Stores the first element of the validator's result as passwordError.
     */
    fun invoke(password: String) {
        val outcome = this
            .passwordValidator
            .collectErrors(password)

        // If another update lands between the read and compareAndSet, the loop retries from the
        // newer value, so that update's email and flag survive.
        while (true) {
            val old = mutableState.value
            if (this.mutableState
                    .compareAndSet(
                        old,
                        old.copy(passwordError = outcome.first)
                    )
            ) {
                break
            } else {
                continue
            }
        }
    }
}
