package product.filter

import app.filter.ui.FilterExpandableAdapter

// id 0 sends an event to the view model, 1 navigates up, anything else creates the filter adapter.
internal class FilterLazyProvider(
    private val fragment: FilterFragment,
    private val id: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Ids 0 and 1 return Unit straight out of invoke. Only the else branch yields a value, and
        // it builds a new adapter on every call.
        return when (id) {
            0 -> {
                fragment.viewModel.handleEvent(FilterEvent.Close)
                return Unit
            }

            1 -> {
                fragment.navigator.navigateUp(fragment.analyticsComponent)
                return Unit
            }

            else -> FilterExpandableAdapter(
                fragment,
                fragment.stringResourceManager
            )
        }
    }
}
