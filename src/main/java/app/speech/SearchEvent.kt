package app.speech

/** What the speech search view model asks its screen to do once a phrase is searched. */
interface SearchEvent : SpeechFragmentAction
