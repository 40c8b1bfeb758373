package app.favorite.ui

class FavoriteContainerFunction(
    val fragment: FavoriteContainerFragment,
    val variant: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val fragment = this.fragment
        // Variant 0 builds the pager adapter, 1 and the rest select the first or second tab.
        when (variant) {
            // The child fragment manager ties the pager pages to this fragment.
            0 -> return TabPagerAdapter(fragment.childFragmentManager, 0)
            1 -> fragment.viewModel.onEvent(OnTabSelected(0))
            else -> fragment.viewModel.onEvent(OnTabSelected(1))
        }
        // The tab variants only send an event, so they return Unit.
        return Unit
    }
}
