package impression

import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import home.ImpressionTracker

/**
 * Reports an item of a home component as seen, by [kind]; 8: the page a showcase carousel shows
 * ([tracker] the home list): adapter position, page and component, with the component's kind.
 * An index past the component's items is skipped.
 */
class ItemImpressionCallback(
    val tracker: ImpressionTracker,
    val kind: Int,
) : (Int, Int, ComponentUiModel) -> Unit {
    override fun invoke(adapterPosition: Int, itemIndex: Int, component: ComponentUiModel) {
        if (itemIndex < component.items.size) {
            tracker.track(adapterPosition, itemIndex, component, ImpressionTracker.componentId(component))
        }
    }
}
