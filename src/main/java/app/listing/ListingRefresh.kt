package app.listing

/** The effect that has a listing screen load its list again. */
object ListingRefresh
