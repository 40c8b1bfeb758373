/*
 * Describes a product recommendation widget: an optional count, an optional list of product boxes,
 * a title and an optional info block. Its parcel layout is count, items, title, then info block,
 * with the title relying on writeString's own null handling. Readers must follow the same sequence
 * of flags and values.
 */
package com.lcw.feature.product.domain.model.widget

import android.os.Parcel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import app.parcel6.UiModelCreator

class WidgetUiModel(
    val count: Int?,
    val items: List<ProductBoxUiModel>?,
    val widgetTitle: String?,
    val recommendationInfoUiModel: com.lcw.feature.product.domain.model.widget.RecommendationInfoUiModel?
) : android.os.Parcelable
{
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<WidgetUiModel> = UiModelCreator(27)
    }

    override fun describeContents(): kotlin.Int {
        return 0
    }

    override fun hashCode(): kotlin.Int {
        // Null parts hash as 0 and the list hashes through its elements, so two widgets with equal
        // contents match.
        var result = count?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (widgetTitle?.hashCode() ?: 0)
        result = 31 * result + (recommendationInfoUiModel?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is WidgetUiModel) return false

        if (count != other.count) return false
        if (items != other.items) return false
        if (widgetTitle != other.widgetTitle) return false
        if (recommendationInfoUiModel != other.recommendationInfoUiModel) return false

        return true
    }

    override fun toString(): kotlin.String {
        return "WidgetUiModel(count=$count, items=$items, widgetTitle=$widgetTitle, recommendationInfoUiModel=$recommendationInfoUiModel)"
    }

    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a present list, the flag 1 is followed by the size and then each item; an empty
            // list writes 1 then 0.
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(widgetTitle)
        if (recommendationInfoUiModel == null) {
            dest.writeInt(0)
            // Returning early leaves nothing after the 0 flag, so the info block is always the
            // last thing written.
            return
        }
        dest.writeInt(1)
        recommendationInfoUiModel.writeToParcel(dest, flags)
    }
}
