/*
 * Describes a button by an integer type, label text and an active flag. It is parcelled as flag,
 * text, type, with equality and hashing over all three.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class ButtonDataUiModel(
    val type: Int,
    val text: String,
    val active: Boolean,
) : Parcelable {

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an Int, 1 for true and 0 for false, so the reader must turn that
        // Int back into a Boolean before it reads the text.
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(text)
        dest.writeInt(type)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonDataUiModel> = ProductParcelCreator(8)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ButtonDataUiModel) return false

        if (active != other.active) return false
        if (text != other.text) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. An active button with text hashing
     * to 65 and type 3 therefore yields (31*1231+65)*31+3 = 1185009.
     */
    override fun hashCode(): Int {
        var result = active.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ButtonDataUiModel(")
            append("active=${this@ButtonDataUiModel.active}, ")
            append("text=${this@ButtonDataUiModel.text}, ")
            append("type=${this@ButtonDataUiModel.type}")
            append(")")
        }
    }
}
