package productlist

/** The product list's header: its title, and the name the filter request sends. */
data class ProductListHeaderState(
    val title: String = "",
    val name: String = "",
)
