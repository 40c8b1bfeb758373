package app.peltedor.ui2

/** A callback of the reels' views that takes and returns nothing (a sheet's dismissal, a gesture). */
typealias FeedLambda = () -> Unit
