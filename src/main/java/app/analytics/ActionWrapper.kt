package app.analytics

/** An analytics event that a screen logs through its view model, carrying its payload. */
data class ActionWrapper(@JvmField val payload: Any)
