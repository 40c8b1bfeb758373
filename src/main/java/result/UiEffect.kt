package result

/** A one-off effect that a loading view model sends to its screen. */
interface UiEffect
