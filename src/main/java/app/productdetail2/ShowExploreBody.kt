package app.productdetail2

/** The explore-body row: the size finder's form for the product, its bust form when [isBustSize], else height and weight. */
data class ShowExploreBody(val isBustSize: Boolean) : ScreenAction
