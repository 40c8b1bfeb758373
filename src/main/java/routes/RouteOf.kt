package routes

import com.lcw.navigation.ScreenDestination

/** The navigation route of [destination], as the app's graph registers it. */
fun routeOf(destination: ScreenDestination): String = destination.toRoute()

/** The same route, under the name the sign-in screens read it by. */
val ScreenDestination.route: String get() = routeOf(this)
