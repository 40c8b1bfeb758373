package app.categories.ui

import com.lcw.feature.precheckout.domain.model.CategoryComponent

/**
 * Navigate to the subcategories of a category.
 *
 * @property component Category component to open.
 * @property names Category names passed along.
 */
internal data class NavigateToSubCategory(
    val component: CategoryComponent,
    val names: ArrayList<String>
) : NavigationEvent()
