/*
 * Holds a titled list of product boxes, a count and a nested info model, and flattens them into a
 * Parcel in a fixed order: title, items, count, then the info model's own fields. A reader has to
 * consume exactly this sequence.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import org.bouncycastle.jcajce.provider.digest.a
import app.image4.ModelParcelCreator
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class RecommendationTopPicksUiModel(
    val widgetTitle: String,
    val items: List<ProductBoxUiModel>,
    val count: Int,
    val recommendationInfoModel: RecommendationInfoModelUiModel
) : Parcelable {
    companion object {
        @field:JvmField
        val CREATOR = ModelParcelCreator<RecommendationTopPicksUiModel>(23)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.widgetTitle)
        // Writes the list size and returns an iterator over the items
        val iterator = a.s(this.items, dest)
        while (iterator.hasNext()) {
            // writeParcelable records each item's class before its fields, so the reader can
            // rebuild elements without a fixed element type.
            dest.writeParcelable(iterator.next() as Parcelable?, flags);
        }
        dest.writeInt(this.count)
        // The nested model writes its strings inline rather than through writeParcelable, so no
        // class name precedes them and the reader must already know the type.
        this.recommendationInfoModel.writeToParcel(dest, flags);
    }

}
