package swipe

/** A swipeable row's one-time hint: what runs once the row has been opened and closed again (SuspendBlock kind 15). */
class SwipeHintItem(val onHintShown: () -> Any?)
