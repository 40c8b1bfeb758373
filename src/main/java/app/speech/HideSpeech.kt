package app.speech

/** Sent on every start of the speech search screen: the bottom navigation hides. */
object HideSpeech : SpeechFragmentAction
