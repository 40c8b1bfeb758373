package dashboard

/** A dashboard screen's view model: it loads its content, and reload loads it again. */
interface DashboardViewModel {
    fun load()

    companion object {
        fun reload(viewModel: DashboardViewModel) = viewModel.load()
    }
}
