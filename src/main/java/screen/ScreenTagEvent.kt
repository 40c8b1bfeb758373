package screen

import app.flow4.EventBus

/** A failure while a screen collected its state or alerts; [tag] is the screen's fragment tag. */
class ScreenTagEvent(tag: String) : EventBus(tag)
