/*
 * One filter: its options sit in itemList, empty by default, and any child filters in filterList,
 * which defaults to null.
 */
package quarelin

data class NorbeVelFilters(
    val title: String? = null,
    val isLastFilter: Boolean = false,
    val id: String? = null,
    val isSelected: Boolean = false,
    val isActive: Boolean = false,
    val isOpen: Boolean = false,
    val filterType: Int = 0,
    val itemList: ArrayList<NorbeVelFilterItem> = arrayListOf(),
    val filterList: ArrayList<NorbeVelFilters>? = null,
)
