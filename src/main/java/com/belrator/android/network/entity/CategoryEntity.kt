package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.category.Category
import com.belrator.android.network.model.category.HomePageCategory
import com.belrator.android.network.model.category.MenuCategory

/**
 * Category
 * @property menuCategories [MenuCategory]
 * @property categories [Category]
 */
data class CategoryEntity(

        @SerializedName("categories")
        val categories: List<Category>,

        @SerializedName("homePageCategories")
        val homePageCategories: List<HomePageCategory>,

        @SerializedName("menuCategories")
        val menuCategories: List<MenuCategory>,

) : BaseEntity()
