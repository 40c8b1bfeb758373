package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelized. items is an ArrayList, so holders can mutate it in place.
 */
@Parcelize
data class RefundPlanListUiModel (
    val sectionTitle: String,
    val sectionType : String,
    val items : ArrayList<RefundPlanItemListUiModel>,
) : Parcelable {
    /** The section's type and items under the names ReturnOptionViewModel reads them by. */
    val selectionType: String get() = sectionType
    val refundPlanItemList: ArrayList<RefundPlanItemListUiModel> get() = items
    /** The section's type ("selectable", "nonSelectable", ...) under the name ReturnOptionFragment compares. */
    val title: String get() = sectionType
}
