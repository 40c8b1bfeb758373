package contactform

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/** What the contact form's view model tells its screen once (ContactFormViewModel.eventFlow). */
sealed interface ContactFormEvent {
    data object ShowSubmitProgress : ContactFormEvent
    data object ShowMessageBackPressDialog : ContactFormEvent
    data object ShowTopicLoading : ContactFormEvent
    data object ShowTopicTypeLoading : ContactFormEvent
    data object NavigateBack : ContactFormEvent

    /** The form was sent: the screen shows the delivered message and its button's title. */
    data class ShowSubmitSuccess(val description: String, val buttonTitle: String) : ContactFormEvent

    /** The countries to choose the phone's area code from. */
    data class ShowGeoPhoneList(val locations: ArrayList<LocationEntityUiModel>) : ContactFormEvent
}

/** The screen opens the image picker to attach a file. */
data object OpenGallery : ContactFormEvent

/** The screen closes and goes back. */
data object FinishPage : ContactFormEvent
