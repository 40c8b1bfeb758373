package submenu

/** Where a tapped submenu item leads. */
sealed interface SubMenuEvent

/** A deep link, by its last URL segment. */
data class OpenDeepLink(val key: String) : SubMenuEvent

/** An item opened by its id. */
data class OpenItem(val id: Long) : SubMenuEvent

/** A deeper submenu, by the category path that leads to it. */
data class OpenSubMenu(val path: List<String>) : SubMenuEvent
