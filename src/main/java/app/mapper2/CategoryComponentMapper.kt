package app.mapper2

import app.config2.ConfigRepository
import app.locale.LocalizedStrings
import app.precheckout.home.Category2
import app.precheckout.home.SubMenuItem
import com.belrator.android.R
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel
import com.lcw.feature.precheckout.domain.model.home.FontUiModel
import com.lcw.feature.precheckout.domain.model.home.SubMenuItemUiModel
import com.lcw.feature.shared.config.domain.model.AppUrlsUiModel

/**
 * Maps the super-app menu's categories to the components the category screens show. The category
 * part of the merged checkout mapper, under the name ResponseMapper gives it.
 */
class CategoryComponentMapper(
    private val stringResourceManager: LocalizedStrings,
    private val configManager: ConfigRepository,
) {

    /**
     * Only menu type 3 gets a full URL: the landing-page base and tagPage joined with no separator
     * added. Every other menu type gets an empty redirect URL, not null.
     */
    suspend fun toComponentItem(item: SubMenuItemUiModel): LcwComponentItem {
        return LcwComponentItem(
            redirectURL = if (item.menuType == 3) (configManager.fetchAppUrls() as AppUrlsUiModel).landingPageBaseUrl + item.tagPage else "",
            childCategoryIds = item.childCategoryIds,
            displayOrder = item.displayOrder,
            font = item.font,
            id = item.id,
            imageUrl = item.imageUrl,
            isOutlet = item.isOutlet,
            menuType = item.menuType,
            tagPage = item.tagPage,
            title = LcwText(item.title),
            subtitle = LcwText(item.text),
            categoryId = item.categoryId,
            productGroupId = item.productGroupId,
            genderId = item.genderId,
            searchTag = item.searchTag,
            seeAllMenuItem = item.seeAllMenuItem,
            mobilePath = item.mobilePath,
            treeId = item.treeId,
            urlPath = item.urlPath,
        )
    }

    /**
     * Builds the nested component list first, then maps the direct submenu items to children.
     * buildComponents maps submenus through this method again, so recursion depth equals the
     * nesting depth of submenus.
     */
    suspend fun toCategoryComponent(model: CategoryUiModel): CategoryComponent {
        val categoryComponents = buildComponents(model)
        return CategoryComponent(
            id = model.id,
            title = model.title,
            subtitle = model.subtitle,
            groupId = model.productGroupId,
            isOutlet = model.isOutlet,
            imageUrl = model.imageUrl,
            categoryMenus = categoryComponents,
            subItems = ArrayList(model.submenuItems.map { toComponentItem(it) }),
            url = model.url,
        )
    }

    /**
     * Emits sections in a fixed order: top banners, age range, submenus, private collections,
     * bottom banners, see-all. An empty source list skips its section entirely, so the result can
     * be an empty list. Top and bottom banners both use item type 1001, so consumers can tell them
     * apart only by their position in the list.
     */
    suspend fun buildComponents(model: CategoryUiModel): ArrayList<LcwComponent> {
        val components = ArrayList<LcwComponent>()

        if (model.topBanners.isNotEmpty()) {
            components.add(LcwComponent(typeId = 1001, items = ArrayList(model.topBanners.map { toComponentItem(it) })))
        }

        if (model.ageRange.isNotEmpty()) {
            components.add(
                LcwComponent(
                    typeId = 1002,
                    mainTitle = LcwText(stringResourceManager.getString(R.string.ageRangeText)),
                    items = ArrayList(model.ageRange.map { toComponentItem(it) }),
                )
            )
        }

        // Each submenu recurses into toCategoryComponent, which calls back into this method for
        // its own sections.
        if (model.submenus.isNotEmpty()) {
            components.add(LcwComponent(typeId = 1003, categories = ArrayList(model.submenus.map { toCategoryComponent(it) })))
        }

        if (model.privateCollections.isNotEmpty()) {
            components.add(
                LcwComponent(
                    typeId = 1004,
                    mainTitle = LcwText(stringResourceManager.getString(R.string.privateCollections)),
                    items = ArrayList(model.privateCollections.map { toComponentItem(it) }),
                    strings = buildMap {
                        // The map keys are the resource ids themselves, so lookups must use
                        // R.string.showLess and R.string.showMore, not the resolved text.
                        put(R.string.showLess, stringResourceManager.getString(R.string.showLess))
                        put(R.string.showMore, stringResourceManager.getString(R.string.showMore))
                    },
                )
            )
        }

        if (model.bottomBanners.isNotEmpty()) {
            components.add(LcwComponent(typeId = 1001, items = ArrayList(model.bottomBanners.map { toComponentItem(it) })))
        }

        // The see-all section depends only on its title. A see-all item with an empty title is
        // dropped even if its other fields are filled.
        if (model.seeAllMenuItem.title.isNotEmpty()) {
            components.add(LcwComponent(typeId = 1005, items = arrayListOf(toComponentItem(model.seeAllMenuItem))))
        }

        return components
    }
}

/**
 * A null receiver gives a CategoryUiModel made wholly of defaults and empty lists. Submenus are
 * converted by calling this recursively, so nesting depth follows the response.
 */
fun Category2?.toCategoryUiModel(): CategoryUiModel {
    return CategoryUiModel(
        ageRange = ArrayList(this?.ageRange.orEmpty().map { it.toSubMenuItemUiModel() }),
        bottomBanners = ArrayList(this?.bottomBanners.orEmpty().map { it.toSubMenuItemUiModel() }),
        colorFont = this?.colorFont.orEmpty(),
        displayOrder = this?.displayOrder ?: -1,
        id = this?.id ?: -1L,
        imageUrl = this?.imageUrl.orEmpty(),
        isOutlet = this?.isOutlet ?: false,
        privateCollections = ArrayList(this?.privateCollections.orEmpty().map { it.toSubMenuItemUiModel() }),
        productGroupId = this?.productGroupId ?: 0L,
        seeAllMenuItem = this?.seeAllMenuItem.toSubMenuItemUiModel(),
        submenuItems = ArrayList(this?.submenuItems.orEmpty().map { it.toSubMenuItemUiModel() }),
        submenus = ArrayList(this?.submenus.orEmpty().map { it.toCategoryUiModel() }),
        subtitle = this?.subtitle.orEmpty(),
        title = this?.title.orEmpty(),
        topBanners = ArrayList(this?.topBanners.orEmpty().map { it.toSubMenuItemUiModel() }),
        url = this?.url.orEmpty(),
    )
}

/**
 * A null receiver gives an item with every field defaulted, so null entries in source lists become
 * placeholder items rather than being dropped.
 */
fun SubMenuItem?.toSubMenuItemUiModel(): SubMenuItemUiModel {
    return SubMenuItemUiModel(
        childCategoryIds = ArrayList(this?.childCategoryIds.orEmpty()),
        displayOrder = this?.displayOrder ?: -1,
        font = FontUiModel(
            this?.font?.isBoldText ?: false,
            this?.font?.isNewText ?: false,
            this?.font?.isDiscounted ?: false,
        ),
        id = this?.id ?: -1L,
        imageUrl = this?.imageUrl.orEmpty(),
        isOutlet = this?.isOutlet ?: false,
        menuType = this?.menuType ?: -1,
        tagPage = this?.tagPage.orEmpty(),
        title = this?.title.orEmpty(),
        categoryId = this?.categoryId ?: -1L,
        productGroupId = this?.productGroupId ?: 0L,
        genderId = this?.genderId ?: -1L,
        searchTag = this?.searchTag.orEmpty(),
        seeAllMenuItem = this?.seeAllMenuItem ?: false,
        mobilePath = this?.mobilePath.orEmpty(),
        text = this?.text.orEmpty(),
        treeId = this?.treeId ?: -1L,
        urlPath = this?.urlPath.orEmpty(),
    )
}
