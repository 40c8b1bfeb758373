package app.contact

import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import app.config2.ConfigRepository
import app.locale.LocalizedStrings
import app.phoneverification.ContactUiStateMapper
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.help.ContactInformationUiModel
import com.lcw.feature.checkout.presentation.model.contactphone.ContactPhoneUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

/**
 * The contact information screen's view model: its texts ([state]), the contact addresses and
 * social media links that the help screen stored under "contact_info_key" ([label]), and the
 * events that open a link, the dialer, the mail app or the map ([events]).
 */
class ContactViewModel(
    tempStore: CheckoutSavedState,
    strings: LocalizedStrings,
    private val stateMapper: ContactUiStateMapper,
    private val configRepository: ConfigRepository,
) : LoadingViewModel() {

    private val viewState = MutableStateFlow(
        ContactInfoViewState(
            contactInformationTitle = strings.getString(R.string.contactInformation),
            contactForm = strings.getString(R.string.contactWebForm),
            lcwSupportTitle = strings.getString(R.string.customerSupport),
            telegramSupportTitle = strings.getString(R.string.telegramSupport),
            followUsTitle = strings.getString(R.string.followUs),
            error = strings.getString(R.string.contactAppNotFound),
            contactWhatsAppUrl = "",
            contactPhone = strings.getString(R.string.callCustomerService),
            cancel = strings.getString(R.string.cancel),
            lcwSupport = strings.getString(R.string.customerSupport),
            whatsAppSupport = strings.getString(R.string.whatsapp),
            videoSupport = strings.getString(R.string.videoSupport),
            signLanguageSupport = strings.getString(R.string.signLanguageSupport),
            signLanguageService = strings.getString(R.string.signLanguageService),
            isSignLanguageEnabled = false,
        )
    )
    val state: StateFlow<ContactInfoViewState> = viewState

    val label: StateFlow<ContactInfoUiState> = MutableStateFlow(
        ContactInfoUiState(
            tempStore.values["contact_info_key"] as ContactInformationUiModel?
                ?: ContactInformationUiModel(emptyList(), ArrayList())
        )
    )

    private val eventChannel = Channel<ContactUiEvent>(Channel.BUFFERED)
    val events: Flow<ContactUiEvent> = eventChannel.receiveAsFlow()

    init {
        // The WhatsApp link and text and the sign language flag come from the config and flags.
        viewModelScope.launch { viewState.value = stateMapper.buildContactDetails(viewState.value) }
    }

    /** A click of the screen: each opens what it names; the form and close clicks navigate in the screen. */
    fun handle(event: ContactMarker) {
        when (event) {
            is OnSocialMediaClick -> eventChannel.trySend(OpenBrowser(event.url))
            is OnLocationButtonClick -> eventChannel.trySend(OpenMap(event.lat.toString(), event.lon.toString(), event.title))
            is ContactFormClick -> eventChannel.trySend(OpenMail(event.mail))
            is CallSupportClick -> eventChannel.trySend(DialPhoneNumber(event.phoneNumber))
            is OnContactWhatsAppClick -> eventChannel.trySend(NavigateToWhatsApp(viewState.value.contactWhatsAppUrl))
            is OnPhoneNumberClick -> viewModelScope.launch {
                val config = configRepository.fetchCommonConfig()
                eventChannel.send(
                    OpenPhoneNumberSelection(
                        ContactPhoneUiModel(
                            config.customerServicePhoneNumber,
                            config.customerServicePhoneNumberSecond,
                            viewState.value.contactPhone,
                            viewState.value.cancel,
                        )
                    )
                )
            }
        }
    }

    /** The list rows' clicks, under the name they are sent by. */
    fun emit(event: ContactMarker) = handle(event)
}
