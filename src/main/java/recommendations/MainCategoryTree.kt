/*
 * Nests three optional CategoryLevel entries, while the fourth level is only a list of integers
 * rather than a CategoryLevel.
 */
package recommendations

import kotlinx.serialization.Serializable

@Serializable
data class MainCategoryTree(
    val level1: CategoryLevel? = null,
    val level2: CategoryLevel? = null,
    val level3: CategoryLevel? = null,
    val level4: List<Int>? = null
) {

    companion object
}
