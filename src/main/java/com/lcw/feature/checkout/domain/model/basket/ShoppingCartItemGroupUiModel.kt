/*
 * Groups one seller's cart items and suggestions with the seller's totals, name, selection state
 * and header title, and parcels them field by field. Both lists are emitted by calling each
 * element's own writeToParcel inline after the a.f call, so no class names are recorded. A reader
 * must rebuild the elements with the same types and in the same order as they are written here.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import org.bouncycastle.jcajce.provider.digest.a
import app.image4.ModelParcelCreator

data class ShoppingCartItemGroupUiModel(
    val items: ArrayList<ShoppingCartItemUiModel>,
    val sellerId: Long,
    val sellerTotalQuantity: Int,
    val sellerName: String,
    val suggestionList: ArrayList<ShoppingCartSuggestionUiModel>,
    val isSellerSelected: Boolean,
    val sellerSelectedItemCount: Int,
    val headerTitle: String
) : Parcelable {
    companion object {
        @field:JvmField
        val CREATOR = ModelParcelCreator<ShoppingCartItemGroupUiModel>(25)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size before the items
        a.f(this.items, dest);
        val iterator1 = this.items.iterator()

        while (iterator1.hasNext()) {
            iterator1.next().writeToParcel(dest, flags)
        }

        dest.writeLong(this.sellerId);
        dest.writeInt(this.sellerTotalQuantity);
        dest.writeString(this.sellerName);
        // The suggestion list uses the same layout as items: the a.f call first, then each element
        // written inline.
        a.f(this.suggestionList, dest);
        val iterator2 = this.suggestionList.iterator()

        while (iterator2.hasNext()) {
            iterator2.next().writeToParcel(dest, flags)
        }

        // isSellerSelected is stored as an Int, true as 1 and false as 0, so the reader must
        // convert it back.
        dest.writeInt(if (this.isSellerSelected) {
            1
        } else {
            0
        });
        dest.writeInt(this.sellerSelectedItemCount);
        dest.writeString(this.headerTitle)
    }

}
