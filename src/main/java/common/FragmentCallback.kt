package common

import app.home.component.ComponentKind
import app.home.presentation.ComponentHasPin
import app.home.presentation.HomeTabFragment
import app.home.presentation.LoadComponentProducts
import app.home.ui.ComponentClickListener
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel

/**
 * A screen's callback; [kind] 14: a home tab's component bound in its list. A popular-products
 * component has its products fetched (the view model fetches only while it has none), and a
 * component with banner pins has the pins' products fetched.
 */
class FragmentCallback(
    val fragment: HomeTabFragment,
    val kind: Int,
) : ComponentClickListener {
    override fun onComponentClick(component: ComponentUiModel) {
        val viewModel = fragment.viewModel
        if (component.typeId.toInt() == ComponentKind.POPULAR_PRODUCTS.viewType) {
            viewModel.handleAction(LoadComponentProducts(component))
        }
        val pinOptionIds = component.items.flatMap { it.points }.map { it.optionId }
        if (pinOptionIds.isNotEmpty()) {
            viewModel.handleAction(ComponentHasPin(pinOptionIds))
        }
    }
}
