package app.navigation.evaluation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.checkout.sync.ProductEvaluationFragment
import com.lcw.navigation.ScreenDestination
import evaluation.EvaluationsFragment
import evaluation2.ProductEvaluationSuccessFragment

/**
 * Registers the product evaluation's fragment destination, keyed by ScreenDestination.ProductEvaluation,
 * on every configure call, with my evaluations (the account menu's and the product page's link) and
 * the evaluation's success screen.
 */
class ProductEvaluationDestination : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ProductEvaluationFragment, ScreenDestination.ProductEvaluation>()
        builder.fragment<EvaluationsFragment, ScreenDestination.Evaluations>()
        builder.fragment<ProductEvaluationSuccessFragment, ScreenDestination.ProductEvaluationSuccess>()
    }
}
