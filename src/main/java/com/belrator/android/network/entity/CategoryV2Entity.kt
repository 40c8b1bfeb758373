package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.category.CategoryMenu
import com.belrator.android.network.model.category.HomePageMenu

/**
 * category v2
 * @property homePageCategories [ArrayList] of [HomePageMenu]
 * @property categories [ArrayList] of [CategoryMenu]
 * @property brands [CategoryMenu]
 */
data class CategoryV2Entity(

    @SerializedName("homePageCategories")
    val homePageCategories: ArrayList<HomePageMenu>,

    @SerializedName("categories")
    val categories: ArrayList<CategoryMenu>,

    @SerializedName("brands")
    val brands: CategoryMenu,

) : BaseEntity()
