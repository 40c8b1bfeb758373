package app.navigation.camera

import app.camera.EvaluationCameraFragment
import fragmentnav.FragmentRouteBuilder
import fragmentnav.FragmentRouteNavigator
import lookup.NavigatorLookup
import app.nav.NavigationState
import app.navigation2.NavigationContributor

import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * 평가 카메라 화면의 경로를 등록합니다.
 */
class EvaluationCameraInitializer : NavigationContributor {
  override fun contribute(state: NavigationState) {
    val route = b_2.f(ScreenDestination.EvaluationCamera)
    // The cast throws unless the lookup returns a FragmentRouteNavigator for state.host.
    val navigator = NavigatorLookup.getNavigator(state.host, FragmentRouteNavigator::class.java) as FragmentRouteNavigator
    val builder = FragmentRouteBuilder(navigator, -1, route, 1)
    // fragmentClass is set before build() so the built route carries it.
    builder.fragmentClass = EvaluationCameraFragment::class
    state.routes.add(builder.build())
  }
}
