/*
 * Parcelable entry for one sub-menu item: its display order, font, image, title and text, the
 * category, product group, gender and tree ids it points to, plus a search tag, tag page and
 * paths.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * childCategoryIds holds Int while the other ids are Long, so comparing them needs a conversion,
 * and menuType is a raw Int with no enum check here.
 */
@Parcelize
public data class SubMenuItemUiModel(
    public val childCategoryIds: ArrayList<Int>,
    public val displayOrder: Int,
    public val font: FontUiModel,
    public val id: Long,
    public val imageUrl: String,
    public val isOutlet: Boolean,
    public val menuType:Int,
    public val tagPage: String,
    public val title: String,
    public val categoryId: Long,
    public val productGroupId: Long,
    public val genderId: Long,
    public val searchTag: String,
    public val seeAllMenuItem: Boolean,
    public val mobilePath: String,
    public val text: String,
    public val treeId: Long,
    public val urlPath: String
): Parcelable
