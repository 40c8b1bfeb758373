/*
 * Holds a template's components, id, name and item-spacing flag as a Parcelable, written in a
 * fixed order that any reader must follow.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.UiModelCreator

data class TemplateUiModel(
    val components: ArrayList<ComponentUiModel>,
    val id: Long,
    val name: String,
    val hasSpaceBetweenItems: Boolean
) : Parcelable {
    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(components.size)
        components.forEach {
            // Each component writes its fields inline with no class name, unlike writeParcelable,
            // so the count written first tells the reader how many component records follow.
            it.writeToParcel(dest, flags)
        }
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(if (hasSpaceBetweenItems) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<TemplateUiModel>(14)
    }

}
