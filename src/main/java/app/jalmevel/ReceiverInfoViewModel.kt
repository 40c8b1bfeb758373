/*
 * Drives the receiver-info screen through onAction, its single entry point. Permission, back and
 * dismiss actions become effects on the channel, while OnInfoReceived, OnContactSelected and
 * UpdateEmail rewrite fields of _uiState. OnRefresh and OnSubmit run preResendLogic.resendStatus()
 * through loadContent in viewModelScope. The view state's labels are read once, when the view
 * model is built, and nothing here changes them afterwards.
 */
package app.jalmevel

import android.content.Intent
import android.provider.ContactsContract
import androidx.lifecycle.viewModelScope
import app.locale.CountrySettings
import app.session4.CustomerSessionStore
import com.belrator.android.R
import extensions.onSuccess
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import ui.loading.LoadingViewModel
import java.util.Locale

/**
 * Static labels go in priteRixViewState, editable order, email and phone go in uiState, and
 * one-shot effects go through eventStream.
 */
class ReceiverInfoViewModel(
    private val preResendLogic: PriteRixDataRepository,
    private val networkErrorResolver: UserLoginUseCases,
    private val authManager: CustomerSessionStore
) : LoadingViewModel() {

    /**
     * Built once at construction from localized strings. countryHelper must be a CountrySettings,
     * or the cast throws ClassCastException and the view model cannot be created. phoneRegex and
     * phonePattern start empty, and this class never fills them.
     */
    private val _viewState =
        MutableStateFlow(
            PriteRixResendInfoViewState(
                email = "",
                orderId = -1,
                // Lower-cased, then the first letter capitalised.
                buyerInfo = preResendLogic.localizedStrings.getString(R.string.receiverInformation)
                    .lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) },
                phoneRequireErrorText = preResendLogic.localizedStrings.getString(R.string.pleaseEnterYourPhoneNumber),
                phoneRegexErrorText = preResendLogic.localizedStrings.getString(R.string.pleaseEnterValidPhoneNumber),
                phoneRegex = "",
                phonePattern = "",
                receiverPhoneNumber = preResendLogic.localizedStrings.getString(R.string.receiverPhoneNumber),
                editReceiverPhoneNumber = preResendLogic.localizedStrings.getString(R.string.editReceiverPhoneNumber),
                contactPermissionDenied = preResendLogic.localizedStrings.getString(R.string.contactPermissionRequired),
                receiverEmailAddress = preResendLogic.localizedStrings.getString(R.string.receiverEmailAddress),
                editReceiverEmailAddress = preResendLogic.localizedStrings.getString(R.string.editReceiverEmailAddress),
                areaCode = (preResendLogic.countryHelper as CountrySettings).getDefaultPhoneAreaCode(),
                emailHint = preResendLogic.localizedStrings.getString(R.string.receiverEmailAddress)
            )
        )
    /**
     * Eager sharing starts in viewModelScope right away, and initialValue reuses the labels
     * already built, so the first read never waits for a collector.
     */
    val priteRixViewState: StateFlow<PriteRixResendInfoViewState> = _viewState.onStart {
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = _viewState.value
    )

    /**
     * Unlimited channel: trySend keeps an effect until a collector receives it, and each
     * effect reaches only one collector.
     */
    private val _events = Channel<ReceiverUiEffect>(Channel.UNLIMITED)
    val eventStream = _events.receiveAsFlow()

    /**
     * An orderId of -1 and null fields mean no receiver info has arrived yet, and OnInfoReceived
     * replaces them.
     */
    private val _uiState = MutableStateFlow(
        PriteRixResendInfoUiState(
            orderId = -1,
            email = null,
            isPreResendSuccess = null,
            otpControlAvailable = null,
            preResendMessage = "",
            phoneNumber = null
        )
    )

    /**
     * Lazily starts collecting at the first subscriber and then stays active, so until then value
     * is the initial state.
     */
    val uiState: StateFlow<PriteRixResendInfoUiState> = _uiState.onStart {
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = _uiState.value
    )

    fun onAction(action: ReceiverInfoAction) {
        when (action) {
            is ContactPickerRequest -> {
                if (action.granted) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI).apply {
                        type = "vnd.android.cursor.dir/phone_v2"
                    }
                    // The intent is only handed over as an effect, and the collector of
                    // eventStream must launch it.
                    _events.trySend(LaunchContactPicker(intent))
                } else {
                    // The message comes from the label fixed in the view state at construction.
                    _events.trySend(ShowToast(priteRixViewState.value.contactPermissionDenied))
                }
            }

            is OnBackClick -> _events.trySend(NavigateBack)
            OnDismiss ->  _events.trySend(DismissDialog)
            // The flow is launched so that the call runs, but its emissions are ignored here.
            OnRefresh -> {
                loadContent(
                    block = { preResendLogic.resendStatus() }
                ).onEach {  }.launchIn(viewModelScope)
            }
            // The pre-resend check sends the customer the code that the entry asks for.
            OnSubmit -> loadContent(block = { preResendLogic.resendStatus() })
                .onSuccess { _events.trySend(ShowOtpEntry()) }.launchIn(viewModelScope)
            is OnInfoReceived -> {
                // Sets all three fields together; a later OnContactSelected or UpdateEmail
                // overwrites only its one field, so the latest action wins.
                _uiState.update { it.copy(orderId = action.orderId, email = action.email, phoneNumber = action.phoneNumber) }
            }
            is OnContactSelected -> {
                _uiState.update { it.copy(phoneNumber = action.contactNumber) }
            }
            is UpdateEmail -> {
                _uiState.update { it.copy(email = action.email) }
            }
        }
    }
}
