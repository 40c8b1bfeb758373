package routes

import com.lcw.navigation.ScreenDestination

/** The navigation route of [destination], as the app's graph registers it. */
fun routeOf(destination: ScreenDestination): String = destination.toRoute()
