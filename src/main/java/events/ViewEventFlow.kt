package events

import javax.inject.Inject

/**
 * The navigator that the completed return screen's view model takes from the graph; the screen
 * navigates through its own events, so no member of it is called yet.
 */
class ViewEventFlow @Inject constructor()
