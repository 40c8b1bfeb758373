/*
 * Describes one store's stock of a product: its identity, address, map coordinates and quantity,
 * kept both as a number and as display text. It implements value equality over all seven fields
 * and writes them into a Parcel in declaration order for transfer between Android components.
 */
package com.lcw.feature.product.domain.model.store

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ModelCreator

class StoreStocksUiModel(
    val id: kotlin.Long,
    val name: kotlin.String,
    val address: kotlin.String,
    val latitude: kotlin.Double,
    val longitude: kotlin.Double,
    val quantity: kotlin.Int,
    val quantityText: kotlin.String
) : Parcelable
{
    override fun describeContents(): kotlin.Int {
        return 0
    }

    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // quantity is already an Int, so it joins the hash directly instead of through hashCode().
        result = 31 * result + quantity
        result = 31 * result + quantityText.hashCode()
        return result
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is StoreStocksUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        // Doubles are compared with compareTo, so NaN equals NaN here and 0.0 differs from -0.0,
        // which matches how Double hashing treats them.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (quantity != other.quantity) return false
        if (quantityText != other.quantityText) return false

        return true
    }

    override fun toString(): kotlin.String {
        return "StoreStocksUiModel(id=$id, name=$name, address=$address, latitude=$latitude, longitude=$longitude, quantity=$quantity, quantityText=$quantityText)"
    }

    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(address)
        // Coordinates go as raw doubles between the address string and the quantity int; the
        // reader must consume the same sequence.
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(quantity)
        dest.writeString(quantityText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreStocksUiModel> = ModelCreator(19)

        /**
         * Placeholder whose numeric fields are all -1 and whose strings are empty.
         */
        val EMPTY = StoreStocksUiModel(
            id = -1,
            name = "",
            address = "",
            latitude = -1.0,
            longitude = -1.0,
            quantity = -1,
            quantityText = ""
        )
    }
}
