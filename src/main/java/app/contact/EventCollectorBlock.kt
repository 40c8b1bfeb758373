package app.contact

/** Hands each event of the contact screen's view model to the screen. */
class EventCollectorBlock(private val fragment: ContactInfoViewModel) : suspend (ContactUiEvent) -> Unit {
    override suspend fun invoke(event: ContactUiEvent) = fragment.onEvent(event)
}
