/*
 * Gson-mapped, Serializable menu node whose submenus are further CategoryMenu entries, so menus
 * form a tree; items, banners, collections, age ranges and the see-all entry are
 * CategorySubMenuItem values. Every field is nullable, so callers must handle null for any of
 * them.
 */
package com.belrator.android.network.model.category

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryMenu(
    @SerializedName("id") val id: Int?,
    @SerializedName("productGroupId") val productGroupId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("displayOrder") val displayOrder: Int?,
    @SerializedName("isOutlet") val isOutlet: Boolean?,
    @SerializedName("colorFont") val colorFont: String?,
    @SerializedName("submenus") var subMenus: ArrayList<CategoryMenu>?,
    @SerializedName("submenuItems") var subMenuItems: ArrayList<CategorySubMenuItem>?,
    @SerializedName("topBanners") var topBanners: ArrayList<CategorySubMenuItem>?,
    @SerializedName("bottomBanners") var bottomBanners: ArrayList<CategorySubMenuItem>?,
    @SerializedName("privateCollections") var privateCollections: ArrayList<CategorySubMenuItem>?,
    @SerializedName("ageRange") var ageRange: ArrayList<CategorySubMenuItem>?,
    @SerializedName("seeAllMenuItem") var seeAllMenuItem: CategorySubMenuItem?,
    @SerializedName("url") val url: String?,
) : Serializable
