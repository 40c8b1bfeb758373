package app.layoutstate

/** A layout pass's state, as a result channel hands it on (FactoryDispatcher kind 23). */
class LayoutState
