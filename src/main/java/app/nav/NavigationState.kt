package app.nav

/** The navigation graph's builder under the name the first commit's navigation contributors take it by. */
typealias NavigationState = androidx.navigation.NavGraphBuilder
