/*
 * Describes one menu category node for kotlinx.serialization. Every property is nullable and
 * defaults to null, so any key missing from the input stays null. Nodes nest through submenus, and
 * banners, age ranges and menu entries are lists of SubMenuItem.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class Category2(
    val ageRange: List<SubMenuItem?>? = null,
    val bottomBanners: List<SubMenuItem?>? = null,
    val colorFont: String? = null,
    val displayOrder: Int? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val isOutlet: Boolean? = null,
    val privateCollections: List<SubMenuItem?>? = null,
    val productGroupId: Long? = null,
    val seeAllMenuItem: SubMenuItem? = null,
    val submenuItems: List<SubMenuItem?>? = null,
    val submenus: List<Category2?>? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val topBanners: List<SubMenuItem?>? = null,
    val url: String? = null,
    val entityId: Long? = null
) {
    /**
     * Prints the label Category rather than the class name and lists all seventeen properties.
     * Nested submenus print recursively through their own toString.
     */
    override fun toString(): String =
        "Category(ageRange=$ageRange, bottomBanners=$bottomBanners, colorFont=$colorFont, " +
            "displayOrder=$displayOrder, id=$id, imageUrl=$imageUrl, isOutlet=$isOutlet, " +
            "privateCollections=$privateCollections, productGroupId=$productGroupId, " +
            "seeAllMenuItem=$seeAllMenuItem, submenuItems=$submenuItems, submenus=$submenus, " +
            "subtitle=$subtitle, title=$title, topBanners=$topBanners, url=$url, entityId=$entityId)"
}
