/*
 * Models a category node that Gson decodes by the serialized names, with child nodes nested
 * recursively through subCategories. It extends BaseObservable so data-binding layouts can react
 * when selected changes, and it is Serializable so a node can be passed on with all its children.
 */
package com.belrator.android.network.model.category

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubCategory(
    @SerializedName("type") val type: String,
    @SerializedName("categoryPageImageUrl") val categoryPageImageUrl: String,
    @SerializedName("color") val color: String,
    @SerializedName("homePageImageUrl") val homePageImageUrl: String,
    @SerializedName("id") val id: Int,
    @SerializedName("isOutlet") val isOutlet: Boolean,
    @SerializedName("isSegmented") val isSegmented: Boolean,
    @SerializedName("order") val order: Int,
    @SerializedName("subCategories") val subCategories: List<SubCategory>?,
    @SerializedName("title") val title: String,
    @SerializedName("productGroupId") val productGroupId: Int?,
    @SerializedName("hasGetAllButton") var hasGetAllButton : Boolean?
) : BaseObservable(), Serializable {

    /**
     * This is local UI state that is not read from JSON, and every assignment notifies bound views
     * even when the value is unchanged.
     */
    var selected: Boolean = false
        set(value){
            field = value
            // data binding property id of "selected"
            notifyPropertyChanged(163)
        }

    /**
     * True only when the child list is non-null and holds at least one entry, so an empty list
     * gives false.
     */
    val hasSubCategories: Boolean
        get() = !(subCategories == null || subCategories.isNullOrEmpty())
}
