package app.phoneverification

/** A user action of the phone verification screen, handled by PhoneVerificationViewModel.onEvent. */
sealed interface UiEvent

/** A one-shot effect of the phone verification screen (errors, the OTP step, leaving). */
interface ProfileEvent

/** The screen was shown: the bottom bar hides. */
internal data object AddressListEvent : UiEvent

/** The screen's start, under the fragment's name. */
internal typealias ScreenStartedEvent = AddressListEvent

/** The cancel or back button: the screen leaves, with or without a result as its route says. */
data object PhoneVerificationBackEvent : UiEvent

/** The back event under the view model's name. */
internal typealias AmountInfoDtoSerializer = PhoneVerificationBackEvent

/** The live chat button. */
internal data object CardPointInfoSerializer : UiEvent

/** The area code field: the phone countries to pick from. */
internal data object OnShowGeoPhoneList : UiEvent

/** Leave the screen handing its result back. */
internal data object CheckoutArgs : ProfileEvent

/** Leave the screen. */
internal data object ViewEventFlow : ProfileEvent

/** Open the live chat. */
internal data object DataBlock : ProfileEvent

/** Show the phone country picker with these countries. */
internal data class BasketSessionContext(
    val items: ArrayList<com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel>
) : ProfileEvent
