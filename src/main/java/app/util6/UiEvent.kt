package app.util6

/** A one-off event of the filter screen: an option, header or sort row, or a popup's answer. */
abstract class UiEvent

/** Other name of [UiEvent] in the tree. */
typealias BaseEvent = UiEvent
