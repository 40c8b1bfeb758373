package app.form

import kotlinx.coroutines.channels.Channel

/** A form screen's view model: the one-shot effects it sends its screen. */
interface FormViewModel {
    val effects: Channel<Any>
}

/** The effect that has a form screen submit its form. */
object FormSubmit
