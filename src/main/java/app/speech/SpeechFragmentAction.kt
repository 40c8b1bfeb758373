package app.speech

/** What the speech search screen sends to its view model: hiding the bar, or a recognition result. */
interface SpeechFragmentAction
