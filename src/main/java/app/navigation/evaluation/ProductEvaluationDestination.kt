package app.navigation.evaluation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.checkout.sync.ProductEvaluationFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers exactly one fragment destination, keyed by ScreenDestination.ProductEvaluation, on
 * every configure call.
 */
class ProductEvaluationDestination : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ProductEvaluationFragment, ScreenDestination.ProductEvaluation>()
    }
}
