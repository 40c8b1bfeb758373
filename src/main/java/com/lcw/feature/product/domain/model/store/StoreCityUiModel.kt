/*
 * Holds one selectable city row for the store stock screen and carries it between Android
 * components as a Parcelable, writing its four fields in a fixed order that the shared creator
 * must read back in the same order.
 */
package com.lcw.feature.product.domain.model.store

import android.os.Parcel
import app.parcel3.ModelCreator

class StoreCityUiModel(val cityId: kotlin.Long, val id: kotlin.Long, val name: kotlin.String, val selected: kotlin.Boolean) : android.os.Parcelable
{
    /** The names the store stock screen reads a city and a county by. */
    val cityName get() = name
    // Maps to id, not cityId; both county accessors reuse the same backing fields as the city
    // accessors.
    val countyId get() = id
    val countyName get() = name

    override fun describeContents(): kotlin.Int {
        return 0
    }

    // Combines the same four fields that equals compares, so equal models hash alike.
    override fun hashCode(): kotlin.Int {
        var result = cityId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is StoreCityUiModel) return false

        if (cityId != other.cityId) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (selected != other.selected) return false

        return true
    }

    override fun toString(): kotlin.String {
        return "StoreCityUiModel(cityId=$cityId, id=$id, name=$name, selected=$selected)"
    }

    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        dest.writeLong(cityId)
        dest.writeLong(id)
        dest.writeString(name)
        // The boolean travels as an int, 1 for selected and 0 otherwise.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        val EMPTY = StoreCityUiModel(cityId = -1, id = -1, "", false)
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<StoreCityUiModel> = ModelCreator(17)
    }
}
