package app.action

/** The return requests of the order return screen's view model, which holds it; the screen asks nothing of it yet. */
class ReturnRepository
