package errors

import app.flow4.EventBus

/** A failure in the screen whose fragment tag is [tag], as a screen's flow collection reports it. */
class ScreenError(tag: String) : EventBus(tag)
