/*
 * Feeds the view model's state, events and effects streams into renderState, handleEvent and
 * handleEffect; each call suspends for as long as its stream is being collected.
 */
package contactform

internal suspend fun ContactFormFragment.collectContactFormState() {
    viewModel.state.collect {
        renderState(it)
    }
}

internal suspend fun ContactFormFragment.collectContactFormEvents() {
    viewModel.events.collect {
        handleEvent(it)
    }
}

internal suspend fun ContactFormFragment.collectContactFormEffects() {
    viewModel.effects.collect {
        handleEffect(it)
    }
}
