package explore

/** An explore option: the bust size one, or the garment one. */
data class ExploreOptionData(val isBustSize: Boolean)
