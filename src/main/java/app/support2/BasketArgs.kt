package app.support2

/** The basket's arguments component, as DefaultMediaCallbacks.create makes it. */
class BasketArgs
