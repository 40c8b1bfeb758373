package app.tutorial.navigation

import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.navigation.fragment.FragmentDestinationBuilder
import app.navigation.fragment.FragmentScreenNavigator
import app.navigation.util.NavigatorResolver
import app.onboarding.TutorialFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class TutorialNavigationConfigurer : NavigationContributor {

  override fun contribute(navigationState: NavigationState) {
    val tutorialRoute = b_2.f(ScreenDestination.Tutorial)
    val navigator = NavigatorResolver.getNavigator(
      navigationState.navigatorProvider,
      FragmentScreenNavigator::class.java)
    // Registers the Tutorial route on the fragment navigator taken from this navigation state.
    val destinationBuilder = FragmentDestinationBuilder(navigator, -1, tutorialRoute, 1)
    // Set before build() so the built destination carries the fragment class.
    destinationBuilder.fragmentClass = TutorialFragment::class

    navigationState.destinations.add(destinationBuilder.build())
  }
}
