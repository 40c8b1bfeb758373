package app.analytics.fragment

import androidx.navigation.NavController

/** The fragment's navigation controller under the name the screens read it by. */
val BaseAnalyticsFragment.navController: NavController get() = analyticsComponent
