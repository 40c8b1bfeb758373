package app.observers

/** One observer held in a lifecycle holder's observer map; detach() takes it off its source (app.dispatch7.DispatchTask kind 1 detaches them all). */
interface ObserverEntry {
    fun detach()
}
