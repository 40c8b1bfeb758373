package app.precheckout.yearpicker

/** Sent once the picker's collectors are launched: the view model fills the year list. */
object Init : UiEvent
