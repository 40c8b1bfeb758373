package app.ui.actions

/** What SharedFavoriteViewModel tells its screen once (ListStateCollector.collectEvents). */
sealed class Event {
    /** Leave the screen. */
    object NavigateBack : Event()

    /** Open the product detail of [productId] in its option [optionId]. */
    class OpenProductDetail(val productId: Long, val optionId: Long) : Event()
}
