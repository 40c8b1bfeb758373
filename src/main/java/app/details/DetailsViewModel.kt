package app.details

typealias DetailsViewModel = details.DetailsViewModel

/** The effect that has a details screen load its content again. */
object DetailsRefresh
