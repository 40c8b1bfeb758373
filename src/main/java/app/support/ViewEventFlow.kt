package app.support

/** The view events a component factory may be handed (DefaultMediaCallbacks.create looks it up). */
class ViewEventFlow
