/*
 * Holds a menu's brands entry and category list, both null when missing.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Menu2(
    @SerialName("brands")
    val brands: Category2? = null,
    @SerialName("categories")
    val categories: List<Category2?>? = null,
) {
    /**
     * Prints under the name Menu, not Menu2, so logs show a different name than the class.
     */
    override fun toString(): String = "Menu(brands=$brands, categories=$categories)"
}
