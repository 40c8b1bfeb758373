/*
 * Adds EvaluationCameraFragment to the navigation graph as the destination for
 * ScreenDestination.EvaluationCamera when given a NavGraphBuilder.
 */
package app.navigation.camera

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.camera.EvaluationCameraFragment
import com.lcw.navigation.ScreenDestination

/**
 * 평가 카메라 화면의 경로를 등록합니다.
 */
class EvaluationCameraInitializer : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<EvaluationCameraFragment, ScreenDestination.EvaluationCamera>()
    }
}
