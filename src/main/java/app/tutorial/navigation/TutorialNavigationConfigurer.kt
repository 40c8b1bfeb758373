package app.tutorial.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.onboarding.TutorialFragment
import com.lcw.navigation.ScreenDestination

class TutorialNavigationConfigurer : NavigationContributor {

  // Registers the Tutorial route on the fragment navigator of the graph being built.
  override fun contribute(builder: NavGraphBuilder) {
    builder.fragment<TutorialFragment, ScreenDestination.Tutorial>()
  }
}
