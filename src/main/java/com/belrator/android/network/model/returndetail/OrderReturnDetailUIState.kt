/*
 * Mutable UI state holding product detail models; list starts empty, may be nulled.
 */
package com.belrator.android.network.model.returndetail

data class OrderReturnDetailUIState(
    var productDetailModelsList: ArrayList<ProductDetailModel>? = ArrayList()
)
