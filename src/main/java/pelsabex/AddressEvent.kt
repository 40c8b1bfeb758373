package pelsabex

/** What the wish list form (PelsaBexFragment) asks its view model to do (PelsaBexViewModel.onAction). */
interface AddressEvent

/** The addresses changed: the screen reloads them. */
object AddressUpdateEvent : AddressEvent

/** The add-address row was tapped: the address form opens. */
object AddressNoOp : AddressEvent

/** The delivery-address info was asked for. */
object AddressDeleteEvent : AddressEvent

/** Effects of the wish list form for its screen (PelsaBexEffectHandler). */
object AddressUpdatedEffect : AddressScreenListener

/** Open the address form. */
object ClickAction : AddressScreenListener

/** A new address was added: the address list drops its selection. */
object CategoryClickAction : AddressScreenListener

/** The form's close was asked for: the screen asks the user to confirm before it closes. */
object CancelAction : AddressScreenListener

/** The user confirmed closing the form (PelsaBexViewModel.handleEvent). */
class CloseClickEvent : AddressEvent

/** Close the form without a result. */
object CloseScreenAction : AddressScreenListener
