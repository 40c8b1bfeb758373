package app.home

/** Runs once the home pager holds the loaded pages (TabsRenderer): shows the view model's selected page and its tab. */
internal class PagesUpdatedCallback(private val fragment: HomeFragment2) : () -> Unit {
    override fun invoke() {
        val selected = fragment.viewModel.menuUiState.value.selectedTab
        fragment.binding.viewPager.setCurrentItem(selected, false)
        fragment.binding.tabLayout.selectTab(fragment.binding.tabLayout.getTabAt(selected))
    }
}
