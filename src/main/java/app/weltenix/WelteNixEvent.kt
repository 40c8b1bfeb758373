package app.weltenix

/** What the cargo tracking screen tells its view model (WelteNixViewModel.handleEvent); OnWelteNixUrl is one. */
interface AddressListEvent

typealias WelteNixEvent = AddressListEvent

typealias WelteNixUrlEvent = OnWelteNixUrl

/** The close button was tapped. */
object CloseEvent : AddressListEvent

/** The tracking number's copy button was tapped. */
object CopyEvent : AddressListEvent

/** The view model asks the screen to close. */
object CloseEffect : CheckoutArgs

typealias ShowSlideDownEvent = ShowSlideDown
