package app.lifecycle

/** The fragment navigator under the name the navigation contributors look it up by. */
typealias ActivityRouteService = androidx.navigation.fragment.FragmentNavigator
