/*
 * Turns a tap in the category list into analytics events and a navigation request on the
 * fragment's view model. For kind 0 it builds a breadcrumb path from the view model's
 * categoryNames plus the tapped title, reports a MenuClick, then picks the next step: category
 * menus first, then several sub items, then a single sub item passed to openItem. Before sending
 * Category or SubCategory it stores the category and path in tempStore, so the next screen can
 * read them.
 */
package app.precheckout.navigation

import clicks.events.MainCategoryClick
import clicks.events.MenuClick
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.navigation.ScreenDestination

/**
 * Click callback for the category list: kind 0 handles a [CategoryComponent],
 * any other kind handles a [LcwComponentItem].
 */
class CategoryClickHandler(
    val fragment: CategoryFragment,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val category = value as CategoryComponent
                val viewModel = fragment.viewModel
                val pelsaBexClient = viewModel.eventSink
                val eventSink = viewModel.navigationEvents
                val sp = viewModel.tempStore
                val list = category.subItems
                // This copy leaves the view model's list unchanged, and the title is added only if
                // absent, so tapping the same category twice does not repeat it in the path.
                val arrayList2 = ArrayList(viewModel.categoryNames)
                val categoryName = category.title
                if (!arrayList2.contains(categoryName)) {
                    arrayList2.add(categoryName)
                }
                val currentScreenName = arrayList2.joinToString(" > ")
                val depth = arrayList2.size
                // The first two levels share one name and deeper levels add a suffix: a path of 4
                // names gives OpenSubCategory2, while 2 names give OpenSubCategory.
                val actionName = if (depth > 2) "OpenSubCategory${depth - 2}" else "OpenSubCategory"
                pelsaBexClient.handleEvent(
                    MenuClick(
                        actionName,
                        currentScreenName,
                        null,
                    )
                )
                // With no menus and no sub items, only the MenuClick is sent and nothing
                // navigates.
                if (!category.categoryMenus.isEmpty()) {
                    pelsaBexClient.handleEvent(MainCategoryClick(viewModel.navigator))
                    sp.values.put("Category", category)
                    sp.values.put("CategoryNames", arrayList2)
                    eventSink.trySend(ScreenDestination.Category)
                } else if (list.size > 1) {
                    sp.values.put("Category", category)
                    sp.values.put("CategoryNames", arrayList2)
                    eventSink.trySend(ScreenDestination.SubCategory)
                } else if (list.size == 1) {
                    val item = list[0]
                    viewModel.openItem(item, arrayList2)
                }
            }

            else -> {
                val item = value as LcwComponentItem
                fragment.viewModel.openItem(item, null)
            }
        }
    }
}
