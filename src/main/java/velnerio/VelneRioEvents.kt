package velnerio

/** A product of the look was scrolled to: the bottom navigation shows again. */
object OutfitSkuSelectedEvent : ProductEvent

/** The previews were scrolled: the bottom navigation hides. */
object HideBottomNavigationEvent : ProductEvent

object OnCloseClick : ProductEvent

object OnShareClick : ProductEvent

/** Leave the screen. */
object NavigateBack : ProductAction
