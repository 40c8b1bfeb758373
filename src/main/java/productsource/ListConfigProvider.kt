package productsource

/**
 * The personalization settings that product list and search requests are sent with: whether
 * personalization is on, and the category ids and path prefixes that it applies to.
 */
class ListConfigProvider(
    private val settings: Settings,
    private val categoryIds: Set<Long>,
    private val paths: List<String>,
) {
    data class Settings(val isPersonalizationEnabled: Boolean)

    fun settings(): Settings = settings

    fun personalizedCategoryIds(): Set<Long> = categoryIds

    fun personalizedPaths(): List<String> = paths
}
