/*
 * Gson-mapped category model that data binding can observe and that can be passed around as
 * Serializable. Setting selected notifies bound views. The all-products button check reads the
 * category's own hasGetAllButton, or for segmented categories that of the first or second
 * sub-category, chosen by tab.
 */
package com.belrator.android.network.model.category

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @SerializedName("categoryPageImageUrl") val categoryPageImageUrl: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("homePageImageUrl") val homePageImageUrl: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("isOutlet") val isOutlet: Boolean?,
    @SerializedName("order") val order: Int?,
    @SerializedName("subCategories") val subCategories: List<SubCategory>?,
    @SerializedName("title") val title: String?,
    @SerializedName("isSegmented") val isSegmented: Boolean,
    var isEventSent: Boolean,
    @SerializedName("productGroupId") val productGroupId: Int?,
    @SerializedName("hasGetAllButton") var hasGetAllButton: Boolean?,
    var contentDesc: String?
) : BaseObservable(), Serializable {

    /**
     * Builds a Category carrying only the given id, with empty strings, an empty sub-category
     * list, zero order and group id, false flags and a null contentDesc.
     */
    constructor(categoryId: Int) : this(
        "",
        "",
        "",
        categoryId,
        false,
        0,
        arrayListOf(),
        "",
        false,
        false,
        0,
        false,
        null
    )

    var selected: Boolean = false
        set(value) {
            // The value is stored before the change notification so bound views read the new
            // state.
            field = value
            // data binding id of the selected property
            notifyPropertyChanged(163)
        }

    fun showingAllProductsButtonVisibility(isFirstTab: Boolean?): Boolean {
        // A segmented category needs at least two sub-categories here; a null isFirstTab counts as
        // the second tab, and a null list or flag gives false.
        if (isSegmented) {
            return if (isFirstTab == true) {
                this.subCategories?.get(0)?.hasGetAllButton ?: false
            } else {
                this.subCategories?.get(1)?.hasGetAllButton ?: false
            }
        } else {
            return hasGetAllButton ?: false
        }

    }
}
