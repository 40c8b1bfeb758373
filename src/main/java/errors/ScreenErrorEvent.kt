package errors

import app.flow4.EventBus

/** A failure of the search screen's flow collection, reported under its fragment tag. */
class ScreenErrorEvent(tag: String) : EventBus(tag)
