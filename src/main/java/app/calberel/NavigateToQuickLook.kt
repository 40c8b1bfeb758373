/*
 * Effect that opens a quick look with its model and title; the item list name and ID may be null.
 */
package app.calberel

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class NavigateToQuickLook(
    val quickLookUiModel: QuickLookUiModel, val title: String,
    val customItemListName: String?, val customItemListId: String?
) :
    CalbeRelEffect
